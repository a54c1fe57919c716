/*
 * Holds a name, a sign-in date and a type label as three Strings behind plain getters and setters.
 */
package com.telredex.linker.utils.bean;

public class SignInUser {
    private String name;
    /**
     * signInDate is raw text; nothing here parses or checks it.
     */
    private String signInDate;
    private String persionType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public String getPersionType() {
        return persionType;
    }

    public void setPersionType(String persionType) {
        this.persionType = persionType;
    }
}
