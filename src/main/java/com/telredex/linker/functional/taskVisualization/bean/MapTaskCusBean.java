/*
 * Shape of a reply in two parts: meta holds a success flag, and data holds one record's details,
 * which are an organisation address and name, customers, products, a sign-in date and a user name.
 * Every detail is a single String, so customers and products each arrive as one text and not as
 * lists. meta and data are independent fields, and either may be null when absent.
 */
package com.telredex.linker.functional.taskVisualization.bean;

public class MapTaskCusBean {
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

    /**
     * success defaults to false, so a reply that lacks it reads as a failure.
     */
    public static class MetaBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    public static class DataBean {
        private String orgAddress;
        /**
         * customers and products are plain Strings here, not lists; any splitting into names is up
         * to the caller.
         */
        private String customers;
        private String products;
        /**
         * Kept as the String received; this bean does no date parsing.
         */
        private String signInDate;
        private String userName;
        private String orgName;

        public String getOrgAddress() {
            return orgAddress;
        }

        public void setOrgAddress(String orgAddress) {
            this.orgAddress = orgAddress;
        }

        public String getCustomers() {
            return customers;
        }

        public void setCustomers(String customers) {
            this.customers = customers;
        }

        public String getProducts() {
            return products;
        }

        public void setProducts(String products) {
            this.products = products;
        }

        public String getSignInDate() {
            return signInDate;
        }

        public void setSignInDate(String signInDate) {
            this.signInDate = signInDate;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
