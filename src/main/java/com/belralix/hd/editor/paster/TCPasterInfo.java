package com.belralix.hd.editor.paster;

/**
 * An entry of the paster panel's list: a bundled picture
 * (PasterView.TYPE_CHILD_VIEW_PASTER with its drawable) or the way to a local image
 * (PasterView.TYPE_LOCAL_PASTER).
 */
public class TCPasterInfo {
    private final int pasterType;
    private final int iconResourse;
    private final String name;

    public TCPasterInfo(int pasterType, int iconResourse, String name) {
        this.pasterType = pasterType;
        // Pass 0 for the local image entry. The adapter shows "+" for any value not above 0.
        this.iconResourse = iconResourse;
        this.name = name;
    }

    public int getPasterType() {
        return pasterType;
    }

    public int getIconResourse() {
        return iconResourse;
    }

    public String getName() {
        return name;
    }
}
