package com.renrifen.videoeditor.graffiti;

/**
 * 输入的文字贴纸：内容和颜色
 */
public class VidIMGText {

    private String text;
    private int color;

    /**
     * The text may contain line breaks. addStickerText splits it into lines.
     */
    public VidIMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
