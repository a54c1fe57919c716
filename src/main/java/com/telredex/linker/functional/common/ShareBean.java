package com.telredex.linker.functional.common;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One share target: its icon, its label and the platform it shares to.
 */
public class ShareBean {
    private int icon;
    private String name;
    private SHARE_MEDIA share_media;

    public ShareBean(int icon, String name, SHARE_MEDIA share_media) {
        this.icon = icon;
        this.name = name;
        this.share_media = share_media;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public SHARE_MEDIA getShare_media() {
        return share_media;
    }
}
