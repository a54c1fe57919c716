/*
 * Nests one static class, DocDetailInfoList, holding just an orgName string; the outer class has
 * no fields.
 */
package com.telredex.linker.model.response;

public class OrganizationResopnse {

    public static class DocDetailInfoList {
        private String orgName;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
