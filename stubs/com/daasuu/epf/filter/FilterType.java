// Replaces GPUVideo (ExoPlayerFilter)'s FilterType: the kinds of GL filter; only the pass-through one is used.
package com.daasuu.epf.filter;

import android.content.Context;

public enum FilterType {
    DEFAULT;

    public static GlFilter createGlFilter(FilterType type, Object config, Context context) {
        return new GlFilter(type);
    }
}
