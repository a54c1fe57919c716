/*
 * Plain holder of a content type, a text and a nested ContentExtra.
 */
package com.telredex.linker.ui.activity_.meeting.gson;

public class ImMessageContent {
    public String contentType;
    public String text;
    public ContentExtra extras;
}
