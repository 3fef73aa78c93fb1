package com.belralix.videoclipeditviewtest.ext

import android.content.Context
import com.daasuu.epf.filter.FilterType
import com.daasuu.epf.filter.GlFilter

/**
 * Filters are named by their FilterType (see GlFilterPeriod.getName); motion effects and static
 * filters both come from that one set of types.
 */
fun getFilterByName(name: String, context: Context): GlFilter {
    // valueOf throws IllegalArgumentException when name is not a FilterType constant.
    return FilterType.createGlFilter(FilterType.valueOf(name), null, context)
}

fun getEffectFilterByName(name: String, context: Context): GlFilter {
    return getFilterByName(name, context)
}
