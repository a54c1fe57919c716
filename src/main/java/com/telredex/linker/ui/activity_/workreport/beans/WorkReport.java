/*
 * Holds one work report: its text, an int type, the author as a User, dates as text, an area name,
 * its pictures and the comments on it. Fields are public and most have a getter and setter;
 * unReads has neither and is reached only through the field. The class is Serializable, so writing
 * a report also writes its user, pictures and comments, and a non-null User that is not
 * serializable makes that write fail.
 */
package com.telredex.linker.ui.activity_.workreport.beans;

import com.telredex.linker.utils.bean.User;

import java.io.Serializable;
import java.util.List;

public class WorkReport implements Serializable {
    public String id;
    public List<Comment> comments;
    public List<ReportImage> picList;
    public String content;
    public int type;
    public User user;
    public String createDate;
    public String updateDate;
    public String areaName;
    /**
     * A separate count; nothing here keeps it equal to picList.size().
     */
    public int pics;
    /**
     * Integer, so null when never set.
     */
    public Integer unReads;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public List<ReportImage> getPicList() {
        return picList;
    }

    public void setPicList(List<ReportImage> picList) {
        this.picList = picList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getPics() {
        return pics;
    }

    public void setPics(int pics) {
        this.pics = pics;
    }

}
