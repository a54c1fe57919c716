// Stand-in for XUpdate (com.xuexiang.xupdate), not served by any registry here: written from the app's callers.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    boolean hasUpdate, force;
    /**
     * versionCode and size have no getters here and nothing reads them, unlike XUpdate's entity,
     * which exposes both.
     */
    int versionCode;
    String versionName, updateContent, downloadUrl;
    long size;

    public UpdateEntity setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; return this; }

    public UpdateEntity setForce(boolean force) { this.force = force; return this; }

    public UpdateEntity setVersionCode(int versionCode) { this.versionCode = versionCode; return this; }

    public UpdateEntity setVersionName(String versionName) { this.versionName = versionName; return this; }

    public UpdateEntity setUpdateContent(String updateContent) { this.updateContent = updateContent; return this; }

    public UpdateEntity setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; return this; }

    public UpdateEntity setSize(long size) { this.size = size; return this; }

    public boolean isHasUpdate() { return hasUpdate; }

    public boolean isForce() { return force; }

    public String getVersionName() { return versionName; }

    public String getUpdateContent() { return updateContent; }

    public String getDownloadUrl() { return downloadUrl; }
}
