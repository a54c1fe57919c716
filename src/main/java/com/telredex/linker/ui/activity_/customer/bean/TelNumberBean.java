/*
 * Holds one phone number entry as serializable data: a type code, the shown number, the unmasked
 * number and a main-number flag. Defaults are empty strings, type "1" and flag 0, so no field
 * starts as null.
 */
package com.telredex.linker.ui.activity_.customer.bean;

import java.io.Serializable;

public class TelNumberBean implements Serializable {

    public String id = "";
    public String tagType = "1"; // 电话类型 编码 字典（1手机 2固话）
    public String phone = ""; // 电话号码
    public String realPhone = ""; // 未加密的真实号码
    public int main = 0; // 是否主电话号码，0否，1是

    public TelNumberBean() {

    }

    /**
     * Leaves realPhone empty and main at 0.
     */
    public TelNumberBean(String id, String tagType, String phone) {
        this.id = id;
        this.tagType = tagType;
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "TelNumberBean{" +
                "id='" + id + '\'' +
                ", tagType='" + tagType + '\'' +
                ", phone='" + phone + '\'' +
                ", realPhone='" + realPhone + '\'' +
                ", main=" + main +
                '}';
    }
}
