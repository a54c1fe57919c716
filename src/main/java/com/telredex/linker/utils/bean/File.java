/*
 * Serializable record for a stored file. It mixes product details, storage and access paths,
 * keywords, and transfer progress fields (currentSize, over, finishTime). Every field is public,
 * and most also have a getter and setter. name, accessUrl and address have no accessors and are
 * only read or written directly. Sizes and times are held as strings, and isChecked holds a
 * selection state for the UI.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

/**
 * This class shares its simple name with java.io.File, so code using both must name one of them in
 * full.
 */
public class File implements Serializable {

    public String productGuige;
    public String createDate;
    public String updateDate;
    public String productId;
    public String productName;
    public String giverGaozi;
    public String efficDisease;
    public String fileName;
    public String fileType;
    public String department;
    public String keyWord;
    public String problemIntroduc;
    /**
     * storePath and storeMinPath are separate strings and nothing here links one to the other.
     */
    public String storePath;
    public String storeMinPath;
    public String fileSuffix;
    public String contentUrl;
    public String name;
    /**
     * Has no getter or setter, unlike most fields; it is only reached as a public field.
     */
    public String accessUrl;
    public String id;

    public String address;//文件的相对路径
    public String fileSize;//文件的大小
    /**
     * Starts false for every new instance; it is reached through isChecked() and setChecked().
     */
    public boolean isChecked=false;
    public String fileId;
    public String productFactory;
    /**
     * Stored as text like fileSize, so a progress figure needs both values parsed first.
     */
    public String currentSize;
    /**
     * A string, not a boolean, so tests against it must compare string contents.
     */
    public String over;
    public String finishTime;
    public String taskFileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(String currentSize) {
        this.currentSize = currentSize;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getProductGuige() {
        return productGuige;
    }

    public void setProductGuige(String productGuige) {
        this.productGuige = productGuige;
    }

    public String getTaskFileId() {
        return taskFileId;
    }

    public void setTaskFileId(String taskFileId) {
        this.taskFileId = taskFileId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGiverGaozi() {
        return giverGaozi;
    }

    public void setGiverGaozi(String giverGaozi) {
        this.giverGaozi = giverGaozi;
    }

    public String getEfficDisease() {
        return efficDisease;
    }

    public void setEfficDisease(String efficDisease) {
        this.efficDisease = efficDisease;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getProblemIntroduc() {
        return problemIntroduc;
    }

    public void setProblemIntroduc(String problemIntroduc) {
        this.problemIntroduc = problemIntroduc;
    }

    public String getStorePath() {
        return storePath;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }

    public String getStoreMinPath() {
        return storeMinPath;
    }

    public void setStoreMinPath(String storeMinPath) {
        this.storeMinPath = storeMinPath;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getProductFactory() {
        return productFactory;
    }

    public void setProductFactory(String productFactory) {
        this.productFactory = productFactory;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * The method isChecked() and the public field isChecked share a name; Java allows this because
     * fields and methods are in separate namespaces.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
