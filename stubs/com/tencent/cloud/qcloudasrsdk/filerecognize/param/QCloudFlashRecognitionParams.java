// Replaces the Tencent Cloud ASR SDK's QCloudFlashRecognitionParams: the credentials, timestamp, audio file and options of one flash recognition request.
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

public class QCloudFlashRecognitionParams {
    private String secretId;
    private String secretKey;
    private String token;
    private long timestamp;
    private String path;
    private String voiceFormat;
    private String engineModelType = "16k_zh";
    private int filterDirty;
    private int filterModal;
    private int filterPunc;
    private int convertNumMode = 1;
    private int speakerDiarization;
    private int firstChannelOnly = 1;
    private int wordInfo;
    private String customizationID;
    private String hotwordID;

    public static QCloudFlashRecognitionParams defaultRequestParams() {
        return new QCloudFlashRecognitionParams();
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVoiceFormat() {
        return voiceFormat;
    }

    public void setVoiceFormat(String voiceFormat) {
        this.voiceFormat = voiceFormat;
    }

    public String getEngineModelType() {
        return engineModelType;
    }

    public void setEngineModelType(String engineModelType) {
        this.engineModelType = engineModelType;
    }

    public int getFilterDirty() {
        return filterDirty;
    }

    public void setFilterDirty(int filterDirty) {
        this.filterDirty = filterDirty;
    }

    public int getFilterModal() {
        return filterModal;
    }

    public void setFilterModal(int filterModal) {
        this.filterModal = filterModal;
    }

    public int getFilterPunc() {
        return filterPunc;
    }

    public void setFilterPunc(int filterPunc) {
        this.filterPunc = filterPunc;
    }

    public int getConvertNumMode() {
        return convertNumMode;
    }

    public void setConvertNumMode(int convertNumMode) {
        this.convertNumMode = convertNumMode;
    }

    public int getSpeakerDiarization() {
        return speakerDiarization;
    }

    public void setSpeakerDiarization(int speakerDiarization) {
        this.speakerDiarization = speakerDiarization;
    }

    public int getFirstChannelOnly() {
        return firstChannelOnly;
    }

    public void setFirstChannelOnly(int firstChannelOnly) {
        this.firstChannelOnly = firstChannelOnly;
    }

    public int getWordInfo() {
        return wordInfo;
    }

    public void setWordInfo(int wordInfo) {
        this.wordInfo = wordInfo;
    }

    public String getCustomizationID() {
        return customizationID;
    }

    public void setCustomizationID(String customizationID) {
        this.customizationID = customizationID;
    }

    public String getHotwordID() {
        return hotwordID;
    }

    public void setHotwordID(String hotwordID) {
        this.hotwordID = hotwordID;
    }
}
