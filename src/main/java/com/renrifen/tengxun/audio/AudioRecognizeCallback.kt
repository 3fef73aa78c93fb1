/*
 * Receives recognition results: the recognized text on success, or a failure signal.
 */
package com.renrifen.tengxun.audio

/**
 * 语音识别结果回调
 *
 */
interface AudioRecognizeCallback {

    fun success(text: String)

    fun fail()
}
