/*
 * Process-wide singleton that keeps subtitle units between fragment instances. It holds a flat
 * list that the editor clears and refills on confirm and reads back when rebuilding, and one
 * BatchSubtitle, created with the manager, whose list is exchanged around another activity.
 */
package com.belralix.hd.editor.widget.bubble;

import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存字幕信息的单例管理类
 */
public class TCTextViewInfoManager {
    private static TCTextViewInfoManager mManager;

    private TCTextViewInfoManager() {
        mList = new ArrayList<>();
        mBatchSubtitle = new BatchSubtitle();
    }

    /**
     * Creates the instance on the first call, checking again inside the class lock.
     */
    public static TCTextViewInfoManager getInstance() {
        if (mManager == null) {
            synchronized (TCTextViewInfoManager.class) {
                if (mManager == null) {
                    mManager = new TCTextViewInfoManager();
                }
            }
        }
        return mManager;
    }

    private List<SubTitleUnit> mList = null;
    private BatchSubtitle mBatchSubtitle = null;

    public BatchSubtitle getBatchSubtitle() {
        return mBatchSubtitle;
    }

    public void add(SubTitleUnit m) {
        mList.add(m);
    }

    public void remove(int index) {
        mList.remove(index);
    }

    public void clear() {
        mList.clear();
    }

    public SubTitleUnit get(int index) {
        return mList.get(index);
    }

    public int size() {
        return mList.size();
    }
}
