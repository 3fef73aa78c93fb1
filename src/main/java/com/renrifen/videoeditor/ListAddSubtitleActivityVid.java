package com.renrifen.videoeditor;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.belralix.hd.editor.dialogs.TextEditDialog;
import com.belralix.hd.editor.viewmodel.ListAddSubtitleBaseViewModel;
import com.belralix.hd.editor.widget.bubble.BatchSubtitle;
import com.belralix.hd.editor.widget.bubble.TCBubbleViewInfoManager;
import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;
import com.cydadex.libvid.base.MTitleVidBaseActivity;
import com.cydadex.libvid.utils.StringUtils;
import com.renrifen.videoeditor.databinding.ActivityListAddSubtitleBinding;
import com.renrifen.videoeditor.databinding.AddListSubtitleBinding;
import com.renrifen.videoeditor.model.VidVideoInfo;
import com.renrifen.videoeditor.widget.MediaPlayerWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 批量添加字幕：字幕列表（开始、结束、文字）和字幕高度，完成时写回 BatchSubtitle 并返回 RESULT_OK。
 * 由字幕编辑界面按类名打开，"key1" 为视频路径。
 */
public class ListAddSubtitleActivityVid extends MTitleVidBaseActivity<ListAddSubtitleBaseViewModel, ActivityListAddSubtitleBinding> {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<SubTitleUnit> mUnits = new ArrayList<>();
    private BatchSubtitle mBatchSubtitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_add_subtitle;
    }

    @Override
    public boolean isBlackTitle() {
        return true;
    }

    @Override
    protected void initVidViews() {
        setViewModel(new ListAddSubtitleBaseViewModel());
        setToolBarTitle("批量添加字幕");
        // Rows start from the shared batch subtitle. This activity replaces its list only when
        // fab3 is pressed.
        mBatchSubtitle = TCBubbleViewInfoManager.getInstance().getBatchSubtitle();
        for (SubTitleUnit unit : mBatchSubtitle.getSubtitleList()) {
            addRow(unit);
        }
        getBinding().preview.setIMediaCallback(mMediaCallback);
        // "key1" holds the video path, passed as a one-item list.
        getBinding().preview.setVideoPath(Collections.singletonList(getIntent().getStringExtra("key1")));
    }

    @Override
    protected void setVidListener() {
        getBinding().textPlayShuDu.setOnClickListener(v -> {
            if (getBinding().preview.isPlaying()) {
                getBinding().preview.pause();
            } else {
                getBinding().preview.start();
            }
            // The label is read after toggling, so it shows the action for the new state.
            showPlayState();
        });
        getBinding().mVerticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getBinding().textVideoProgress.setText(StringUtils.formatDuration(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on release; dragging just updates the time label. Progress uses the
                // same units as getVideoDuration.
                getBinding().preview.seekTo(seekBar.getProgress());
            }
        });
        // 竖条顶端为最大值：字幕离视频顶部的距离是 最大值 - 进度
        getBinding().mSubtitlePositionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: max 1000 and progress 800 give mSubtitleY 200 and the label "80%".
                // Math.max avoids dividing by 0 before the max is set.
                mBatchSubtitle.mSubtitleY = seekBar.getMax() - progress;
                getBinding().textSubtitleHeight.setText(progress * 100 / Math.max(1, seekBar.getMax()) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        getBinding().fab1.setOnClickListener(v -> {
            // The position is taken at tap time, before the dialog opens, so playback during
            // editing does not move the start.
            long start = getBinding().preview.getCurPosition();
            editText(null, text -> {
                SubTitleUnit unit = new SubTitleUnit();
                setText(unit, text);
                unit.startTime = start;
                // The end is start plus 2000, capped at the video length: start 9000 with duration
                // 10000 gives 10000.
                unit.endTime = Math.min(start + 2000, getBinding().preview.getVideoDuration());
                addRow(unit);
            });
            getBinding().fabMenu.collapse();
        });
        getBinding().fab2.setOnClickListener(v -> {
            // Clears only the rows on screen; the shared list is unchanged until fab3.
            mUnits.clear();
            getBinding().linearSubtitleList.removeAllViews();
            getBinding().fabMenu.collapse();
        });
        getBinding().fab3.setOnClickListener(v -> {
            // Writes a copy in row order, which is the order rows were added, not sorted by time.
            mBatchSubtitle.setSubtitleList(new ArrayList<>(mUnits));
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    public void initVidData() {
    }

    /**
     * 一行字幕：点开始/结束取当前播放位置，点文字修改，点删除移除
     */
    private void addRow(SubTitleUnit unit) {
        // Units and rows are added and removed together, which keeps mUnits in screen order.
        mUnits.add(unit);
        // Inflated against the list to get its layout params but not attached; addView below
        // appends it at the end.
        AddListSubtitleBinding row = AddListSubtitleBinding.inflate(getLayoutInflater(), getBinding().linearSubtitleList, false);
        showRow(row, unit);
        row.linearStartSubtitle.setOnClickListener(v -> {
            unit.startTime = getBinding().preview.getCurPosition();
            // Pushing the end up keeps endTime >= startTime. The end button below keeps the same
            // rule.
            unit.endTime = Math.max(unit.endTime, unit.startTime);
            showRow(row, unit);
        });
        row.linearEndSubtitle.setOnClickListener(v -> {
            unit.endTime = Math.max(getBinding().preview.getCurPosition(), unit.startTime);
            showRow(row, unit);
        });
        row.linearSettingSubtitle.setOnClickListener(v -> editText(unit.subtitleText, text -> {
            setText(unit, text);
            showRow(row, unit);
        }));
        row.imageDel.setOnClickListener(v -> {
            mUnits.remove(unit);
            getBinding().linearSubtitleList.removeView(row.getRoot());
        });
        getBinding().linearSubtitleList.addView(row.getRoot());
    }

    private void showRow(AddListSubtitleBinding row, SubTitleUnit unit) {
        // The long times are cast to int for formatting.
        row.textStartSubtitle.setText(StringUtils.formatDuration((int) unit.startTime));
        row.textEndSubtitle.setText(StringUtils.formatDuration((int) unit.endTime));
        row.textSettingSubtitle.setText(unit.line);
    }

    /**
     * 字幕文字与样式，与字幕编辑界面添加字幕时相同
     */
    private static void setText(SubTitleUnit unit, SubtitleText text) {
        unit.line = text.text;
        // The SubtitleText is kept so the row's edit dialog reopens with the same text and style.
        unit.subtitleText = text;
        unit.textSize = text.textSize;
        unit.textColor = text.color;
        unit.chineseTypeface = text.typeface;
        unit.chineseShadowColor = text.shadowColor;
        unit.isBold = text.isBold;
    }

    private interface OnText {
        void onText(SubtitleText text);
    }

    private void editText(SubtitleText subtitleText, OnText onText) {
        TextEditDialog dialog = new TextEditDialog(this);
        dialog.setSubtitleMode(true);
        if (subtitleText != null) {
            dialog.setText(subtitleText);
        }
        dialog.show();
        // The callback is set after show() and ignores isModify, so every confirm replaces the
        // text.
        dialog.setOnTextEditCallback((text, isModify) -> onText.onText(text));
    }

    private void showPlayState() {
        getBinding().textPlayShuDu.setText(getBinding().preview.isPlaying() ? "暂停" : "播放");
    }

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (getBinding().preview.isPlaying()) {
                getBinding().mVerticalSeekBar.setProgress(getBinding().preview.getCurPosition());
            }
            // Reschedules itself every 200 for the life of the activity until onDestroy removes
            // it. The bar moves only while playing, so a drag made while paused is not
            // overwritten.
            mHandler.postDelayed(this, 200);
        }
    };

    private final MediaPlayerWrapper.IMediaCallback mMediaCallback = new MediaPlayerWrapper.IMediaCallback() {
        @Override
        public void onVideoPrepare() {
            getBinding().mVerticalSeekBar.setMax(getBinding().preview.getVideoDuration());
            int height = getBinding().preview.getVideoHeight();
            // 还没有设置过高度时，字幕在视频高度的 80% 处
            if (mBatchSubtitle.videoHeight <= 0) {
                mBatchSubtitle.videoHeight = height;
                mBatchSubtitle.mSubtitleY = height * 0.8f;
            }
            // Example: height 1080 gives mSubtitleY 864 and progress 216, shown as "20%". Values
            // already set on the shared object are reused.
            int progress = (int) (mBatchSubtitle.videoHeight - mBatchSubtitle.mSubtitleY);
            // setMax must come before setProgress, or the progress is clamped to the old max.
            // setProgress can fire the listener above, which rewrites mSubtitleY as max minus
            // progress in whole pixels: height 1081 gives 864.8, progress 216, and then 865.
            getBinding().mSubtitlePositionSeekBar.setMax((int) mBatchSubtitle.videoHeight);
            getBinding().mSubtitlePositionSeekBar.setProgress(progress);
            getBinding().preview.start();
            showPlayState();
            mHandler.post(mProgressRunnable);
        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoChanged(VidVideoInfo info) {
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            showPlayState();
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses while hidden and refreshes the label to match.
        getBinding().preview.pause();
        showPlayState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress loop so it no longer touches the binding after destroy.
        mHandler.removeCallbacksAndMessages(null);
        getBinding().preview.onDestroy();
    }
}
