// Replaces GPUVideo (ExoPlayerFilter)'s GlFilter: a picture filter of one FilterType.
package com.daasuu.epf.filter;

/**
 * Holds only the type here, unlike GPUVideo's GlFilter, which is a shader program that draws.
 */
public class GlFilter {
    private final FilterType mType;

    GlFilter(FilterType type) {
        mType = type;
    }

    public FilterType getType() {
        return mType;
    }
}
