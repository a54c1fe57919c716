package com.telredex.linker.ui.activity_.workreport.gson;

public class ReportImageList {

    public static class Image {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
