package com.belralix.hd.editor.widget.subtitle;

import android.graphics.Color;
import android.graphics.Typeface;

import com.belralix.hd.editor.utils.Utility;

/**
 * Text and style of one subtitle as edited in TextEditDialog. textSize is twice the size shown in
 * the dialog's preview; the two FFmpeg alphas run from 0 to 1.
 */
public class SubtitleText {
    public String text;
    public int textSize = 40;
    public int color = Color.WHITE;
    public Typeface typeface = Typeface.DEFAULT;
    public String ttfName = Utility.fontAssetsName[0];
    public boolean isBold = false;
    /**
     * True once the user typed the text in, as opposed to a text filled in for them.
     */
    public boolean isSettingText = false;
    public int strokeColor;
    public float strokeWidth;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    private float strokeFFmpegColorAlpha = 1f;
    private float shadowColorFFmpegColorAlpha = 1f;
    private boolean isConfigShadowOrStroke = false;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public String getTtfName() {
        return ttfName;
    }

    public void setTtfName(String ttfName) {
        this.ttfName = ttfName;
    }

    public boolean isBold() {
        return isBold;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getStrokeFFmpegColorAlpha() {
        return strokeFFmpegColorAlpha;
    }

    public void setStrokeFFmpegColorAlpha(float strokeFFmpegColorAlpha) {
        this.strokeFFmpegColorAlpha = strokeFFmpegColorAlpha;
    }

    public float getShadowColorFFmpegColorAlpha() {
        return shadowColorFFmpegColorAlpha;
    }

    public void setShadowColorFFmpegColorAlpha(float shadowColorFFmpegColorAlpha) {
        this.shadowColorFFmpegColorAlpha = shadowColorFFmpegColorAlpha;
    }

    /**
     * True once a stroke or shadow was chosen; only then are those values drawn.
     */
    public boolean isConfigShadowOrStroke() {
        return isConfigShadowOrStroke;
    }

    public void setConfigShadowOrStroke(boolean configShadowOrStroke) {
        isConfigShadowOrStroke = configShadowOrStroke;
    }
}
