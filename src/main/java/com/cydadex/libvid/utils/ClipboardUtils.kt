package com.cydadex.libvid.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 把文字复制到剪贴板
 */
fun copy(context: Context, text: String?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label "text" only describes the clip.
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}

/**
 * Without JvmName both functions would compile to copy(Context, String) and clash.
 */
@JvmName("copyText")
fun Context.copy(text: String?) = copy(this, text)
