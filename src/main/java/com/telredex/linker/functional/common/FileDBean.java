/*
 * Describes one file through several location fields (fileUrl, filePath, domain, accessUrl and
 * localPath), plus a fileName, a nick and an integer duration. Each field is set and read on its
 * own. Nothing here joins domain and path into a URL or checks that the fields agree, so callers
 * choose which location to use.
 */
package com.telredex.linker.functional.common;

public class FileDBean {
    private String fileUrl;
    private String filePath;
    private String domain;
    private String accessUrl;
    private String fileName;
    private String nick;
    /**
     * An int, so an unset duration reads 0, and the class fixes no unit for it.
     */
    private int duration;
    private String localPath;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
