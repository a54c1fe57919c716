package com.telredex.linker.ui.activity_.customer.bean;

import java.util.List;

/**
 * Reply listing the customers that already use a phone number, one page at a time.
 */
public class RepeatPhoneBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int count;
        private int pageSize;
        private List<ListDTO> list;

        public int getCount() {
            return count;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String cusName;
            private String orgName;
            private String phone;

            public String getCusName() {
                return cusName;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
