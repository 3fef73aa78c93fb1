package com.renrifen.videoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;
import org.robolectric.RuntimeEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import sun.misc.Unsafe;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part of the start: Robolectric builds the manifest's application and launcher activity,
 * then a user's actions are read from standard input, one a line, until end of input.
 * Not a *Test: surefire leaves it alone; AppShell runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppSession {
    /**
     * Activities of the task, top first; the same order and length as startIntents, so both are
     * pushed and popped together.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> startIntents = new ArrayDeque<>();
    /**
     * Intents opened with the intent command, held by identity so an equal intent started by the
     * app is not taken for one. Their activity's result is never delivered below.
     */
    private final Set<Intent> byShell = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** An intent for another app or the system picker, and the activity that waits for its answer. */
    private Intent outside;
    private Activity outsideCaller;
    private int shots;
    private DeviceMediaStore media;
    private android.widget.Toast toast;
    /**
     * Each view gets its surface at most once; weak keys let views of destroyed activities go.
     */
    private static final Set<View> SURFACED = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Set<View> PREPARED = Collections.newSetFromMap(new WeakHashMap<>());

    @Test
    public void session() throws Exception {
        servers.LocalServers.start();
        Device.setUp();
        media = DeviceMediaStore.install();
        Application app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // The session ends at end of input or once the app's last activity has finished.
        while ((line = in.readLine()) != null && !stack.isEmpty()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // Split in two, so the argument keeps its inner spaces, as in "type name Ann Lee".
            String[] p = line.split("\\s+", 2);
            String arg = p.length > 1 ? p[1] : "";
            out("$ " + line);
            switch (p[0]) {
                case "screen": screen(arg); break;
                case "tap": tap(arg, false); break;
                case "long": tap(arg, true); break;
                case "drag": drag(arg); break;
                case "hold": hold(arg); break;
                case "type": type(arg); break;
                case "back": back(); break;
                case "home": home(); break;
                // A non-numeric argument throws here and ends the whole session.
                case "wait": waitFor(Long.parseLong(arg)); break;
                case "push": push(arg); break;
                case "pick": pick(arg); break;
                case "cancel": answer(Activity.RESULT_CANCELED, null); break;
                case "intent": intent(arg); break;
                case "wechat": wechat(arg); break;
                default: out("unknown command: " + p[0]);
            }
            // Handles starts and finishes caused by the command, then gives newly shown surfaces
            // theirs.
            follow();
            if (!stack.isEmpty()) surfaces(top().getWindow().getDecorView());
            // Compared by identity, so each new toast is printed once.
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                out("toast '" + ShadowToast.getTextOfLatestToast() + "'");
            }
        }
        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        out("bye");
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity below is paused and stopped before the new one is created, as the system
        // does.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        // setup() runs create, start, postCreate, resume and visible.
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        startIntents.push(intent);
        settle();
        out("-> started " + cls.getSimpleName());
        // Surfaces come before follow(), so an activity that starts another from a surface
        // callback is followed too.
        surfaces(top().getWindow().getDecorView());
        follow();
    }

    private Activity top() { return stack.peek().get(); }

    /** Opens an activity by intent as the shell's am start would: intent <class> [--es|--ei|--ez|--el key value]... */
    private void intent(String arg) throws Exception {
        String[] a = arg.split("\\s+");
        Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), a[0].startsWith(".")
                ? "com.renrifen.videoeditor" + a[0] : a[0]);
        // Options come in threes; an incomplete trailing one is ignored. For "intent .Main --ei n
        // 3", a has 4 items and k=1 passes since 3 < 4.
        for (int k = 1; k + 2 < a.length; k += 3) {
            switch (a[k]) {
                case "--ei": i.putExtra(a[k + 1], Integer.parseInt(a[k + 2])); break;
                case "--el": i.putExtra(a[k + 1], Long.parseLong(a[k + 2])); break;
                case "--ez": i.putExtra(a[k + 1], Boolean.parseBoolean(a[k + 2])); break;
                // --es and any unknown option both give a string extra.
                default: // /sdcard/ is the device's external storage, as in its shell
                    i.putExtra(a[k + 1], a[k + 2].replaceFirst("^/sdcard/", Environment.getExternalStorageDirectory().getPath() + "/"));
            }
        }
        byShell.add(i);
        launch(i);
    }

    /** The showing dialog of the top activity (a dialog of an activity below stays hidden under it). */
    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        android.content.Context c = d.getContext();
        // Unwraps theme and other wrappers until the activity that owns the dialog is reached.
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        // A dialog whose context is no activity counts as the top one's.
        return !(c instanceof Activity) || c == top() ? d : null;
    }

    private View window() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Runs what is posted now, then moves the clock 100 ms so short delayed posts run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Follows startActivity() and finish() as the system would; an outside intent is printed and waits for pick/cancel. */
    private void follow() throws Exception {
        // At most 20 rounds, so an activity that keeps starting others cannot loop forever.
        for (int guard = 0; guard < 20 && !stack.isEmpty(); guard++) {
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    // the system's permission dialog, answered as a user who allows
                    ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                    // Every requested permission is granted.
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                    out("-> permission dialog " + java.util.Arrays.toString(asked.requestedPermissions) + ": allowed");
                    // answered as the system answers, which also lets the activity ask again later
                    shadowOf(top()).receiveResult(next, Activity.RESULT_OK, new Intent()
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.requestedPermissions.length]));
                    settle();
                } else if (next.getComponent() != null && next.getComponent().getPackageName().equals(top().getPackageName())) {
                    // CLEAR_TASK destroys the whole task before the new activity starts.
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                        startIntents.clear();
                    }
                    launch(next);
                } else {
                    // Only one outside intent waits; a later one replaces it.
                    outside = next;
                    outsideCaller = top();
                    out("-> outside intent " + next + (next.getData() != null ? " data=" + next.getData() : "")
                            + (next.getExtras() != null ? " extras=" + next.getExtras() : ""));
                    // For a chooser, the intent it offers is carried in EXTRA_INTENT.
                    Intent chosen = next.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (chosen != null && chosen.getExtras() != null) out("   chooser for " + chosen.getAction() + " extras=" + chosen.getExtras());
                }
                // Looks again, since the launched activity may start another at once.
                continue;
            }
            if (!top().isFinishing()) {
                // an activity that finished under the one it started leaves the task
                java.util.Iterator<ActivityController<? extends Activity>> a = stack.iterator();
                java.util.Iterator<Intent> i = startIntents.iterator();
                // Both iterators skip the top and then advance in step, so removing from one keeps
                // them paired.
                for (a.next(), i.next(); a.hasNext(); ) {
                    ActivityController<? extends Activity> c = a.next();
                    i.next();
                    if (c.get().isFinishing()) {
                        a.remove();
                        i.remove();
                        // Activities below the top are already stopped, so only destroy is left.
                        c.destroy();
                        out("<- finished " + c.get().getClass().getSimpleName());
                    }
                }
                return;
            }
            ActivityController<? extends Activity> done = stack.pop();
            Intent started = startIntents.pop();
            done.pause().stop().destroy();
            out("<- finished " + done.get().getClass().getSimpleName());
            if (stack.isEmpty()) {
                out("app closed");
                return;
            }
            // remove() both tests and forgets the intent, which is used only once.
            if (!byShell.remove(started)) { // a result goes back to the activity that asked, not past the shell
                shadowOf(top()).receiveResult(started, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            }
            // The activity uncovered by the finish comes back to the front.
            stack.peek().restart().resume();
            settle();
        }
    }

    private void screen(String name) throws Exception {
        Dialog d = dialog();
        View root = window();
        out("activity " + top().getClass().getName() + (d != null ? " dialog " + d.getClass().getName() : ""));
        for (View v : visible(root)) {
            String id = idName(v);
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
            // Radio buttons are left out; a group shows its choice by text.
            String state = v instanceof android.widget.CompoundButton && !(v instanceof android.widget.RadioButton)
                    ? (((android.widget.CompoundButton) v).isChecked() ? " checked" : " not checked") : "";
            if (text != null && text.length() > 0) out("  '" + text.toString().replace("\n", "\\n") + "'" + (id != null ? " #" + id : "") + state);
            else if (id != null && v.isClickable() || !state.isEmpty()) out("  [" + v.getClass().getSimpleName() + "]" + (id != null ? " #" + id : "") + state);
            if (v instanceof android.webkit.WebView) page(shadowOf((android.webkit.WebView) v).getLastLoadedUrl());
            // a field's error, as its popup shows it
            if (v instanceof TextView && ((TextView) v).getError() != null) out("  error '" + ((TextView) v).getError() + "'" + (id != null ? " #" + id : ""));
        }
        android.view.Menu menu = popup();
        for (int i = 0; menu != null && i < menu.size(); i++) out("  menu '" + menu.getItem(i).getTitle() + "'");
        // Bitmap.createBitmap throws on a zero size, hence at least 1x1 before layout.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // With a dialog, the activity is drawn first and the dialog over it.
        if (d != null) top().getWindow().getDecorView().draw(new Canvas(bmp));
        root.draw(new Canvas(bmp));
        // Without a name, files are numbered per session: screen-1.png, screen-2.png and so on.
        File f = new File(name.isEmpty() ? "target/screens/screen-" + (++shots) + ".png" : name);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        out("saved " + f);
    }

    /** The text of the page a WebView loaded, as the bundled file or the (local) server gives it; Robolectric's WebView shows none. */
    private void page(String url) {
        if (url == null) return;
        try (java.io.InputStream in = url.startsWith("file:///android_asset/")
                ? top().getAssets().open(url.substring("file:///android_asset/".length())) : new java.net.URL(url).openStream()) {
            // (?is) ignores case and lets . cross lines; \1 ends at the same tag, so head, script
            // and style go with their text.
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?is)<(head|script|style)\\b.*?</\\1>", "");
            out("  web page " + url);
            // Every tag becomes a line break; blank lines are skipped.
            for (String line : html.replaceAll("<[^>]*>", "\n").split("\n")) {
                if (!line.isBlank()) out("    '" + line.trim() + "'");
            }
        } catch (Exception e) {
            out("  web page " + url + " not loaded: " + e);
        }
    }

    /** A view by its text or id name; "key@n" is the n-th such view on the screen. */
    private View find(String key) {
        int n = 1;
        // "Save@2" asks for the second match of "Save"; a key ending in @ without digits is taken
        // whole.
        if (key.matches(".+@\\d+")) {
            n = Integer.parseInt(key.substring(key.lastIndexOf('@') + 1));
            key = key.substring(0, key.lastIndexOf('@'));
        }
        for (View v : visible(window())) {
            // n falls only on matches, in the depth-first order of visible().
            if ((key.equals(idName(v)) || v instanceof TextView && key.equals(((TextView) v).getText().toString())) && --n == 0) return v;
        }
        return null;
    }

    /** The items of the showing popup menu, null when none shows. */
    private static android.view.Menu popup() {
        android.widget.PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        return p != null && shadowOf(p).isShowing() ? p.getMenu() : null;
    }

    private void tap(String key, boolean longPress) {
        android.view.Menu menu = popup();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            // Menu items are matched by exact title and tapped through the popup's listener.
            if (!key.equals(menu.getItem(i).getTitle().toString())) continue;
            android.widget.PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            p.dismiss();
            out("tap menu item '" + key + "'");
            settle();
            return;
        }
        View target = find(key);
        if (target != null && target.getParent() instanceof android.widget.AdapterView) {
            // a row of a list (as in a dialog's list of choices)
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
            int at = list.getPositionForView(target);
            out("tap row " + at + " -> " + list.performItemClick(target, at, list.getItemIdAtPosition(at)));
            settle();
            return;
        }
        // Link text is tried only for taps, and only when no clickable view matches.
        if ((target == null || !target.isClickable()) && !longPress && clickSpan(key)) return;
        if (target == null) {
            out("no visible view '" + key + "'");
            return;
        }
        // Climbs to the nearest ancestor that takes the press, as when a finger lands on a label
        // inside a button.
        while (!(longPress ? target.isLongClickable() : target.isClickable()) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // as a finger: a disabled view takes the touch and does nothing
        boolean done = target.isEnabled() && (longPress ? target.performLongClick() : target.performClick());
        out((longPress ? "long-press " : "tap ") + target.getClass().getSimpleName() + (target.isEnabled() ? "" : " (disabled)") + " -> " + done);
        settle();
    }

    /** drag <id> x1 y1 x2 y2: a finger moved across the view, in the view's pixels. */
    private void drag(String arg) {
        String[] p = arg.split("\\s+");
        View v = find(p[0]);
        if (v == null || p.length < 5) {
            out("no visible view '" + p[0] + "'");
            return;
        }
        float x1 = Float.parseFloat(p[1]), y1 = Float.parseFloat(p[2]), x2 = Float.parseFloat(p[3]), y2 = Float.parseFloat(p[4]);
        long t = android.os.SystemClock.uptimeMillis();
        // Window coordinates: a scrolling parent may intercept the events.
        int[] at = new int[2]; // sent through the window as a finger's: a parent that scrolls takes it
        v.getLocationInWindow(at);
        // 11 events 16 ms apart: down at i=0, moves at 1..9, up at 10.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Capped at 1, so the last move (9/9) and the up (10/9 -> 1) both land on x2, y2.
            float f = Math.min(1f, i / 9f);
            window().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, at[0] + x1 + (x2 - x1) * f, at[1] + y1 + (y2 - y1) * f, 0));
        }
        out("drag " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " (" + p[1] + "," + p[2] + ") -> (" + p[3] + "," + p[4] + ")");
        settle();
    }

    /** hold <text or id> <ms>: a finger rests on the view for ms of the device's time, then lifts. */
    private void hold(String arg) throws InterruptedException {
        // The last space splits the view's key, which may hold spaces, from the time: "hold Record
        // 500".
        int space = arg.lastIndexOf(' ');
        View v = space < 0 ? null : find(arg.substring(0, space));
        if (v == null) {
            out("no visible view '" + arg + "'");
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        window().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        waitFor(Long.parseLong(arg.substring(space + 1)));
        // Same down time t as the ACTION_DOWN, so both belong to one gesture.
        window().dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        out("hold " + v.getClass().getSimpleName() + " " + arg.substring(space + 1) + " ms");
        settle();
    }

    /** A link inside a text: "tap <link text>" where the text holds a clickable span with those words. */
    private boolean clickSpan(String key) {
        for (View v : visible(window())) {
            if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof android.text.Spanned)) continue;
            android.text.Spanned text = (android.text.Spanned) ((TextView) v).getText();
            // Only the first occurrence of the words and its first span are used.
            int at = text.toString().indexOf(key);
            if (at < 0) continue;
            android.text.style.ClickableSpan[] spans = text.getSpans(at, at + key.length(), android.text.style.ClickableSpan.class);
            if (spans.length == 0) continue;
            spans[0].onClick(v);
            out("tap link '" + key + "'");
            settle();
            return true;
        }
        return false;
    }

    private void type(String arg) {
        String[] p = arg.split("\\s+", 2);
        View v = find(p[0]);
        if (!(v instanceof EditText)) {
            out("no visible field '" + p[0] + "'");
            return;
        }
        ((EditText) v).setText(p.length > 1 ? p[1] : "");
        settle();
    }

    private void back() {
        Dialog d = dialog();
        if (d != null) {
            // A showing dialog takes the back key before its activity.
            d.onBackPressed();
        } else {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** Leaves the app with the home key and comes back to it from the launcher. */
    private void home() {
        List<RunningAppProcessInfo> processes = top().getSystemService(android.app.ActivityManager.class).getRunningAppProcesses();
        // While paused and stopped, the app's processes report as cached, as in the background;
        // they are foreground again before resume.
        for (RunningAppProcessInfo p : processes) p.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        stack.peek().pause().stop();
        for (RunningAppProcessInfo p : processes) p.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        stack.peek().restart().resume();
        settle();
    }

    /** Lets background work and the main looper run for ms of the device's time. */
    private static void waitFor(long ms) throws InterruptedException {
        // Real sleep and looper time move together so background threads progress too. Rounds up
        // to 50 ms: 120 gives 150; 0 or less does nothing.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** push photo|video|music <file>: copies a file of this machine into the device's media folder. */
    private File push(String arg) throws Exception {
        String[] p = arg.split("\\s+", 2);
        // Any kind other than photo or music goes to Movies.
        String dir = p[0].equals("photo") ? Environment.DIRECTORY_PICTURES
                : p[0].equals("music") ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_MOVIES;
        File src = new File(p[1]);
        File dst = new File(Environment.getExternalStoragePublicDirectory(dir), src.getName());
        dst.getParentFile().mkdirs();
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        media.scan(p[0].equals("photo") ? "images" : p[0].equals("music") ? "audio" : "video", dst);
        mediaFacts(dst);
        out("pushed " + dst);
        return dst;
    }

    /** pick <file> [<file>...]: answers the waiting picker with files of this machine (several as ClipData). */
    private void pick(String arg) throws Exception {
        answer(Activity.RESULT_OK, picked(arg.split("\\s+")));
    }

    /** The picker's answer: the first file as data, all of them as ClipData. */
    static Intent picked(String... paths) throws Exception {
        Intent data = new Intent();
        for (String path : paths) {
            Uri uri = Uri.fromFile(mediaFacts(new File(path)));
            // The first file sets data and starts the ClipData; every further file adds an item.
            if (data.getData() == null) data.setData(uri).setClipData(ClipData.newRawUri(null, uri));
            else data.getClipData().addItem(new ClipData.Item(uri));
        }
        return data;
    }

    /** Lets the device's MediaMetadataRetriever read a video's size, rotation, duration and its frames (decoded at the asked time), by path or open file. */
    static File mediaFacts(File file) throws Exception {
        // Canonical, so the key matches the path a descriptor resolves to through /proc, which is
        // the link's target.
        file = file.getCanonicalFile();
        // A file opened by descriptor is found by its path: the private int in FileDescriptor
        // names a /proc/self/fd link (Linux). If that fails, fd.toString() is used.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try { // the open file's path, from the number the descriptor holds
                Field f = Unsafe.class.getDeclaredField("theUnsafe");
                f.setAccessible(true);
                Unsafe u = (Unsafe) f.get(null);
                return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + u.getInt(fd, u.objectFieldOffset(FileDescriptor.class.getDeclaredField("fd"))))).toString();
            } catch (Exception e) {
                return fd.toString();
            }
        });
        // Output is one key=value per line with no section wrappers.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:stream_side_data=rotation:format=duration", "-of", "default=nw=1", file.getPath()).start();
        int[] keys = {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, MediaMetadataRetriever.METADATA_KEY_DURATION};
        for (String line : new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
            String[] kv = line.split("=");
            // The position picks the matching key from keys.
            int at = Arrays.asList("width", "height", "rotation", "duration").indexOf(kv[0]);
            // Lines ffprobe marks N/A, and lines of other keys or empty lines, are skipped.
            if (at < 0 || kv[1].equals("N/A")) continue;
            double v = Double.parseDouble(kv[1]); // ffprobe's rotation turns the other way; duration in seconds
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), keys[at],
                    String.valueOf(at == 2 ? (int) (360 - v) % 360 : at == 3 ? Math.round(v * 1000) : (int) v));
        }
        String path = file.getPath();
        // Nothing is stored: each frame lookup runs ffmpeg at the asked time, in microseconds, so
        // 1500000 seeks to 1.5 s; negative times read from 0.
        Map<Long, Bitmap> decoder = new HashMap<Long, Bitmap>() {
            @Override
            public Bitmap get(Object us) {
                try {
                    Process frame = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(Math.max(0, (Long) us) / 1e6), "-i", path,
                            "-frames:v", "1", "-f", "image2pipe", "-c:v", "png", "-").start();
                    // Yields null when ffmpeg writes no image.
                    return BitmapFactory.decodeStream(frame.getInputStream());
                } catch (java.io.IOException e) {
                    return null;
                }
            }
        };
        ((Map<DataSource, Map<Long, Bitmap>>) ReflectionHelpers.getStaticField(ShadowMediaMetadataRetriever.class, "frames"))
                .put(DataSource.toDataSource(path), decoder);
        return file;
    }

    /** wechat allow [openid] | wechat refuse: the device's WeChat app answers the app's waiting sign-in request. */
    private void wechat(String arg) {
        // Works only while the waiting outside intent is a sign-in request.
        if (!WeChatApp.isSignIn(outside)) {
            out("no WeChat sign-in request waits");
            return;
        }
        String[] a = arg.split("\\s+");
        // Any word but "allow" refuses; the openid is optional.
        WeChatApp.answer(outside, a[0].equals("allow"), a.length > 1 ? a[1] : null);
        outside = null;
        settle();
    }

    private void answer(int code, Intent data) {
        if (outside == null) {
            out("nothing waits for an answer");
            return;
        }
        // The result goes to the activity that started the intent, even when another is on top.
        shadowOf(outsideCaller).receiveResult(outside, code, data);
        outside = null;
        settle();
    }

    /**
     * The window gives each shown SurfaceView its surface once, as a device does when it first draws; a shown
     * VideoView that was given a video reports it prepared once, as its player does.
     */
    static void surfaces(View v) {
        // Needs both a video path and a listener; a view that gets them later is prepared on a
        // later pass.
        if (v instanceof VideoView && v.isShown() && shadowOf((VideoView) v).getVideoPath() != null
                && shadowOf((VideoView) v).getOnPreparedListener() != null && PREPARED.add(v)) {
            shadowOf((VideoView) v).getOnPreparedListener().onPrepared(new MediaPlayer());
            settle();
        }
        if (v instanceof SurfaceView && v.isShown() && SURFACED.add(v)) {
            ShadowSurfaceView.FakeSurfaceHolder fake = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
            // A real Surface for callers; the proxy returns it from getSurface and passes every
            // other call to the fake holder.
            Surface surface = new Surface(new SurfaceTexture(0));
            SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                    new Class<?>[] {SurfaceHolder.class}, (p, m, a) -> m.getName().equals("getSurface") ? surface : m.invoke(fake, a));
            // Copied, since a callback may add or remove callbacks.
            for (SurfaceHolder.Callback c : new ArrayList<>(fake.getCallbacks())) c.surfaceCreated(holder);
            settle();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    private static String idName(View v) {
        // Only the app's own resource ids (package 0x7f) have names here; framework and generated
        // ids give null.
        if (v.getId() == View.NO_ID || v.getId() >>> 24 != 0x7f) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<View> visible(View root) {
        List<View> res = new ArrayList<>();
        collect(root, res);
        return res;
    }

    private static void collect(View v, List<View> res) {
        // Robolectric's WebView measures 0x0: one that is shown counts as on screen
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect()) && !(v instanceof android.webkit.WebView)) return;
        res.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), res);
        }
    }

    private static void out(String s) {
        System.out.println("[app] " + s);
        // Flushed so the shell reading this output sees each line at once.
        System.out.flush();
    }
}
