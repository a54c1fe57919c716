/*
 * A photo entry that can be serialized, even though its local Uri cannot be written by default
 * serialization. The Uri is kept out of the default form and written by hand as a string, then
 * parsed back on read. Besides id, name, size, address and description, it carries settings for a
 * form field: field name, picture type, images per row, a required flag and a list of
 * PhotoConfigBean.
 */
package com.telredex.linker.utils.bean;

import android.net.Uri;

import com.telredex.linker.ui.activity_.task.bean.PhotoConfigBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class Album implements Serializable {

    /**
     * Transient because android.net.Uri is not Serializable; writeObject and readObject carry it
     * as a string instead.
     */
    public transient Uri uri;//本地图片地址
    public String id;//图片id
    public String eSize;//图片大小
    public String name;//图片名称
    public String adress;//图片地址
    public String descript;//描述信息
    private String fieldName;  //字段名称
    private String picType;//照片的种类
    /**
     * Stays null unless the five-argument constructor or the setter assigns it.
     */
    private List<PhotoConfigBean> albumConfig;
    private int isRequired;//是否必需
    /**
     * Kept as a String, so a caller needing a number must parse it.
     */
    private String picColumn;//一行展示几个图片

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    /**
     * Leaves every field null or zero.
     */
    public Album() { }

    /**
     * Same as the next constructor but without the config list, so albumConfig stays null.
     */
    public Album(String fieldName, String picType, String picColumn, int isRequired) {
        this.fieldName = fieldName;
        this.picType = picType;
        this.picColumn = picColumn;
        this.isRequired = isRequired;
    }

    public Album(String fieldName, String picType, String picColumn, int isRequired, List<PhotoConfigBean> albumConfig) {
        this.fieldName = fieldName;
        this.picType = picType;
        this.picColumn = picColumn;
        this.isRequired = isRequired;
        this.albumConfig = albumConfig;
    }

    public List<PhotoConfigBean> getAlbumConfig() {
        return albumConfig;
    }

    public void setAlbumConfig(List<PhotoConfigBean> albumConfig) {
        this.albumConfig = albumConfig;
    }

    public String getPicColumn() {
        return picColumn;
    }

    public void setPicColumn(String picColumn) {
        this.picColumn = picColumn;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String geteSize() {
        return eSize;
    }

    public void seteSize(String eSize) {
        this.eSize = eSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    /**
     * Writes the default fields first and then the Uri string, or null. readObject must read them
     * in the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(uri == null ? null : uri.toString());
    }

    /**
     * Reads the default fields and then the string; a null string restores a null uri, and any
     * other string is turned back into a Uri by Uri.parse.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String uriString = (String) in.readObject();
        uri = uriString == null ? null : Uri.parse(uriString);
    }
}
