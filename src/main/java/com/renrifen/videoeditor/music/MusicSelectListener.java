/*
 * Callback that reports a selected music file with a start offset, or cancellation.
 */
package com.renrifen.videoeditor.music;

import com.belralix.hd.editor.model.MusicFileBean;

public interface MusicSelectListener {

    public void onMusicSelect(MusicFileBean bean, long addStart);

    public void onCancel();

}
