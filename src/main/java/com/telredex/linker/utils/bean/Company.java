/*
 * Serializable record with a public id and name, set directly.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

public class Company implements Serializable {
    public String id;
    public String name;
}
