/*
 * Holds one sticker grid cell. It is either a local drawable referenced by resId, or an online
 * sticker referenced by url and an optional id, and isOnline tells the two kinds apart.
 */
package com.renrifen.videoeditor.model;

/**
 * 贴纸item
 */
public class VidStickerGridItem {

    String id;

    public String path;
    public String url;
    public int resId;
    public int selectedItemCount;

    public boolean isOnline = false;

    /**
     * isOnline is not set here, so it stays at its default of false.
     */
    public VidStickerGridItem(int resId, int selectedItemCount) {
        this.resId = resId;
        this.selectedItemCount = selectedItemCount;
    }

    public VidStickerGridItem(int resId) {
        this.resId = resId;
        this.selectedItemCount = 0;
        isOnline = false;
    }

    public VidStickerGridItem(String url) {
        this.url = url;
        this.selectedItemCount = 0;
        isOnline = true;
    }

    /**
     * This is the only constructor that sets the package-private id field.
     */
    public VidStickerGridItem(String url, String id) {
        this.url = url;
        this.id = id;
        this.selectedItemCount = 0;
        isOnline = true;
    }

    public boolean getIsOnline() {
        return isOnline;
    }
}
