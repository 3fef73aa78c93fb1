package com.belralix.egl;

import com.daasuu.epf.filter.GlFilter;

/**
 * A filter applied to the video from startTimeMs to endTimeMs.
 */
public class GlFilterPeriod {
    /**
     * Times are in ms; the fields are public and mutable, and nothing checks that startTimeMs is
     * before endTimeMs.
     */
    public long startTimeMs;
    public long endTimeMs;
    public GlFilter filter;

    public GlFilterPeriod(long startTimeMs, long endTimeMs, GlFilter filter) {
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.filter = filter;
    }

    /**
     * The name of the filter's type; getFilterByName and getEffectFilterByName turn it back into a
     * filter.
     */
    public String getName() {
        // filter must be non-null here.
        return filter.getType().name();
    }
}
