package com.belralix.hd.editor;

/**
 * <p>视频拼接监听器</p>
 */
public interface TXVideoGenerateListener {
    /**
     * 视频生成进度
     *
     * @param progress
     */
    void onGenerateProgress(float progress);

    /**
     * 视频生成结束
     *
     * @param videoPath
     */
    void onGenerateComplete(String videoPath);
}
