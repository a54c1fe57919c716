/*
 * Serializable holder of product identifiers and text fields; all five are public, mutable Strings
 * with no accessors.
 */
package com.telredex.linker.functional.common;

import java.io.Serializable;

public class BaseProduct implements Serializable {

    public String id;
    public String productId;

    public String productName;
    public String productFactory;
    public String productGuige;
}
