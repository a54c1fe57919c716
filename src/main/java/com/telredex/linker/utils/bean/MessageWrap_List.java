/*
 * Wraps a raw List in an object whose reference cannot be reassigned, made only through the static
 * factory; the list is stored as passed, not copied.
 */
package com.telredex.linker.utils.bean;

import java.util.List;

public class MessageWrap_List {

    /**
     * final fixes the reference but not the contents; the raw type means no element type is
     * checked.
     */
    public final List list;


    public static MessageWrap_List getInstance(List list) {
        return new MessageWrap_List(list);
    }


    private MessageWrap_List(List list) {
        this.list = list;

    }

}
