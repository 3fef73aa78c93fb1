// Replaces ijkplayer's IMediaPlayer: the player interface and its listeners.
package tv.danmaku.ijk.media.player;

import android.view.Surface;

/**
 * Only setSurface is declared here, while ijkplayer's interface declares many more methods.
 */
public interface IMediaPlayer {
    void setSurface(Surface surface);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra);
    }
}
