/*
 * Holds a list of customer visit records as plain mutable fields, set and read through getters and
 * setters, with toString methods that print every field for logging. CusList is a non-static inner
 * class, so each instance is tied to an enclosing VisitCustomerBean and cannot be created without
 * one.
 */
package com.telredex.linker.model.save;

import java.util.List;

public class VisitCustomerBean {
    /**
     * Null until setCusList is called; the getter returns this same list reference, so changes
     * made through it are seen by the bean.
     */
    private List<CusList> cusList;

    public List<CusList> getCusList() {
        return cusList;
    }

    public void setCusList(List<CusList> cusList) {
        this.cusList = cusList;
    }

    @Override
    public String toString() {
        return "VisitCustomerBean{" +
                "cusList=" + cusList +
                '}';
    }

    /**
     * Every field, including fileNum, is stored as a String with no parsing or validation.
     */
    public class CusList {

        private String cusId;
        private String cusName;
        private String visitType;
        private String filesId;
        private String fileNum;
        private String productIds;
        private String swfwType;

        public String getCusId() {
            return cusId;
        }

        public void setCusId(String cusId) {
            this.cusId = cusId;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getVisitType() {
            return visitType;
        }

        public void setVisitType(String visitType) {
            this.visitType = visitType;
        }

        public String getFilesId() {
            return filesId;
        }

        public void setFilesId(String filesId) {
            this.filesId = filesId;
        }

        public String getFileNum() {
            return fileNum;
        }

        public void setFileNum(String fileNum) {
            this.fileNum = fileNum;
        }

        public String getProductIds() {
            return productIds;
        }

        public void setProductIds(String productIds) {
            this.productIds = productIds;
        }

        public String getSwfwType() {
            return swfwType;
        }

        public void setSwfwType(String swfwType) {
            this.swfwType = swfwType;
        }

        @Override
        public String toString() {
            // A null field prints as the text null inside the quotes, for example cusId='null'.
            return "CusList{" +
                    "cusId='" + cusId + '\'' +
                    ", cusName='" + cusName + '\'' +
                    ", visitType='" + visitType + '\'' +
                    ", filesId='" + filesId + '\'' +
                    ", fileNum='" + fileNum + '\'' +
                    ", productIds='" + productIds + '\'' +
                    ", swfwType='" + swfwType + '\'' +
                    '}';
        }
    }
}
