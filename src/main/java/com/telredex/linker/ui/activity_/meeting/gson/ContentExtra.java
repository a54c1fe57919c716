/*
 * Plain holder of four public string fields: toId, toName, redMoney and type.
 */
package com.telredex.linker.ui.activity_.meeting.gson;

public class ContentExtra {
    public String toId;
    public String toName;
    public String redMoney;
    public String type;
}
