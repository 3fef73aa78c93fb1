/*
 * Holds the display name and icon resource id of one template effect entry.
 */
package com.renrifen.videoeditor.model;

/**
 * 模板特效item
 */
public class TreatmentItem {

    public String name;
    public int iconId;

    /**
     * Both values are stored as given, without null or range checks.
     */
    public TreatmentItem(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }
}
