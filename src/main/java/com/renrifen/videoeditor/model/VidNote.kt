package com.renrifen.videoeditor.model

/**
 * 笔记实体
 * @property comment 标注文字
 */
data class VidNote(var id: Long = 0, var text: String? = null, var comment: String? = null)
