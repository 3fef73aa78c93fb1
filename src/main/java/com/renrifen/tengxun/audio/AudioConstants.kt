/*
 * Holds the app id, secret id and secret key as constant strings.
 */
package com.renrifen.tengxun.audio

object AudioConstants {

    val APPId = ""

    val SecretId = ""

    val SecretKey = ""
}
