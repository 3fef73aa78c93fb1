// Replaces IdealRecorder's StatusListener: what a recording reports.
package tech.oom.idealrecorder;

public interface StatusListener {
    void onStartRecording();

    void onRecordData(short[] data, int size);

    void onVoiceVolume(int volume);

    void onRecordError(int code, String errorMsg);

    void onFileSaveFailed(String error);

    void onFileSaveSuccess(String fileUri);

    void onStopRecording();
}
