// Replaces Matisse's picker screen (com.zhihu.matisse): lists the device's images from MediaStore; the user taps up to maxSelectable of them, which are returned.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatisseActivity extends Activity {

    private final List<Uri> mUris = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private final ArrayList<Uri> mSelected = new ArrayList<>();
    private boolean mCountable;
    private int mMaxSelectable;
    private int mThumbnailSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(Matisse.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(intent.getIntExtra(Matisse.EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        mCountable = intent.getBooleanExtra(Matisse.EXTRA_COUNTABLE, false);
        mMaxSelectable = intent.getIntExtra(Matisse.EXTRA_MAX_SELECTABLE, 1);
        mThumbnailSize = Math.round(72 * getResources().getDisplayMetrics().density
                * intent.getFloatExtra(Matisse.EXTRA_THUMBNAIL_SCALE, 1f));
        String[] mimeTypes = intent.getStringArrayExtra(Matisse.EXTRA_MIME_TYPES);
        query(mimeTypes);

        // A list of thumbnails with names, where Matisse shows a grid.
        ListView list = new ListView(this);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mUris.size();
            }

            @Override
            public Object getItem(int position) {
                return mUris.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(MatisseActivity.this);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.addView(new ImageView(MatisseActivity.this), new LinearLayout.LayoutParams(mThumbnailSize, mThumbnailSize));
                    TextView name = new TextView(MatisseActivity.this);
                    int padding = Math.round(12 * getResources().getDisplayMetrics().density);
                    name.setPadding(padding, padding, padding, padding);
                    row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    row.addView(new TextView(MatisseActivity.this));
                }
                Uri uri = mUris.get(position);
                Matisse.sImageEngine.loadThumbnail(MatisseActivity.this, mThumbnailSize, (ImageView) row.getChildAt(0), uri);
                ((TextView) row.getChildAt(1)).setText(mNames.get(position));
                int order = mSelected.indexOf(uri);
                ((TextView) row.getChildAt(2)).setText(order < 0 ? "" : mCountable ? String.valueOf(order + 1) : "✓");
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = mUris.get(position);
                if (!mSelected.remove(uri)) {
                    mSelected.add(uri);
                }
                // Returns as soon as maxSelectable images are chosen, so with the default of 1 the
                // first tap ends the screen; Matisse's own screen waits for its apply button.
                if (mSelected.size() >= mMaxSelectable) {
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, mSelected));
                    finish();
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        });
        setContentView(list);
    }

    /** Newest first, as the gallery shows them. */
    private void query(String[] mimeTypes) {
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(mimeTypes.length, "?")) + ")";
        // Images only, where Matisse can also list videos.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME},
                selection, mimeTypes, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                mUris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                mNames.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }
}
