/*
 * Holds a list of Image entries, each only a fileUrl string; there is no meta part, so there is no
 * success flag to check.
 */
package com.telredex.linker.ui.activity_.workreport.gson;

import java.util.List;

public class ReportImageList {
    private List<Image> data;

    public List<Image> getData() {
        return data;
    }

    public void setData(List<Image> data) {
        this.data = data;
    }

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
