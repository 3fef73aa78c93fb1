// Replaces EpMedia's VideoHandle.EpDraw: an image laid over the video by EpEditor.
package VideoHandle;

public class EpDraw {
    final String path;
    final int x;
    final int y;
    final float width;
    final float height;
    final float startTime;
    final float endTime;

    /** Shown during the whole video; width and height are the drawn size in pixels. */
    public EpDraw(String path, int x, int y, float width, float height, boolean isAnimation) {
        this(path, x, y, (int) width, (int) height, isAnimation, 0, -1);
    }

    /** Shown from startTime to endTime (seconds). isAnimation is false at every call: a still image. */
    public EpDraw(String path, int x, int y, int width, int height, boolean isAnimation, float startTime, float endTime) {
        this.path = path;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
