package com.belralix.hd.editor.fragment.motion;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belralix.egl.GlFilterPeriod;
import com.belralix.hd.editor.media.PlayerManagerKit;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.utils.TimelineViewUtil;
import com.belralix.hd.editor.widget.timeline.VideoProgressController;
import com.belralix.videoclipeditviewtest.R;
import com.daasuu.epf.filter.FilterType;

import java.util.ArrayList;
import java.util.List;

/**
 * 动效: while the user holds an effect's button the video plays from the play position; on release
 * the effect covers what played and shows on the time line as a mark in the effect's colour.
 * confim keeps this visit's effects in the process params and their marks in
 * TCMotionViewInfoManager; leaving without confim keeps nothing of this visit.
 */
public class TCMotionFragment extends VideoEditBaseFragment implements View.OnTouchListener, View.OnClickListener {

    /**
     * BUTTON_IDS, TYPES and COLOR_IDS are parallel: index i of each is one effect, and all three
     * must keep the same order.
     */
    private static final int[] BUTTON_IDS = {R.id.btn_dark_dream, R.id.btn_rock_light, R.id.btn_split,
            R.id.btn_ghost_shadow, R.id.btn_phantom_shadow, R.id.btn_win_shadow, R.id.btn_ghost};
    private static final FilterType[] TYPES = {FilterType.DARK_DREAM, FilterType.ROCK_LIGHT, FilterType.SPLIT,
            FilterType.GHOST_SHADOW, FilterType.PHANTOM_SHADOW, FilterType.WIN_SHADOW, FilterType.GHOST};
    private static final int[] COLOR_IDS = {R.color.dark_dream_press, R.color.rock_light_press,
            R.color.screen_split_press, R.color.ghost_shaddow_color_press, R.color.phantom_shaddow_color_press,
            R.color.win_shaddow_color_press, R.color.ghost_color_press};

    private VideoProgressController mVideoProgressController;
    /**
     * The effects put in this visit, their marks and the marks' views, in the order put.
     */
    private final List<GlFilterPeriod> mAddedPeriods = new ArrayList<>();
    private final List<TCMotionViewInfoManager.MarkInfo> mAddedMarkInfos = new ArrayList<>();
    private final List<View> mAddedMarks = new ArrayList<>();
    /**
     * The button held, null when none; the effect started at mStartTimeMs.
     */
    private View mHeldButton;
    private long mStartTimeMs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_motion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The buttons react to touch, not click, so that holding one can be seen.
        for (int id : BUTTON_IDS) {
            view.findViewById(id).setOnTouchListener(this);
        }
        view.findViewById(R.id.iv_undo).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mVideoProgressController = TimelineViewUtil.getInstance().getTimeLineView().getVideoProgressController();
        // the marks kept by earlier visits show again; undo leaves them
        for (TCMotionViewInfoManager.MarkInfo info : TCMotionViewInfoManager.getInstance().getMarkInfoList()) {
            mVideoProgressController.addMark(info.startTimeMs, info.endTimeMs, info.color);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // one effect at a time
                if (mHeldButton != null) {
                    // Returning false on down also keeps the rest of this second gesture from this
                    // listener, so its up never ends the held effect.
                    return false;
                }
                // keeps the row from scrolling away under the finger
                v.getParent().requestDisallowInterceptTouchEvent(true);
                mHeldButton = v;
                // Read before resuming, so the effect starts where the finger went down.
                mStartTimeMs = PlayerManagerKit.getInstance().getCurrentTime();
                if (!PlayerManagerKit.getInstance().isPlaying()) {
                    PlayerManagerKit.getInstance().resumePlay();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Read before the pause, so the effect ends where playback was on release.
                long endTimeMs = PlayerManagerKit.getInstance().getCurrentTime();
                PlayerManagerKit.getInstance().pausePlay();
                mHeldButton = null;
                // A tap with no playback between down and up adds nothing.
                if (endTimeMs > mStartTimeMs) {
                    addEffect(indexOf(v.getId()), mStartTimeMs, endTimeMs);
                }
                break;
            default:
                break;
        }
        // true keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * The id must be in BUTTON_IDS; otherwise the search runs off the end and throws.
     */
    private static int indexOf(int buttonId) {
        int i = 0;
        while (BUTTON_IDS[i] != buttonId) {
            i++;
        }
        return i;
    }

    private void addEffect(int index, long startTimeMs, long endTimeMs) {
        // The three lists grow together, so one index names one effect for undo.
        mAddedPeriods.add(new GlFilterPeriod(startTimeMs, endTimeMs,
                FilterType.createGlFilter(TYPES[index], null, getContext())));
        int color = ContextCompat.getColor(getContext(), COLOR_IDS[index]);
        mAddedMarkInfos.add(new TCMotionViewInfoManager.MarkInfo(startTimeMs, endTimeMs, color));
        // The view addMark returns is kept so that undo can take the mark off the time line.
        mAddedMarks.add(mVideoProgressController.addMark(startTimeMs, endTimeMs, color));
    }

    /**
     * 撤销: takes off the last effect put in this visit.
     */
    @Override
    public void onClick(View v) {
        // Only effects of this visit can be undone; those kept by earlier visits stay.
        int last = mAddedPeriods.size() - 1;
        if (last < 0) {
            return;
        }
        mAddedPeriods.remove(last);
        mAddedMarkInfos.remove(last);
        View mark = mAddedMarks.remove(last);
        ((ViewGroup) mark.getParent()).removeView(mark);
    }

    @Override
    public void confim() {
        super.confim();
        // Appends to the shared lists, so effects kept by earlier visits remain.
        VideoEditorManage.getInstance().getProcessParams().getFilterConfigList().addAll(mAddedPeriods);
        TCMotionViewInfoManager.getInstance().getMarkInfoList().addAll(mAddedMarkInfos);
        // Cleared so that a second confim adds nothing twice, and undo finds nothing from before
        // it.
        mAddedPeriods.clear();
        mAddedMarkInfos.clear();
        // The marks stay on the time line; only undo's handles to them are dropped.
        mAddedMarks.clear();
    }
}
