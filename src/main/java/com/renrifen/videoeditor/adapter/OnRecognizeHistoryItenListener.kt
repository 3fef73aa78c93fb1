/*
 * Callbacks a history-list adapter invokes for a row tap and its more button.
 */
package com.renrifen.videoeditor.adapter

import android.view.View

import com.belralix.hd.editor.model.RecognizeItem

interface OnRecognizeHistoryItenListener {
    fun onItemClick(item:RecognizeItem)
    fun more(v:View,item:RecognizeItem,pos:Int)
}
