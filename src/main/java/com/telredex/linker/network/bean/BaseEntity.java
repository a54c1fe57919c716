/*
 * Serializable base for parsed server replies; the three int fields start at -1 so an unset value
 * is distinct from 0.
 */
package com.telredex.linker.network.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    public int code = -1;
    public int status = -1;
    public int result = -1;

    public String ecode;
    public String msg;
    public String resultDesc;
    public String message;

}
