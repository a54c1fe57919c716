/*
 * Models a paged article list reply: a Meta block plus a Data page with the total count, page
 * size, page number, a last-page flag and the articles, each carrying its addresses, integer
 * feature flags and Tag list.
 */
package com.telredex.linker.ui.activity_.studytest.gson;

import com.telredex.linker.ui.activity_.online.gson.Tag;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class CloudArticleList {

    public Meta meta;

    public Data data;

    public class Data {

        public int count;
        public int pageSize;
        public int pageNo;
        public boolean lastPage;

        public List<Article> list;

        public class Article {
            public String id;
            public String startTime;
            public String title;
            public String domain;
            public String accessUrl;
            public String openAddress;
            public String coverAddress;
            public int isForward;
            public int isStudy;
            public int isSur;
            public int isExam;
            public int isBonus;
            public int isMusic;
            public int isVideo;
            public int exist;
            public String updateDate;
            /**
             * isRead is a String, unlike the int flags above, so it must be compared as text.
             */
            public String isRead;
            public List<Tag> tags;

        }
    }
}
