package com.telredex.linker.functional.realName;

/**
 * The user's real-name verification: name, ID number, its validity dates and status (1 verified).
 */
public class RealNameDBean {
    public String realName;
    public String idCard;
    public String validatedStartDate;
    public String validatedEndDate;
    public int status;
}
