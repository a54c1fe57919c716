/*
 * Describes one feedback item of a task: its title, type and address, an id and an fbId, a
 * nickname and a callsTime count, each a plain field with a getter and a setter. It implements
 * Serializable and every field is a String or an int, so a whole bean can be written by Java
 * serialization, for example as an Intent extra.
 */
package com.telredex.linker.ui.activity_.task.gson;

import java.io.Serializable;

public class SeeTaskPicBean implements Serializable {
    private String fbTitle;
    private String fbType;
    private String fbAddress;
    private String id;
    private String nickName;
    /**
     * Reads 0 when never set.
     */
    private int callsTime;
    private String fbId;

    public String getFbTitle() {
        return fbTitle;
    }

    public void setFbTitle(String fbTitle) {
        this.fbTitle = fbTitle;
    }

    public String getFbType() {
        return fbType;
    }

    public void setFbType(String fbType) {
        this.fbType = fbType;
    }

    public String getFbAddress() {
        return fbAddress;
    }

    public void setFbAddress(String fbAddress) {
        this.fbAddress = fbAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCallsTime() {
        return callsTime;
    }

    public void setCallsTime(int callsTime) {
        this.callsTime = callsTime;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }
}
