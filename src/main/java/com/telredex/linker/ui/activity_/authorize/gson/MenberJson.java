/*
 * Wraps a Meta with one page of TeamUser entries, plus its page number, page size and count.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

//出货记录成员列表返回结果
public class MenberJson {

    public Meta   meta;
    public Data   data;

    public class Data{
        public int pageNo;
        public int pageSize;
        public int count;
        public List<TeamUser> list;

    }
}
