/*
 * A tag record with id, display name and integer type.
 */
package com.telredex.linker.ui.activity_.studytest.gson;

public class TagBean {
    public String id;
    public String tagName;
    public int tagType;
}
