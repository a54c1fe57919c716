/*
 * A serializable option holding a value with its label, or only a tagName, plus an isCheck flag
 * that starts false. Each constructor sets only its own fields.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

public class Value implements Serializable {
    public String value;
    public String label;
    public String tagName;
    public String id, accessUrl;
    public boolean isCheck = false;

    public Value(String tagName) {
        this.tagName = tagName;
    }

    public Value(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public Value() {

    }
}
