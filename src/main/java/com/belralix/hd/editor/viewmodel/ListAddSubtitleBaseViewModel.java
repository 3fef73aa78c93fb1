package com.belralix.hd.editor.viewmodel;

import com.cydadex.libvid.viewmodel.BaseViewModel;

/**
 * @Desc: 带有字幕的媒体选择-base
 */
public class ListAddSubtitleBaseViewModel extends BaseViewModel {
}
