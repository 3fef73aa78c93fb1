package com.belralix.hd.editor.widget.bubble;

import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Subtitles handed to and back from the batch subtitle list screen, with the height of their line
 * on a video videoHeight high.
 */
public class BatchSubtitle {
    public float mSubtitleY;
    public float videoHeight;
    /**
     * Starts as an empty list.
     */
    private List<SubTitleUnit> mSubtitleList = new ArrayList<>();

    public List<SubTitleUnit> getSubtitleList() {
        return mSubtitleList;
    }

    /**
     * Stores the given list itself, so later changes by the caller show here.
     */
    public void setSubtitleList(List<SubTitleUnit> subtitleList) {
        mSubtitleList = subtitleList;
    }
}
