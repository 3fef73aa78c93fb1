package com.renrifen.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cydadex.libvid.utils.FileUtils;
import com.renrifen.videoeditor.dialogs.ImageToVideoSettingDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Old screens with no route in the live program, each opened by intent as another app or the shell would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreensByIntentTest {
    private File video;

    @Before
    public void device() throws Exception {
        Device.setUp();
        // 4 s whose brightness rises with time: each moment has its own picture
        video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4");
        video.getParentFile().mkdirs();
        // geq sets luma to T * 60: 120 at 2 s and 240 just before 4 s, so each time has its own
        // brightness. -y overwrites the previous test's clip.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=black:s=480x360:r=25:d=4,geq=lum='T*60':cb=128:cr=128",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", video.getPath());
        AppSession.mediaFacts(video);
    }

    @Test
    public void coverIsTheFrameAtTheChosenTime() throws Exception {
        Activity cover = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), SettingVideoCoverActivity.class.getName())
                .putExtra("key1", video.getPath()));
        View selector = cover.findViewById(R.id.thumbSelTimeView);
        // 360 dp at xxhdpi is 1080 px wide, so a cell is 108 px.
        int cell = selector.getResources().getDisplayMetrics().widthPixels / 10;
        touch(selector, selector.getWidth() / 2f + cell / 2f); // the box at half the strip: 2 s of 4
        ((SettingVideoCoverActivity) cover).getRightView(1).performClick();
        Intent success = Device.waitForStart(cover);
        // 10 is the cover job's work type.
        assertEquals(10, success.getIntExtra("key2", 0));

        String out = success.getStringExtra("key1");
        assertEquals("480,360", run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=p=0", out).trim());
        // Two video streams: the film itself, then the cover marked attached_pic.
        assertEquals("0\n1", run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                "stream_disposition=attached_pic", "-of", "csv=p=0", out).trim());
        // -map 0:v:1 decodes the attached cover, which is compared with the source frame at 2 s,
        // within 6 gray levels.
        double picture = gray(run("ffmpeg", "-v", "error", "-i", out, "-map", "0:v:1", "-f", "rawvideo", "-pix_fmt", "gray", "-"));
        double atTwo = gray(run("ffmpeg", "-v", "error", "-ss", "2", "-i", video.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-"));
        assertEquals(atTwo, picture, 6);
    }

    @Test
    public void convertsToTheChosenFormatAndHeight() throws Exception {
        DeviceMediaStore.install().scan("video", video);
        Activity list = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), VideoFormatConversionActivity.class.getName()));
        RecyclerView grid = list.findViewById(R.id.mEmptyRecyclerView);
        // Polls up to 100 * 50 ms = 5 s for the list to load, stopping as soon as a row appears.
        for (int i = 0; i < 100 && grid.getChildCount() == 0; i++) Device.idle(50);
        grid.getChildAt(0).performClick();
        Activity detail = open(Device.waitForStart(list));
        assertEquals("480X360", ((TextView) detail.findViewById(R.id.textVideoWidthOrHeight)).getText().toString());
        detail.findViewById(R.id.linearToConversion).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // MKV
        detail.findViewById(R.id.linearCompress).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 240P
        detail.findViewById(R.id.btnConversion).performClick();
        Intent success = Device.waitForStart(detail);
        assertEquals(8, success.getIntExtra("key2", 0));

        String out = success.getStringExtra("key1");
        // ffprobe names the Matroska demuxer "matroska,webm".
        assertEquals("matroska,webm", run("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "default=nw=1:nk=1", out).trim());
        // 240P of a 480x360 clip keeps 4:3, giving 320x240.
        assertEquals("320x240", run("ffprobe", "-v", "error", "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", out).trim());
    }

    @Test
    public void pdfHoldsTheChosenDocumentsText() throws Exception {
        File doc = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "note.docx");
        doc.getParentFile().mkdirs();
        // The smallest docx that holds text: a zip with only word/document.xml.
        // xml:space="preserve" keeps the space in "Second ", so the two runs read "Second
        // paragraph".
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(doc))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + "<w:p><w:r><w:t>First line of the note</w:t></w:r></w:p>"
                    + "<w:p><w:r><w:t xml:space=\"preserve\">Second </w:t></w:r><w:r><w:t>paragraph</w:t></w:r></w:p>"
                    + "</w:body></w:document>").getBytes(StandardCharsets.UTF_8));
        }
        Activity list = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), WordToPdfActivity.class.getName()));
        RecyclerView grid = list.findViewById(R.id.mEmptyRecyclerView);
        for (int i = 0; i < 100 && grid.getChildCount() == 0; i++) Device.idle(50);
        assertEquals("note.docx", ((TextView) grid.getChildAt(0).findViewById(R.id.textTitle)).getText().toString());
        grid.getChildAt(0).performClick();
        Activity preview = open(Device.waitForStart(list));
        button(preview.getWindow().getDecorView(), "转为PDF").performClick();
        File[] pdfs = {};
        // Waits up to 5 s for the PDF to appear, then 200 ms more so it is complete before
        // pdftotext reads it.
        for (int i = 0; i < 100 && pdfs.length == 0; i++) {
            Device.idle(50);
            pdfs = FileUtils.getSystemDir("words").listFiles();
        }
        Device.idle(200);

        assertEquals(1, pdfs.length);
        // "-" sends the text to stdout; each paragraph comes out on its own line.
        assertEquals("First line of the note\nSecond paragraph", run("pdftotext", pdfs[0].getPath(), "-").trim());
    }

    @Test
    public void imageToVideoSettingDialogReportsTheIntervalAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageToVideoSettingDialog dialog = new ImageToVideoSettingDialog(activity);
        List<Integer> intervals = new ArrayList<>();
        dialog.setOnSettingChangeListener(new ImageToVideoSettingDialog.OnSettingChangeListener() {
            @Override
            public void selectAdim() {
            }

            @Override
            public void interval(int interval) {
                intervals.add(interval);
            }
        });
        dialog.show();
        dialog.findViewById(R.id.btnThree).performClick();
        dialog.findViewById(R.id.btnOne).performClick();
        // Each button reports its interval once, in click order.
        assertEquals(List.of(3, 1), intervals);
        dialog.findViewById(R.id.imageClose).performClick();
        assertFalse(dialog.isShowing());
    }

    private static Activity open(Intent intent) throws Exception {
        // Opens the class named by the intent's component, with that intent.
        return Device.open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Depth-first; returns the first TextView whose text equals the given text, or null when there
     * is none.
     */
    private static View button(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = button(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void touch(View v, float x) {
        long t = SystemClock.uptimeMillis();
        // y = 1 touches the strip's top edge row.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 1, 0));
    }

    private static double gray(String raw) {
        // run decodes stdout as ISO_8859_1, so this gets back the exact bytes. Empty input gives 0
        // / 0.0, which is NaN.
        byte[] b = raw.getBytes(StandardCharsets.ISO_8859_1);
        long sum = 0;
        for (byte x : b) sum += x & 0xff;
        return sum / (double) b.length;
    }

    private static String run(String... command) throws Exception {
        // stderr goes to the test log and so cannot fill a pipe. stdout is read to the end before
        // waitFor, so a full pipe cannot stall the process. A non-zero exit fails the test.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        assertEquals(0, process.waitFor());
        return out;
    }
}
