/*
 * Models a reply whose sales records sit at data.hits.hits. Each hit carries a _source holding an
 * income date, a sales count and a sales amount, all as strings. Every level implements
 * Serializable, so the parsed result can be put in an Intent or Bundle. Reading a figure goes
 * through getData().getHits().getHits().get(i)._source, and any of these steps can be null.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

import java.io.Serializable;
import java.util.List;

public class LiuxiangDetail implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Its type is the wrapper object, which in turn holds the list of the same name, so the
         * path reads hits.hits.
         */
        private HitsBeanX hits;

        public HitsBeanX getHits() {
            return hits;
        }

        public void setHits(HitsBeanX hits) {
            this.hits = hits;
        }

        public static class HitsBeanX implements Serializable {
            /**
             * Null when the reply has no hits; an empty list and a null list have to be handled
             * separately.
             */
            private List<HitsBean> hits;

            public List<HitsBean> getHits() {
                return hits;
            }

            public void setHits(List<HitsBean> hits) {
                this.hits = hits;
            }

            /** One sales record; _source holds the fields the query asked for. */
            public static class HitsBean implements Serializable {
                /**
                 * A public field with no accessor, read and written directly.
                 */
                public SourceBean _source;

                public static class SourceBean implements Serializable {
                    public String incomedate;
                    /**
                     * Count and amount are strings here, while FinalPaySalesDetailBean keeps them
                     * as ints. Summing them needs parsing first: adding "12" and "3" as strings
                     * gives "123", not 15.
                     */
                    public String salesCount;
                    public String salesAmount;
                }
            }
        }
    }
}
