package com.belralix.egl;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter periods of one video, in the order they were put.
 */
public class GlFilterList {
    private final List<GlFilterPeriod> mFilterPeriods = new ArrayList<>();

    public void putGlFilter(GlFilterPeriod filterPeriod) {
        mFilterPeriods.add(filterPeriod);
    }

    /**
     * The list itself is returned, so changes made through it change this list.
     */
    public List<GlFilterPeriod> getFilterPeriods() {
        return mFilterPeriods;
    }
}
