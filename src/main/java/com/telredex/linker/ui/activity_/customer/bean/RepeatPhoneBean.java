/*
 * Response holder for one page of customers found by phone. Data wraps the page, and its list has
 * one row per customer with the name, org name and phone.
 */
package com.telredex.linker.ui.activity_.customer.bean;

import java.util.List;

/**
 * Customers already holding a phone number: one page (list, pageSize and the total count).
 */
public class RepeatPhoneBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * pageSize and count are 0 when absent. When pageSize is above 0, count gives the page
         * total as ceil(count / pageSize), e.g. 45 and 20 give 3.
         */
        private int pageSize;
        private int count;

        public List<ListDTO> getList() {
            return list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getCount() {
            return count;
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

            /**
             * phone is the only row field with a setter, so it alone can be replaced after the
             * page is read.
             */
            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
