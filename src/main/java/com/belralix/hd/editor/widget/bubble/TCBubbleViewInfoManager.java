package com.belralix.hd.editor.widget.bubble;

import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存气泡字幕信息的单例管理类
 */
public class TCBubbleViewInfoManager {
    private static TCBubbleViewInfoManager mManager;

    private final List<SubTitleUnit> mList = new ArrayList<>();
    /**
     * Batch subtitle data shared with the list screen, kept for the life of the manager.
     */
    private final BatchSubtitle mBatchSubtitle = new BatchSubtitle();

    /**
     * Created on first call and kept from then on.
     */
    public static TCBubbleViewInfoManager getInstance() {
        if (mManager == null) {
            mManager = new TCBubbleViewInfoManager();
        }
        return mManager;
    }

    private TCBubbleViewInfoManager() {
    }

    public BatchSubtitle getBatchSubtitle() {
        return mBatchSubtitle;
    }

    public void add(SubTitleUnit unit) {
        mList.add(unit);
    }

    public void clear() {
        // Only the units are cleared; mBatchSubtitle keeps its data.
        mList.clear();
    }

    public SubTitleUnit get(int index) {
        // index must be in 0..size()-1, else ArrayList throws IndexOutOfBoundsException.
        return mList.get(index);
    }

    public int size() {
        return mList.size();
    }
}
