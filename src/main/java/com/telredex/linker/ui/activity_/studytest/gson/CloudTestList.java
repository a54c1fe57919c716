/*
 * Models a paged study-test reply: a Meta block plus a Data page holding count, page size, page
 * number and the StudyTest list.
 */
package com.telredex.linker.ui.activity_.studytest.gson;

import com.telredex.linker.utils.bean.StudyTest;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class CloudTestList {

    public Meta meta;

    public Data data;


    public class Data {
        public int count;
        public int pageSize;
        public int pageNo;
        public List<StudyTest> list;
    }
}
