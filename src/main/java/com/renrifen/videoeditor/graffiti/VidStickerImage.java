package com.renrifen.videoeditor.graffiti;

/**
 * 图片贴纸：表情用资源id，相册图片用文件路径
 */
public class VidStickerImage {

    private int resId;
    private String url;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * When this is non-null, addStickerImage uses it instead of resId.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
