/*
 * Holds three int values behind plain getters and setters with no checks; each reads 0 until set,
 * so a 0 cannot tell an unset value from a real zero.
 */
package com.telredex.linker.ui.activity_.main.home.gson;

public class OtcSignBean {
    private int targets;
    private int notCompletions;
    private int userType;

    public int getTargets() {
        return targets;
    }

    public void setTargets(int targets) {
        this.targets = targets;
    }

    public int getNotCompletions() {
        return notCompletions;
    }

    public void setNotCompletions(int notCompletions) {
        this.notCompletions = notCompletions;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
