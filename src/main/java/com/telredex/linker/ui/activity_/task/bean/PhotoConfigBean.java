/*
 * Holds photo settings for one album category: its label plus two int flags, with no checks or
 * logic.
 */
package com.telredex.linker.ui.activity_.task.bean;

public class PhotoConfigBean {
    /**
     * isAlbum : 1
     * albumLabel : 专柜
     */

    private String albumLabel;//相册分类名称
    /**
     * Stored as an int, not a boolean, so values other than 1 or 0 are kept unchanged.
     */
    private int isAlbum;//是否可拍照 1可拍照 0不可拍照
    private int watermarked;//是否水印

    public String getAlbumLabel() {
        return albumLabel;
    }

    public void setAlbumLabel(String albumLabel) {
        this.albumLabel = albumLabel;
    }

    public int getIsAlbum() {
        return isAlbum;
    }

    public void setIsAlbum(int isAlbum) {
        this.isAlbum = isAlbum;
    }

    public int getWatermarked() {
        return watermarked;
    }

    public void setWatermarked(int watermarked) {
        this.watermarked = watermarked;
    }
}
