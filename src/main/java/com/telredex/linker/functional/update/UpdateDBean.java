package com.telredex.linker.functional.update;

/**
 * The newest app version the server offers: its version, notes, download address and update
 * type (3 forces the update).
 */
public class UpdateDBean {
    private String versionCode;
    private String updateContent;
    private String accessUrl;
    private int updateType;

    public String getVersionCode() {
        return versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public int getUpdateType() {
        return updateType;
    }
}
