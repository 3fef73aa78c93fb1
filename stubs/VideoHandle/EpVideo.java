// Replaces EpMedia's VideoHandle.EpVideo: the edits to make on one video, turned into ffmpeg filters by EpEditor.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    float clipStart;
    float clipLength;
    int cropWidth;
    int cropHeight;
    int cropX;
    int cropY;
    int rotation;
    boolean clockwise;
    final List<EpText> texts = new ArrayList<>();
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    /** Keeps length seconds from start (seconds). */
    public void clip(float start, float length) {
        clipStart = start;
        clipLength = length;
    }

    /** Keeps the width x height area whose top left corner is at x, y. */
    public void crop(int width, int height, int x, int y) {
        cropWidth = width;
        cropHeight = height;
        cropX = x;
        cropY = y;
    }

    /** Turns the picture by rotation degrees (0, 90, 180, 270), after the crop. */
    public void rotation(int rotation, boolean clockwise) {
        this.rotation = rotation;
        this.clockwise = clockwise;
    }

    public void addText(EpText text) {
        texts.add(text);
    }

    public void addDraw(EpDraw draw) {
        draws.add(draw);
    }
}
