/*
 * Plain holder pairing a normal and a selected image value as Integers.
 */
package com.telredex.linker.ui.activity_.meeting.gson;

public class BillImage {
    public Integer img_normal; // 正常图片
    public Integer img_select; // 选中后的图片
}
