/*
 * Serializable person record whose private fields are reached through getters and setters: an id,
 * a name, two boolean flags and two parent-reference strings. The accessors only store and return
 * values; nothing is checked or derived.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

public class DeputyPerson implements Serializable {

    private String id;
    private boolean isNewRecord;
    private boolean admin;
    private String parentld;
    private String parentlds;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Following the JavaBean rule for booleans, the field isNewRecord is exposed as the property
     * "newRecord", so bean-based tools see that name and not "isNewRecord".
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * Assigns the field without this., which works because the parameter name differs from the
     * field name.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getParentld() {
        return parentld;
    }

    public void setParentld(String parentld) {
        this.parentld = parentld;
    }

    public String getParentlds() {
        return parentlds;
    }

    public void setParentlds(String parentlds) {
        this.parentlds = parentlds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
