/*
 * Holds one response in two parts: a meta part whose only content is a success flag, and a data
 * part with summary counts, a period string and one page of rows, each row an organisation with
 * its id, name, type, a rate string and an open count. Nothing is computed here; values are stored
 * as given and getters return the same references. Objects and lists start null and ints 0, so
 * getData().getList().getList() needs a null check at each step.
 */
package com.telredex.linker.ui.activity_.main.home.gson;

import java.util.List;

public class OtcSignSelf {
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Public fields with no accessors; only list goes through getList and setList.
         */
        public int targets;
        public int unVisitOrgNum;
        public int notCompletions;
        public String cycleStr;
        private ListBeanX list;

        public ListBeanX getList() {
            return list;
        }

        public void setList(ListBeanX list) {
            this.list = list;
        }

        /** One page of rows: count is the total, pageNo and pageSize the page returned. */
        public static class ListBeanX {
            public int count;
            public int pageNo;
            public int pageSize;
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                /**
                 * comRateStr is text, so it cannot be compared or summed without parsing;
                 * notCompletions is an int that reads 0 when absent.
                 */
                public String comRateStr;
                public int notCompletions;
                private String orgName;
                private String orgId;
                private String orgType;

                public String getOrgName() {
                    return orgName;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }

                public String getOrgId() {
                    return orgId;
                }

                public void setOrgId(String orgId) {
                    this.orgId = orgId;
                }

                public String getOrgType() {
                    return orgType;
                }

                public void setOrgType(String orgType) {
                    this.orgType = orgType;
                }
            }
        }
    }

    public static class MetaBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
