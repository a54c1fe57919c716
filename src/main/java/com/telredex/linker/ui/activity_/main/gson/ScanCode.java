/*
 * Carries a scan code's id, its linFlag and its type, all as raw strings.
 */
package com.telredex.linker.ui.activity_.main.gson;

public class ScanCode {

    private String scanCodeId;
    private String linFlag;
    private String type;

    public String getScanCodeId() {
        return scanCodeId;
    }

    public void setScanCodeId(String scanCodeId) {
        this.scanCodeId = scanCodeId;
    }

    public String getLinFlag() {
        return linFlag;
    }

    /**
     * The parameter is named scanCodeTag, but the value is stored in linFlag and read back through
     * getLinFlag.
     */
    public void setLinFlag(String scanCodeTag) {
        this.linFlag = scanCodeTag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
