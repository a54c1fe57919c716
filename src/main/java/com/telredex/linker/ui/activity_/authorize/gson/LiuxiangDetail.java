package com.telredex.linker.ui.activity_.authorize.gson;

import java.io.Serializable;

public class LiuxiangDetail implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private HitsBeanX hits;

        public HitsBeanX getHits() {
            return hits;
        }

        public void setHits(HitsBeanX hits) {
            this.hits = hits;
        }

        public static class HitsBeanX implements Serializable {
            private HitsBean hits;

            public HitsBean getHits() {
                return hits;
            }

            public void setHits(HitsBean hits) {
                this.hits = hits;
            }

            public static class HitsBean implements Serializable {
            }
        }
    }
}
