// Replaces EpMedia's VideoHandle.OnEditorListener: the callbacks of one ffmpeg job.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** Percentage, 0 to 100. */
    void onProgress(int progress);

    /** Milliseconds of output written so far. */
    void onTime(int time);
}
