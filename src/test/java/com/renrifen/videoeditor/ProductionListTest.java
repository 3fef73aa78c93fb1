package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.belralix.hd.editor.db.VideoEditDBManage;
import com.belralix.hd.editor.model.VideoEdit;
import com.cydadex.libvid.utils.FileUtils;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** My works: the watermark works listed from video_edit.db, played, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProductionListTest {

    @Before
    public void device() {
        Device.setUp();
    }

    /** A work as the watermark job leaves it: the file among the works, its success screen shown. */
    private static File work(String name) throws Exception {
        // Written into the works directory that the list reads.
        File file = Videos.make(FileUtils.getSystemDir("videos"), name, 320, 180, 1, new int[]{10, 10, 40, 20}, false);
        // Building the success screen is what records the work. Type 0 is the list read by
        // getVideoList(0) below.
        Robolectric.buildActivity(VideoEditSuccessActivityVid.class,
                new Intent().putExtra("key1", file.getPath()).putExtra("key2", 0)).setup();
        return file;
    }

    /**
     * Searches only the rows attached to the RecyclerView; a missing name fails with that name
     * rather than returning null.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.textName);
            if (name.equals(text.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void worksArePlayedSharedAndDeleted() throws Exception {
        File kept = work("1.mp4"), gone = work("2.mp4");
        MainActivityVid main = Robolectric.buildActivity(MainActivityVid.class).setup().get();
        main.getBinding().navigation.setSelectedItemId(R.id.menuZiZuo);
        // 100 ms lets the tab switch's posted work run before the menu is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        main.findViewById(R.id.linearMenuCaChu).performClick();
        // Built from the intent the home screen started, so the list gets the same extras as on
        // the live route.
        ProductionListActivityVid works = Robolectric.buildActivity(ProductionListActivityVid.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = works.getBinding().mListView;

        row(list, gone.getName()).findViewById(R.id.layoutItem).performClick();
        Intent play = shadowOf(works).getNextStartedActivity();
        assertEquals(VideoEditSuccessActivityVid.class.getName(), play.getComponent().getClassName());
        assertEquals(gone.getPath(), play.getStringExtra("key1"));

        row(list, gone.getName()).findViewById(R.id.imageShare).performClick();
        // Sharing goes through a chooser; the file's send intent is the chooser's EXTRA_INTENT.
        Intent send = shadowOf(works).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(gone.getName()));

        row(list, gone.getName()).findViewById(R.id.imageMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called with the item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the delete and the list refresh finish before the database and rows are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        List<VideoEdit> left = VideoEditDBManage.getDBManage().getVideoList(0);
        assertEquals(1, left.size());
        assertEquals(kept.getPath(), left.get(0).getPath());
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        assertEquals(2, list.getChildCount()); // the day's header and the one work left
    }

    @Test
    public void anEmptyListShowsTheHint() {
        ProductionListActivityVid works = Robolectric.buildActivity(ProductionListActivityVid.class,
                new Intent().putExtra("key1", 0).putExtra("key2", "去水印")).setup().get();
        TextView hint = works.findViewById(com.cydadex.libvid.R.id.textHint);
        assertEquals("什么都没有哟", hint.getText().toString());
        assertTrue(hint.isShown());
    }

    @Test
    public void anAudioWorkIsPlayedAsMusicAndNotEdited() throws Exception {
        File mp3 = new File(FileUtils.getSystemDir("audio"), "1.mp3");
        // -y overwrites a file left by an earlier run.
        Videos.run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=1", mp3.getPath());
        Robolectric.buildActivity(VideoEditSuccessActivityVid.class,
                new Intent().putExtra("key1", mp3.getPath()).putExtra("key2", 11)).setup();
        ProductionListActivityVid works = Robolectric.buildActivity(ProductionListActivityVid.class,
                new Intent().putExtra("key1", 11).putExtra("key2", "音频")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View more = row(works.getBinding().mListView, mp3.getName()).findViewById(R.id.imageMore);

        more.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.play));
        // Read from the application's record of started activities.
        assertEquals("audio/*", shadowOf(works.getApplication()).getNextStartedActivity().getType());
        // Each click builds a new popup, so the latest one is fetched again.
        more.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit));
        assertEquals("音频文件不能编辑", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
