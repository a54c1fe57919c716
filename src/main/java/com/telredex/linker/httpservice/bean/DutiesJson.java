/*
 * Pairs a Meta header with a list of DutiesBean records.
 */
package com.telredex.linker.httpservice.bean;

import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class DutiesJson {

    public Meta meta;

    public List<DutiesBean> data;
}
