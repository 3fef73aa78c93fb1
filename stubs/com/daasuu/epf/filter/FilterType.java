// Replaces GPUVideo (ExoPlayerFilter)'s FilterType: the kinds of GL filter, each drawn by the
// Mp4Composer replacement with the ffmpeg video filter given here; DEFAULT leaves the picture as it is.
package com.daasuu.epf.filter;

import android.content.Context;

public enum FilterType {
    DEFAULT(null),
    // static filters
    FENNEN("colorchannelmixer=rr=1:gg=0.6:gr=0.2:bb=0.8:br=0.3"),
    HUAIJIU("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
    LANDIAO("colorchannelmixer=rr=0.7:gg=0.8:bb=1:br=0.3:bg=0.2"),
    LANGMAN("colorchannelmixer=rr=0.9:rb=0.1:gg=0.7:bb=1:br=0.4"),
    QINGLIANG("colorchannelmixer=rr=0.6:gg=1:gr=0.2:bb=1:br=0.3"),
    QINXIN("colorchannelmixer=rr=0.85:gg=1:gr=0.25:bb=0.9:br=0.1"),
    RIXI("eq=saturation=0.6:brightness=0.1"),
    WEIMEI("eq=brightness=0.15:saturation=0.5"),
    // motion effects
    DARK_DREAM("eq=brightness=-0.35:saturation=0.4"),
    ROCK_LIGHT("negate"),
    SPLIT("swaprect=w=w/2:h=h:x1=0:y1=0:x2=w/2:y2=0"),
    GHOST_SHADOW("gblur=sigma=10"),
    PHANTOM_SHADOW("hue=h=120:s=2"),
    WIN_SHADOW("drawgrid=w=iw:h=ih/8:t=ih/16:c=black"),
    GHOST("hue=s=0");

    private final String mFfmpegFilter;

    FilterType(String ffmpegFilter) {
        mFfmpegFilter = ffmpegFilter;
    }

    /** The ffmpeg video filter that draws this kind; null for DEFAULT. */
    public String getFfmpegFilter() {
        return mFfmpegFilter;
    }

    public static GlFilter createGlFilter(FilterType type, Object config, Context context) {
        return new GlFilter(type);
    }
}
