/*
 * Wraps a Meta with a Data part that holds user, org and product counts, plus one page of
 * Authorize records with its page number, size and total count.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class AuthorizeListJson {

    public Meta meta;
    public Data data;

    public class Data{
        public int userNum;
        public int orgNum;
        public int proNum;
        public AreaFranList areaFranList;

        public class AreaFranList{
            public int pageNo;
            public int pageSize;
            public int count;
            public List<Authorize> list;
        }
    }
}
