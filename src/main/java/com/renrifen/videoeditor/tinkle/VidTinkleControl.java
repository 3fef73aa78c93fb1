/*
 * Turns an audio file into the system ringtone, notification sound or alarm, or registers it in
 * the media store as a contact ringtone. setVidSystemTinkle chooses the role from an int. For the
 * three system roles it builds a prefixed copy path next to the source and passes both paths to
 * the matching setter. Each of those setters runs twice: the first pass, with defaultDelete true,
 * deletes any media-store row for the copy path, copies the source there and calls itself with
 * false. The second pass inserts a new audio row flagged for that role and sets it as the default
 * through RingtoneManager. The Activity given at construction supplies the content resolver, the
 * app-name string and the context for RingtoneManager.
 */
package com.renrifen.videoeditor.tinkle;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.renrifen.videoeditor.R;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.ToastUtils;

import java.io.File;

public class VidTinkleControl {

    String mimeType = "audio/*";

    public Activity activity;

    public VidTinkleControl(Activity activity) {
        this.activity = activity;
    }


    /**
     * Type 0 sets the call ringtone, 1 the notification sound, 2 the alarm and 3 the
     * contact-ringtone row; the switch has no default, so any other value does nothing.
     */
    public void setVidSystemTinkle(String path, int type) {
        File f = new File(path);
        // Takes the text before the first dot, so /sdcard/song.mp3 gives song and a.b.mp3 gives a;
        // a name with no dot keeps the whole name.
        String baseName = f.getName().split("\\.")[0];
        switch (type) {
            case 0:
                // The copy goes in the same folder and is named with a one-letter role prefix,
                // then baseName, then the full name, so /sdcard/song.mp3 becomes
                // /sdcard/lsongsong.mp3 and each role gets its own file and row, apart from the
                // source.
                File file = new File(f.getParent(), "l" + baseName + f.getName());
                String to = file.getPath();
                setVidMyRingtone(to, path, true);
                break;
            case 1:
                File fav = new File(f.getParent(), "n" + baseName + f.getName());
                String too = fav.getPath();
                setVidMyNotification(too, path, true);
                break;
            case 2:
                File fav2 = new File(f.getParent(), "a" + baseName + f.getName());
                String too2 = fav2.getPath();
                setVidMyAlarm(too2, path, true);

                break;
            case 3:
                // The contact case registers the source path itself, without making a copy.
                setVidMyContectList(path);

                break;
        }
    }

    /**
     * 设为系统来电铃声
     */
    public void setVidMyRingtone(String to, String from, boolean defaultDelete) {
        // setVidSystemTinkle calls this with defaultDelete true; that pass rebuilds the copy and
        // calls again with false, which inserts the row and sets the default, so a direct call
        // with false skips the copy and registers whatever is at to.
        File file = new File(to);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.ARTIST, activity.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // getContentUriForPath picks the internal or external audio table from the path, and this
        // one URI serves the query, the delete and the insert.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        try {
            Cursor c = activity.getContentResolver().query(uri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{to}, null);
            String _id = null;
            if (c.moveToFirst()) {
                _id = c.getString(c.getColumnIndex(MediaStore.Audio.Media._ID));
            }
            // The row for this path is deleted before the copy and the second call, so the insert
            // in that call goes into a table with no row for the path.
            if (defaultDelete) {
                // 插入前先删除原有的文件
                activity.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
                        new String[]{file.getAbsolutePath()});

                FileUtils.copy(from, to);
                setVidMyRingtone(to, from, false);
                return;
            } else {
                // Only the second pass reaches this insert, which returns the new row's content
                // URI, or null if the provider rejects the values.
                uri = activity.getContentResolver().insert(uri, values);
            }

            // A null URI ends the call with a failure toast before the system default is changed.
            if (uri == null) {
                ToastUtils.showToast("设置来电铃声失败!请查看是否插入SIM卡");
                return;
            }

            // Changing the default sound needs permission to write system settings on recent
            // platform versions; any exception thrown here goes to the catch below.
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri);
            ToastUtils.showToast("设置来电铃声成功！");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Inserts a ringtone-flagged row for the source file itself, with no delete, copy or second
     * pass; the insert is outside the try, so an exception from it reaches the caller.
     */
    @SuppressWarnings("unused")
    public void setVidMyContectList(String path) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.ARTIST, activity.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        uri = activity.getContentResolver().insert(uri, values);
        if (uri == null) {
            ToastUtils.showToast("设置联系人铃声失败!请查看是否插入SIM卡");
            return;
        }
        Intent intent1 = null;
        try {
            // The edit intent targets the row just inserted and names a contact-chooser activity
            // by package and class.
            intent1 = new Intent(Intent.ACTION_EDIT, uri);
            intent1.setClassName("com.musicMedia.activity",
                    "com.musicMedia.activity.ChooseContactActivity");
        } catch (Exception e) {
            Log.e("Ringdroid", "Couldn't open Choose Contact window");
        }
    }


    /**
     * 设为系统通知铃声
     */
    @SuppressWarnings("static-access")
    public void setVidMyNotification(String to, String from, boolean defaultDelete) {
        // Same two-pass flow as setVidMyRingtone, but only IS_NOTIFICATION is set and no ARTIST is
        // written.
        File file = new File(to);

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

        try {

            Cursor c = activity.getContentResolver().query(uri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{to}, null);
            String _id = null;
            if (c.moveToFirst()) {
                _id = c.getString(c.getColumnIndex(MediaStore.Audio.Media._ID));
            }

            if (defaultDelete) {
                // 插入前先删除原有的文件
                activity.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
                        new String[]{file.getAbsolutePath()});
            } else {
                uri = activity.getContentResolver().insert(uri, values);
            }

            // Although the delete and the copy sit in two separate checks, the order matches the
            // ringtone setter: delete the row, copy the file, then call again with false; only
            // that second call reaches the null-URI check.
            if (defaultDelete) {
                FileUtils.copy(from, to);
                setVidMyNotification(to, from, false);
                return;
            }

            if (uri == null) {
                ToastUtils.showToast("设置通知铃声失败!请查看是否插入SIM卡");
                return;
            }

            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION, uri);
            ToastUtils.showToast("设置通知铃声成功！");
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * 设为系统闹钟铃声
     */
    @SuppressWarnings("static-access")
    public void setVidMyAlarm(String to, String from, boolean defaultDelete) {
        // Same two-pass flow for the alarm role, with IS_ALARM as the only role flag set and no
        // ARTIST value.
        File file = new File(to);

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

        try {
            Cursor c = activity.getContentResolver().query(uri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{to}, null);
            String _id = null;
            if (c.moveToFirst()) {
                _id = c.getString(c.getColumnIndex(MediaStore.Audio.Media._ID));
            }

            if (defaultDelete) {
                // 插入前先删除原有的文件
                activity.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
                        new String[]{file.getAbsolutePath()});
            } else {
                uri = activity.getContentResolver().insert(uri, values);
            }

            if (defaultDelete) {
                FileUtils.copy(from, to);
                setVidMyAlarm(to, from, false);
                return;
            }

            if (uri == null) {
                ToastUtils.showToast("设置闹钟铃声失败!请查看是否插入SIM卡");
                return;
            }

            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM, uri);
            ToastUtils.showToast("设置闹钟铃声成功！");
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

}
