// Replaces Matisse (com.zhihu.matisse): opens a picker of the device's media and reads the items the user picked from the activity result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;
import java.util.Set;

public final class Matisse {

    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    static final String EXTRA_MIME_TYPES = "mime_types";
    static final String EXTRA_COUNTABLE = "countable";
    static final String EXTRA_MAX_SELECTABLE = "max_selectable";
    static final String EXTRA_ORIENTATION = "orientation";
    static final String EXTRA_THUMBNAIL_SCALE = "thumbnail_scale";
    static final String EXTRA_THEME = "theme";

    /** The engine is an object, not intent data: the picker reads it from here. */
    static GlideEngine sImageEngine;

    private final Activity mActivity;
    private final Intent mIntent;

    private Matisse(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, MatisseActivity.class);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }

    /**
     * The library returns a SelectionCreator here; this stub chains on Matisse itself.
     */
    public Matisse choose(Set<MimeType> mimeTypes) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType mimeType : mimeTypes) {
            types[i++] = mimeType.toString();
        }
        mIntent.putExtra(EXTRA_MIME_TYPES, types);
        return this;
    }

    /** MimeType holds images only, so the picker always shows a single media type. */
    public Matisse showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    /** The picker offers no camera entry; capture and its strategy have nothing to set. */
    public Matisse capture(boolean enable) {
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public Matisse countable(boolean countable) {
        mIntent.putExtra(EXTRA_COUNTABLE, countable);
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        mIntent.putExtra(EXTRA_MAX_SELECTABLE, maxSelectable);
        return this;
    }

    public Matisse restrictOrientation(int orientation) {
        mIntent.putExtra(EXTRA_ORIENTATION, orientation);
        return this;
    }

    public Matisse thumbnailScale(float scale) {
        mIntent.putExtra(EXTRA_THUMBNAIL_SCALE, scale);
        return this;
    }

    public Matisse theme(int themeId) {
        mIntent.putExtra(EXTRA_THEME, themeId);
        return this;
    }

    public Matisse imageEngine(GlideEngine imageEngine) {
        sImageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
