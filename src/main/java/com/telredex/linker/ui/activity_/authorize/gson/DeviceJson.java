/*
 * Wraps a Meta with one page of Device records, its page number, size and count, and a lastPage
 * flag.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

import com.telredex.linker.utils.bean.Device;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class DeviceJson {

    public Meta meta;
    public Data data;

    public class Data{
        public int pageNo;
        public int pageSize;
        public int count;
        public boolean lastPage;
        public List<Device> list;
    }



}
