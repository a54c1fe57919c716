/*
 * Nests two static classes: CusListChild, holding only a quanpinName string, and NewlyCusList,
 * which has no fields.
 */
package com.telredex.linker.model.response;

public class CustomerByOrgIdAndNewlyCusListResopnse {

    public static class CusListChild {
        private String quanpinName;

        public String getQuanpinName() {
            return quanpinName;
        }

        public void setQuanpinName(String quanpinName) {
            this.quanpinName = quanpinName;
        }
    }

    public static class NewlyCusList {
    }
}
