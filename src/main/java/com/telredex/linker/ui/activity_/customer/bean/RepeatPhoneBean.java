package com.telredex.linker.ui.activity_.customer.bean;

public class RepeatPhoneBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataDTO {
        private ListDTO listDTO;

        public ListDTO getListDTO() {
            return listDTO;
        }

        public void setListDTO(ListDTO listDTO) {
            this.listDTO = listDTO;
        }

        public static class ListDTO {
            private String cusName;
            private String orgName;
            private String phone;

            public String getCusName() {
                return cusName;
            }

            public void setCusName(String cusName) {
                this.cusName = cusName;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }

    public static class DataBean {
        private String list;
        private double pageSize;

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }

        public double getPageSize() {
            return pageSize;
        }

        public void setPageSize(double pageSize) {
            this.pageSize = pageSize;
        }
    }
}
