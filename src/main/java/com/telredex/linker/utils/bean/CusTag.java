/*
 * Serializable tag record with ids, tag name and access URL as public strings.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

public class CusTag implements Serializable{

    public String id;
    public String tagName;
    public String orgId;
    public String labelId;
    public String accessUrl;

}
