// Replaces FilePicker's file browser screen (com.ess.filepicker): lists the folders and files of the device's storage; a tapped folder opens, a tapped file is returned.
package com.ess.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SelectFileByBrowserActivity extends Activity {

    private final File mRoot = Environment.getExternalStorageDirectory();
    private final List<File> mFiles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mPath;
    private File mDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mPath = new TextView(this);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        mPath.setPadding(padding, padding, padding, padding);
        layout.addView(mPath);
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = mFiles.get(position);
                if (file.isDirectory()) {
                    open(file);
                    return;
                }
                ArrayList<EssFile> selection = new ArrayList<>();
                selection.add(new EssFile(file.getAbsolutePath()));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", selection));
                finish();
            }
        });
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        open(mRoot);
    }

    /** Folders first, then files, each by name; hidden entries are left out. */
    private void open(File dir) {
        mDir = dir;
        mPath.setText(dir.getAbsolutePath());
        mFiles.clear();
        mAdapter.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : files) {
                if (!file.getName().startsWith(".")) {
                    mFiles.add(file);
                    mAdapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mDir.equals(mRoot)) {
            super.onBackPressed();
        } else {
            open(mDir.getParentFile());
        }
    }
}
