/*
 * Mutable record of an id with optional text and comment strings.
 */
package com.renrifen.videoeditor.model

data class Note(
    var id: Long = 0,
    var text: String? = null,
    var comment: String? = null
)
