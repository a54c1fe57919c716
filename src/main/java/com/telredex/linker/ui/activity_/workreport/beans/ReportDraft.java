/*
 * Keeps an unsent report as three strings: its text, its type and its pictures in picJson, which
 * callers encode and decode themselves. Unlike the other beans, it is not Serializable.
 */
package com.telredex.linker.ui.activity_.workreport.beans;

public class ReportDraft {
    private String content;
    private String type;
    private String picJson;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicJson() {
        return picJson;
    }

    public void setPicJson(String picJson) {
        this.picJson = picJson;
    }
}
