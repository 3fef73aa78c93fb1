/*
 * Carries the inputs for processing one video: source and original paths, two lists of filter
 * periods, and the paster and draft helpers. The constructor takes those two helpers from their
 * getInstance calls, so each ProcessParams refers to whatever those calls return. List getters
 * return the stored list itself, so callers can add to it in place, while the setters replace it
 * outright.
 */
package com.belralix.hd.editor.model;

import android.text.TextUtils;

import com.belralix.egl.GlFilterPeriod;
import com.belralix.hd.editor.paster.TCPasterViewInfoManager;
import com.belralix.hd.editor.utils.DraftEditer;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc ：视频处理参数
 */
public class ProcessParams {
    private String mSourceVideoPath = null;
    private String mOriginalVideoPath;//原始视频路径
    private List<GlFilterPeriod> filterConfigList = new ArrayList<>();
    private List<GlFilterPeriod> staticFilterConfigList = new ArrayList<>();

    private TCPasterViewInfoManager mTCPasterViewInfoManager;// 封装了的水印
    private DraftEditer mDraftEditer;

    /**
     * Fetching the helpers here means the two getters below never return a helper that was not
     * set, unless getInstance itself returns null.
     */
    public ProcessParams() {
        mTCPasterViewInfoManager = TCPasterViewInfoManager.getInstance();
        mDraftEditer = DraftEditer.getInstance();
    }

    public String getSourceVideoPath() {
        return mSourceVideoPath;
    }

    public void setSourceVideoPath(String videoPath) {
        this.mSourceVideoPath = videoPath;
    }

    public List<GlFilterPeriod> getFilterConfigList() {
        return filterConfigList;
    }

    public void setFilterConfigList(List<GlFilterPeriod> filterConfigList) {
        this.filterConfigList = filterConfigList;
    }

    public List<GlFilterPeriod> getStaticFilterConfigList() {
        return staticFilterConfigList;
    }

    public void setStaticFilterConfigList(List<GlFilterPeriod> staticFilterConfigList) {
        this.staticFilterConfigList = staticFilterConfigList;
    }

    public TCPasterViewInfoManager getTCPasterViewInfoManager() {
        return mTCPasterViewInfoManager;
    }

    public DraftEditer getDraftEditer() {
        return mDraftEditer;
    }


    /**
     * Falls back to the source path when no original path is set or it is empty, e.g. source
     * "a.mp4" with no original gives "a.mp4".
     */
    public String getOriginalVideoPath() {
        return TextUtils.isEmpty(mOriginalVideoPath) ? mSourceVideoPath : mOriginalVideoPath;
    }

    public void setOriginalVideoPath(String originalVideoPath) {
        this.mOriginalVideoPath = originalVideoPath;
    }
}
