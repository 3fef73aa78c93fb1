package com.renrifen.videoeditor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;

/**
 * The device's media store (authority "media"): a row for each file put on the device as a user's
 * photo, video or music, as the system's media scanner would add it, in
 * content://media/external/{images,video,audio}/media.
 */
public class DeviceMediaStore extends ContentProvider {
    /**
     * An in-memory database: one table for every kind, empty each time the provider is created.
     */
    private SQLiteDatabase db;

    /** Registers the store with the device's content resolver. */
    public static DeviceMediaStore install() {
        // Each call makes a new provider with an empty store; rows scanned before are not in it.
        return Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Scans a file into the store as the given kind ("images", "video" or "audio"). */
    public Uri scan(String kind, File file) {
        String name = file.getName();
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // "song.mp3" gives "song"; a name without a dot is kept whole.
        v.put(MediaStore.MediaColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        // Null for an unknown extension, and the column stays null.
        v.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(name));
        v.put(MediaStore.MediaColumns.SIZE, file.length());
        // Seconds, as the store keeps its dates.
        v.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        // the length as the media scanner reads it
        if (!kind.equals("images")) v.put(MediaStore.MediaColumns.DURATION, new PLMediaFile(file.getPath()).getDurationMs());
        return insert(Uri.parse("content://media/external/" + kind + "/media"), v);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, kind TEXT, _data TEXT, _display_name TEXT, title TEXT,"
                + " artist TEXT, album TEXT, mime_type TEXT, _size INTEGER, duration INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
        return true;
    }

    /** The rows of the uri's kind, and of its id where it ends in one. */
    private String where(Uri uri, String selection, String[] args, List<String> out) {
        List<String> segments = uri.getPathSegments();
        String where = "kind=?";
        out.add(segments.get(1));
        if (segments.size() > 3) {
            where += " AND _id=?";
            out.add(segments.get(3));
        }
        // The uri's values come first, so the caller's ? marks must follow them in order.
        if (args != null) out.addAll(Arrays.asList(args));
        // The caller's selection is bracketed so an OR in it cannot widen the kind and id filter.
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        return db.query("media", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // The kind comes from the uri, not from the values.
        row.put("kind", uri.getPathSegments().get(1));
        return ContentUris.withAppendedId(uri, db.insert("media", null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        return db.update("media", values, where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        return db.delete("media", where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            // The first matching row's type; null when no row matches.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // Opens the file that the row's _data names, in the caller's mode such as "r".
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
