package com.renrifen.tengxun.audio

import android.util.Log
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import org.json.JSONObject

/**
 * 腾讯云音频识别
 *
 */
open class AudioRecognizeHelper {

    var mAudioRecognizeCallback: AudioRecognizeCallback? = null



    /**
     * When response is null, fail is reported to the callback.
     */
    private val mQCloudFlashRecognizerListener = QCloudFlashRecognizerListener { recognizer, response, exception ->
        Log.i("convertToAudio", "结果>$response")
        if (response != null) {
            var result: JSONObject
            result = JSONObject(response)
            val code = result.getInt("code")
            if (code == 0) {
                mAudioRecognizeCallback?.apply {
                    // Only the first entry of flash_result is read; a missing key or empty array
                    // throws instead of calling fail.
                    val response = result.getJSONArray("flash_result").optJSONObject(0).getString("text")
                    success(response)
                }
            } else {
                mAudioRecognizeCallback?.apply {
                    fail()
                }
            }
        } else {
            mAudioRecognizeCallback?.fail()
        }

    }

    /**
     * A new recognizer is built per call; results arrive through the shared listener and
     * mAudioRecognizeCallback.
     */
    fun recognize(appid: String, secretId: String, secretKey: String, path: String?) {
        val flashRecognizer = QCloudFlashRecognizer(appid, secretId, secretKey)

        //设置回调
        flashRecognizer.setCallback(mQCloudFlashRecognizerListener)
        var flashRecognitionParams =
            QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
        //设置请求参数
        flashRecognitionParams.path = path//音频文件路径
        // Must match the actual file format at path, or recognition fails.
        flashRecognitionParams.voiceFormat = "mp3"//根据音频文件格式设置参数
        flashRecognitionParams.engineModelType = "16k_zh"//16k_zh: 16khz中文普通话通用；16k_en: 16khz英语；8k_zh: 8khz中文普通话电话通用；8k_en: 8khz英语电话通用
        flashRecognitionParams.filterDirty = 0   //0 ：默认状态 不过滤脏话 1：过滤脏话 2：将脏话替换为 * 3：将脏话替换为 X；
        flashRecognitionParams.filterModal = 0    //0 ：默认状态 不过滤语气词  1：过滤部分语气词 2:严格过滤
        flashRecognitionParams.filterPunc = 0    //0 ：默认状态 不过滤标点符号 1：过滤句末标点
        flashRecognitionParams.convertNumMode = 1   //1：默认状态 根据场景智能转换为阿拉伯数字；0：全部转为中文数字
        flashRecognitionParams.speakerDiarization = 0   //0 ：默认状态 不开启说话人分离  1：开启说话人分离
        flashRecognitionParams.firstChannelOnly = 1    //0： 音频所有声道叠加后无法识别 1:根据音频选择声道
        flashRecognitionParams.wordInfo = 0    //0： 是否显示词级别时间戳，没有时间戳 1:显示词级别时间戳，不包含标点的时间戳 2:显示词级别时间戳，包含标点的时间戳（不推荐）。开启后，若语音识别结果的 utf8 编码长度超过3000，则不返回识别结果
        flashRecognitionParams.customizationID = "" //训练平台 -忽略噪声为模型 ID
        flashRecognitionParams.hotwordID = "" //热词 ID，在热词控制台 获取热词 ID

        flashRecognizer.recognize(flashRecognitionParams)//开启识别

    }


}
