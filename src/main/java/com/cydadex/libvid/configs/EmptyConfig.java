package com.cydadex.libvid.configs;

/**
 * 空布局显示的提示内容
 */
public class EmptyConfig {

    private String teminderText;
    private int teminderDrawableId;
    /**
     * createNewInstance sets only the text and drawable, and no setter exists, so showButtom stays
     * false.
     */
    private boolean showButtom = false;
    private String buttomText = "";

    public static EmptyConfig createNewInstance(String teminderText, int teminderDrawableId) {
        EmptyConfig config = new EmptyConfig();
        config.teminderText = teminderText;
        config.teminderDrawableId = teminderDrawableId;
        return config;
    }

    public String getTeminderText() {
        return teminderText;
    }

    public int getTeminderDrawableId() {
        return teminderDrawableId;
    }

    public boolean isShowButtom() {
        return showButtom;
    }

    public String getButtomText() {
        return buttomText;
    }
}
