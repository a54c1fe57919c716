package com.telredex.linker.network.bean;

/**
 * <pre>
 *     desc   : 解析结果
 * </pre>
 */
public class ParseResult extends BaseEntity {

    /**
     * Keeps the raw JSON next to the parsed BaseEntity fields.
     */
    public String json;

}
