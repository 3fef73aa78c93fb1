/*
 * Holds the current ProcessParams and an edit-music flag in a single instance created on first
 * use. reset swaps in a new ProcessParams and, through clearConfig, clears the shared draft,
 * bubble, text, paster, motion, time-effect, filter and thumbnail state. One call therefore
 * returns the editor to a blank session.
 */
package com.belralix.hd.editor.media;

import com.belralix.hd.editor.fragment.filter.TCStaticFilterViewInfoManager;
import com.belralix.hd.editor.fragment.motion.TCMotionViewInfoManager;
import com.belralix.hd.editor.model.ProcessParams;
import com.belralix.hd.editor.paster.TCPasterViewInfoManager;
import com.belralix.hd.editor.utils.DraftEditer;
import com.belralix.hd.editor.widget.bubble.TCBubbleViewInfoManager;
import com.belralix.hd.editor.widget.bubble.TCTextViewInfoManager;
import com.belralix.hd.editor.widget.time.TCTimeViewInfoManager;

public class VideoEditorManage {

    //视频属性参数
    private ProcessParams mProcessParams = null;
    private static VideoEditorManage manage;

    private boolean isEditMusic = false;

    /**
     * The instance is created on the first call, and the same one is returned afterwards.
     */
    public static VideoEditorManage getInstance() {
        if (manage == null) {
            manage = new VideoEditorManage();
        }
        return manage;
    }


    //初始化ProcessParams
    private VideoEditorManage() {
        // The first getInstance call therefore also clears every other manager's state.
        reset();
    }

    public void reset() {
        mProcessParams = null;
        // Callers that kept the old object from getProcessParams still hold it, not this new one.
        mProcessParams = new ProcessParams();
        clearConfig();
    }

    public boolean isEditMusic() {
        return isEditMusic;
    }

    public void setEditMusic(boolean isEditMusic) {
        this.isEditMusic = isEditMusic;
    }

    public ProcessParams getProcessParams() {
        return mProcessParams;
    }

    //清除所有控件信息
    public void clearConfig() {
        isEditMusic = false;
        DraftEditer.getInstance().clear();
        TCBubbleViewInfoManager.getInstance().clear();
        TCTextViewInfoManager.getInstance().clear();
        TCPasterViewInfoManager.getInstance().clear();
        TCMotionViewInfoManager.getInstance().clearMarkInfoList();
        TCTimeViewInfoManager.getInstance().clearEffect();
        TCStaticFilterViewInfoManager.getInstance().clearCurrentPosition();
        VideoEditerSDK.getInstance().clearThumbnails();

    }
}
