package com.renrifen.videoeditor;

import android.os.Environment;
import com.belralix.hd.editor.db.VideoEditDBHelper;
import com.belralix.hd.editor.db.VideoEditDBManage;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import java.io.File;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** What Robolectric's device lacks for the media jobs: a mounted storage holding DCIM, a player that knows files. */
final class Device {
    /**
     * The provider below writes into the latest created player, so each player must get its media
     * info before another one is made.
     */
    private static ShadowMediaPlayer created;

    static void setUp() {
        // a fresh install: the works database opens anew, shared files map to this device's folders
        ReflectionHelpers.setStaticField(VideoEditDBHelper.class, "dbHelper", null);
        ReflectionHelpers.setStaticField(VideoEditDBManage.class, "mVideoEditDBManage", null);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The storage root is DCIM's parent, so the public folders (DCIM, Music) lie below it.
        ShadowEnvironment.setExternalStorageDirectory(
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParent()).toPath());
        // each new player gets its file's length and shown picture size, as ffprobe reads them
        // a call in the wrong state is reported through onError, as a device does (not acted on)
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            created = shadow;
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            PLMediaFile file = new PLMediaFile(ReflectionHelpers.getField(source, "dataSource"));
            // A rotation of 90 or 270 swaps width and height: a 320x180 file tagged 90 reports
            // 180x320.
            boolean turned = file.getVideoRotation() % 180 != 0;
            ReflectionHelpers.setField(created, "videoWidth", turned ? file.getVideoHeight() : file.getVideoWidth());
            ReflectionHelpers.setField(created, "videoHeight", turned ? file.getVideoWidth() : file.getVideoHeight());
            // Length in ms, cut to int; the 0 is the preparation delay.
            return new ShadowMediaPlayer.MediaInfo((int) file.getDurationMs(), 0);
        });
    }

    /** The next activity that the given one starts, as the looper and background work run on. */
    static android.content.Intent waitForStart(android.app.Activity activity) throws Exception {
        return await(() -> org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /** Lets background work and the main looper run until the value is there. */
    static <T> T await(java.util.function.Supplier<T> value) throws InterruptedException {
        // 400 rounds of 50 ms: about 20 s before it fails.
        for (int i = 0; i < 400; i++) {
            idle(50);
            T v = value.get();
            if (v != null) return v;
        }
        throw new AssertionError("timed out");
    }

    /** Opens the screen by intent, as the system does: its surfaces given, its first layout done. */
    static <T extends android.app.Activity> T open(Class<T> screen, android.content.Intent intent) throws Exception {
        T activity = org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
        AppSession.surfaces(activity.getWindow().getDecorView());
        idle(500);
        return activity;
    }

    static void idle(long ms) throws InterruptedException {
        // The real sleep lets background threads work first; then the looper runs the same span of
        // its clock for what they posted.
        Thread.sleep(ms);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }
}
