/*
 * Hosts the video edit preview: it builds a GL player view with two float layers, one for pasters
 * and one for subtitles, loads a video, and rebuilds the saved edit on top of it. initPlayer or
 * resetPlay must run before setVideoPath, because they create the player view that setVideoPath
 * uses. When the player reports onPrepared, recoverConfig restores the draft in this order: seek
 * to zero, background music, original volume, dynamic filters, static filters, pasters, bubble
 * subtitles, then plain text subtitles. Each preview progress tick passes the current time to both
 * float layers and to the music wrapper. The right title button notifies an optional listener and
 * then starts generation.
 */
package com.belralix.hd.editor.widget;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.daasuu.epf.GlPlayerView;
import com.daasuu.epf.filter.GlFilter;
import com.cydadex.libvid.application.VidBaseApplication;
import com.cydadex.libvid.utils.BitmapUtil;
import com.belralix.egl.GlFilterPeriod;
import com.belralix.hd.editor.VideoGenerateKit;
import com.belralix.hd.editor.media.BgMediaPlayerWrapper;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.model.ProcessParams;
import com.belralix.hd.editor.model.TXPaster;
import com.belralix.hd.editor.model.TXRect;
import com.belralix.hd.editor.paster.TCPasterViewInfoManager;
import com.belralix.hd.editor.paster.view.ExpressionPasterView;
import com.belralix.hd.editor.paster.view.TCPasterOperationViewFactory;
import com.belralix.hd.editor.utils.DraftEditer;
import com.belralix.hd.editor.widget.bubble.TCBubbleViewInfoManager;
import com.belralix.hd.editor.widget.bubble.TCTextViewInfoManager;
import com.belralix.hd.editor.widget.bubble.bubbleview.BubbleView;
import com.belralix.hd.editor.widget.bubble.bubbleview.BubbleViewFactory;
import com.belralix.hd.editor.widget.floatlayer.BubbleSubtitleFloatLayerView;
import com.belralix.hd.editor.widget.floatlayer.ExpressionFloatLayerViewGroup;
import com.belralix.hd.editor.widget.floatlayer.VideoEditFloatLayerViewGroup;
import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;
import com.belralix.videoclipeditviewtest.R;
import com.belralix.videoclipeditviewtest.ext.Config_extKt;

import java.util.List;

/**
 * 视频编辑组件
 * <p>
 * 支持贴纸，气泡字幕，普通静态字幕
 */
public class KitVideoEdit extends AbsVideoEditUI {


    private static final String TAG = "UGCKitVideoEdit";

    // 编辑预览区域尺寸
    private static final int VIDEO_EDIT_WIDTH = 1080;
    /**
     * Preview size in pixels, applied to the player's layout params and used to center subtitles.
     * Saved positions are stored in a 720x1280 space and are scaled into 1080x1920 by the literals
     * below.
     */
    private static final int VIDEO_EDIT_HEIGHT = 1920;

    /**
     * Stays null until initPlayMedia runs, and each initPlayMedia call releases it and replaces it
     * with a freshly inflated view.
     */
    private GlPlayerView mGlPlayerView = null;

    // 贴纸显示区域
    private ExpressionFloatLayerViewGroup mFloatLayerViewGroup = null;

    // 气泡字幕显示区域
    private VideoEditFloatLayerViewGroup mBubbleFloatLayerViewGroup = null;
    //背景音乐混音
    private BgMediaPlayerWrapper mBgMediaPlayerWrapper = null;
    /**
     * Shared draft singleton; recoverConfig reads its music list and original video volume from
     * it.
     */
    private DraftEditer mEditerDraft;
    private OnVideoConfimListener onVideoConfimListener = null;

    /**
     * Every constructor ends in initDefault, so the music wrapper and the title bar handlers exist
     * before any other call.
     */
    public KitVideoEdit(Context context) {
        super(context);
        initDefault();
    }

    public KitVideoEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefault();
    }

    public KitVideoEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefault();
    }

    private void initDefault() {
        mBgMediaPlayerWrapper = new BgMediaPlayerWrapper();
        mEditerDraft = DraftEditer.getInstance();
        getTitleBar().setTitle("完成", ITitleBarLayout.POSITION.RIGHT);
        getTitleBar().setOnBackClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();
            }
        });
        getTitleBar().setOnRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and generation starts whether or not one is set.
                if (onVideoConfimListener != null) {
                    onVideoConfimListener.onButton();
                }
                VideoGenerateKit.getInstance().startGenerate();
            }
        });
    }

    @Override
    public void setConfig(ProcessParams config) {

    }

    @Override
    public void backPressed() {
    }

    @Override
    public void setVideoPath(String videoPath) {
        // The path goes both to the editor SDK singleton and to the player. start() leads to
        // onPrepared, which then runs recoverConfig.
        VideoEditerSDK.getInstance().setVideoSourse(videoPath);
        mGlPlayerView.setDataSource(videoPath);
        mGlPlayerView.start();
    }

    @Override
    public void initPlayer() {
        initPlayMedia();
    }

    public void resetPlay() {
        // Rebuilds the player and the float layers from scratch and replays the source path stored
        // in the process params, so the earlier restored views are discarded with the old layout.
        initPlayMedia();
        mGlPlayerView.setDataSource(VideoEditorManage.getInstance().getProcessParams().getSourceVideoPath());
        mGlPlayerView.start();
    }

    /**
     * 恢复编辑配置
     */
    private void recoverConfig() {
        // 恢复移动到0点
        mGlPlayerView.seekTo(0);

        // 恢复背景音乐信息
        if (mEditerDraft.getMusicInfoList().size() > 0) {
            // A non-empty music list is handed to the wrapper. With an empty list, the wrapper is
            // released instead, so no earlier track keeps playing.
            mBgMediaPlayerWrapper.setDataSource(mEditerDraft.getMusicInfoList());
        } else {
            if (mBgMediaPlayerWrapper != null) {
                mBgMediaPlayerWrapper.release();
            }
        }

        // 恢复原片音量
        mGlPlayerView.setVideoVolume(mEditerDraft.getVideoVolume());

        // 恢复动态滤镜
        List<GlFilterPeriod> filterConfigs = VideoEditorManage.getInstance().getProcessParams().getFilterConfigList();
        // Walks the list from last to first, so filters are added in reverse order. Each dynamic
        // filter is looked up by name and spans its own startTimeMs to endTimeMs.
        for (int i = filterConfigs.size() - 1; i > -1; i--) {
            GlFilterPeriod config = filterConfigs.get(i);
            String name = config.getName();
            GlFilter glFilter = Config_extKt.getEffectFilterByName(name, VidBaseApplication.getApp());
            mGlPlayerView.addFiler(config.startTimeMs, config.endTimeMs, glFilter, name);
            Log.i("PlayerManageKit", "动态" + name);
        }
        //恢复静态滤镜
        List<GlFilterPeriod> staticconfigs = VideoEditorManage.getInstance().getProcessParams().getStaticFilterConfigList();
        // Static filters are looked up with getFilterByName and always start at 0, running to
        // their endTimeMs, so only the end of the saved period is used.
        for (int i = staticconfigs.size() - 1; i > -1; i--) {
            GlFilterPeriod config = staticconfigs.get(i);
            String name = config.getName();
            GlFilter glFilter = Config_extKt.getFilterByName(name, getContext());
            mGlPlayerView.addFiler(0, config.endTimeMs, glFilter, name);
            Log.i("PlayerManageKit", "静态" + name);
        }

        // 恢复贴纸
        recoverFromPaster();

        // 恢复气泡字幕
        recoverBubbleSubtitleFromPaster();

        // 恢复普通静字幕编辑
        recoverTextFromPaster();

    }

    /**
     * Forces a single line and applies size, text and color. Bold is applied through the typeface
     * style. Stroke and shadow are set only when the subtitle reports a shadow or stroke
     * configuration, so otherwise the view keeps its defaults.
     */
    private void restoreEditorText(BubbleView view, SubtitleText subtitleText, float textSize) {
        view.setMaxLines(1);
        view.setTextSize(textSize);
        view.setText(subtitleText.getText());
        view.setTextColor(subtitleText.getColor());
        if (subtitleText.isBold) {
            view.setTypeface(subtitleText.getTypeface(), Typeface.BOLD);
        } else {
            view.setTypeface(subtitleText.getTypeface());
        }
        if (subtitleText.isConfigShadowOrStroke()) {
            view.setStrokeColor(subtitleText.getStrokeColor());
            view.setStrokeWidth(subtitleText.getStrokeWidth());
            view.setShadowLayer(subtitleText.getShadowRadius(), subtitleText.getShadowDx(), subtitleText.getShadowDy(), subtitleText.getShadowColor());
        }

    }

    /**
     * 恢复普通静态字幕
     */
    private void recoverTextFromPaster() {
        // Turns each saved plain-text unit into a bubble view on the subtitle layer. The layer is
        // made visible only when at least one unit exists.
        TCTextViewInfoManager tcTextViewInfoManager = TCTextViewInfoManager.getInstance();
        if (tcTextViewInfoManager.size() > 0) {
            mBubbleFloatLayerViewGroup.setVisibility(View.VISIBLE);
            SubTitleUnit info = null;
            for (int i = 0; i < tcTextViewInfoManager.size(); i++) {
                info = tcTextViewInfoManager.get(i);

                // 创建文本编辑显示区域
                BubbleView view = BubbleViewFactory.newOperationView(VidBaseApplication.getApp(), R.layout.layout_video_edit_bubble_view);
                // The view starts invisible. Its display window comes from setStartToEndTime
                // below, checked against the time that onPreviewProgress passes to the layer.
                view.setVisibility(View.INVISIBLE);
                view.setGravity(Gravity.CENTER_HORIZONTAL);

                // 设置样式
                view.setInfo(info);

                // 更新布局
                float relativeX = info.x;
                float relativeY = info.y;

                // Converts saved coordinates from 720x1280 into 1080x1920. For example, x=360
                // gives 0.5, and the center becomes 540.
                float relativeRectX = relativeX / 720;
                float relativeRectY = relativeY / 1280;

                view.setCenterX(relativeRectX * (1080));

                view.setCenterY(relativeRectY * (1920));


                // 设置显示的时间轴
                long startTime = info.startTime;
                long endTime = info.endTime;

                // The stored size is halved before it is applied, so a saved 48 is shown as 24.
                float textSize = info.textSize / 2f;

                view.setStartToEndTime(startTime, endTime);


                restoreEditorText(view, info.subtitleText, textSize);
                // Single and double child clicks on the layer are switched off before each
                // restored view is added.
                mBubbleFloatLayerViewGroup.enableChildSingleClick(false);
                mBubbleFloatLayerViewGroup.enableDoubleChildClick(false);
                mBubbleFloatLayerViewGroup.addOperationView(view);
                // The view's width is not known until layout, so horizontal centering is deferred
                // to a layout listener.
                fixTwoView(view, info);
            }
        }
    }

    /**
     * 恢复编辑的气泡字幕信息
     */
    private void recoverBubbleSubtitleFromPaster() {
        // Follows the same steps as recoverTextFromPaster, but reads units from the bubble
        // subtitle manager.
        TCBubbleViewInfoManager tcBubbleViewInfoManager = TCBubbleViewInfoManager.getInstance();
        if (tcBubbleViewInfoManager.size() > 0) {
            mBubbleFloatLayerViewGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < tcBubbleViewInfoManager.size(); i++) {

                SubTitleUnit info = tcBubbleViewInfoManager.get(i);

                // 创建气泡字幕显示区域
                BubbleView view = BubbleViewFactory.newOperationView(VidBaseApplication.getApp(), R.layout.layout_video_edit_bubble_view);
                view.setVisibility(View.INVISIBLE);
                view.setGravity(Gravity.CENTER_HORIZONTAL);

                // 设置样式
                view.setInfo(info);

                // 更新布局
                float relativeX = info.x;
                float relativeY = info.y;

                // Uses the same 720x1280 to 1080x1920 scaling. For example, y=640 gives 0.5, and
                // the center becomes 960.
                float relativeRectX = relativeX / 720;
                float relativeRectY = relativeY / 1280;

                view.setCenterX(relativeRectX * (1080));
                view.setCenterY(relativeRectY * (1920));

                // 设置显示的时间轴
                long startTime = info.startTime;
                long endTime = info.endTime;

                // Halved like plain text, so a saved 40 is shown as 20.
                float textSize = info.textSize / 2f;


                view.setStartToEndTime(startTime, endTime);


                restoreEditorText(view, info.subtitleText, textSize);
                mBubbleFloatLayerViewGroup.enableChildSingleClick(false);
                mBubbleFloatLayerViewGroup.enableDoubleChildClick(false);
                mBubbleFloatLayerViewGroup.addOperationView(view);
                fixTwoView(view, info);

            }
        }
    }

    /**
     * 恢复编辑贴纸信息
     */
    private void recoverFromPaster() {
        // 获取原数据
        List<TXPaster> txPasterList = TCPasterViewInfoManager.getInstance().getTXPasterList();
        Log.i("PlayerManageKit", "View宽度>>里面小屏>mViewportWidth>" + mGlPlayerView.getHeight());

        // Each saved paster becomes one expression view on the paster layer, positioned, timed and
        // given its bitmap.
        for (int i = 0; i < txPasterList.size(); i++) {
            TXPaster txPaster = txPasterList.get(i);
            Bitmap bitmap = txPaster.pasterImage;

            // 获取保存的位置
            TXRect rect = txPaster.frame;

            float top = rect.y;
            // x is normalized here, while y is normalized below at relativeRectY. For example,
            // x=180 gives 0.25, and the center becomes 270.
            float left = rect.x / 720;

            ExpressionPasterView operationView = TCPasterOperationViewFactory.newOperationView(VidBaseApplication.getApp(), R.layout.layout_expression_paster_operation_view);
            // The view is added as GONE, not INVISIBLE, so it takes no layout space until the
            // layer shows it.
            operationView.setVisibility(View.GONE);

            float relativeRectY = top / 1280;
            // 1.5 equals 1080/720, the same factor the positions are scaled by. For example, a
            // 100x60 bitmap is resized to 150x90.
            float pasterWidth = (bitmap.getWidth() * 1.5f);
            float pasterHeight = (bitmap.getHeight() * 1.5f);
            bitmap = BitmapUtil.resizeImage(bitmap, pasterWidth, pasterHeight);

            operationView.setCenterX(left * (1080));
            operationView.setCenterY(relativeRectY * (1920));


            operationView.setStartToEndTime(txPaster.startTime, txPaster.endTime);
            mFloatLayerViewGroup.enableChildSingleClick(false);
            mFloatLayerViewGroup.enableDoubleChildClick(false);
            mFloatLayerViewGroup.addOperationView(operationView);
            // The resized bitmap is set after the view has been added to the layer.
            operationView.setImageBitamp(bitmap);
        }


    }

    // 布局完成后重新计算居中字幕的水平位置
    private void fixTwoView(BubbleView view, SubTitleUnit info) {
        // Registers a one-shot listener on the view's tree observer, which runs once the view has
        // been measured.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new OnSubtutleGlobalLayoutListener(info, view));
    }

    /**
     * Holds the subtitle unit and its view until the first global layout, when the measured width
     * becomes available.
     */
    private static class OnSubtutleGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private SubTitleUnit info = null;
        private BubbleSubtitleFloatLayerView view = null;

        public OnSubtutleGlobalLayoutListener(SubTitleUnit info, BubbleSubtitleFloatLayerView imageView) {
            this.info = info;
            this.view = imageView;
        }

        @Override
        public void onGlobalLayout() {
            // Removes itself first, so the centering runs only once even though layout passes
            // repeat.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (info.isLeftCenter) {
                // For a left-centered unit on the 1080 preview, a view 400 wide gives (1080-400)/2
                // = 340, and that value is passed to setCenterX.
                int centerW = KitVideoEdit.VIDEO_EDIT_WIDTH - view.getWidth();
                int finalLeft = centerW / 2;
                view.setCenterX(finalLeft);
                view.invalidate();
            }
        }
    }

    /**
     * Tears down any previous player, inflates a new player layout, and binds the preview listener
     * and both float layers. It then replaces the container's contents and forces the player to
     * 1080x1920.
     */
    private void initPlayMedia() {
        if (mGlPlayerView != null) {
            mGlPlayerView.release();
            mGlPlayerView = null;
        }
        ViewGroup.LayoutParams layoutParams;
        // Inflated with a null root. The player view sits inside this layout, so its own layout
        // params already exist when they are read below.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.video_player_layout, null, false);
        mGlPlayerView = view.findViewById(R.id.player_view_mp);
        mGlPlayerView.setFullScreen(true);
        mGlPlayerView.setTXVideoPreviewListener(mTXVideoPreviewListener);
        mFloatLayerViewGroup = view.findViewById(R.id.paster_container);
        mBubbleFloatLayerViewGroup = view.findViewById(R.id.bubble_subtitle_container);

        // Clearing the container first keeps only one player layout attached after repeated init
        // or reset calls.
        getVideoPlayLayout().removeAllViews();
        getVideoPlayLayout().addView(view);

        layoutParams = mGlPlayerView.getLayoutParams();
        layoutParams.width = VIDEO_EDIT_WIDTH;
        layoutParams.height = VIDEO_EDIT_HEIGHT;
        mGlPlayerView.setLayoutParams(layoutParams);
    }

    /**
     * Drives the preview: progress ticks sync the layers and the music, and the prepared event
     * triggers the restore.
     */
    GlPlayerView.TXVideoPreviewListener mTXVideoPreviewListener = new GlPlayerView.TXVideoPreviewListener() {
        @Override
        public void onPreviewFinished() {

        }

        @Override
        public void onPreviewProgress(int time) {
            // The same time value goes to both layers and to the music wrapper, keeping overlays
            // and background audio aligned with the video.
            mFloatLayerViewGroup.updateFloatLayerView(time);
            mBubbleFloatLayerViewGroup.updateFloatLayerView(time);
            mBgMediaPlayerWrapper.seekTo(time);
        }

        @Override
        public void onPrepared() {
            // The restore runs on every prepare. Because initPlayMedia rebuilds the layers, a
            // reset does not stack duplicate views.
            recoverConfig();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases and drops the music wrapper, then unregisters the preview listener so the
        // player no longer calls back into this view.
        if (mBgMediaPlayerWrapper != null) {
            mBgMediaPlayerWrapper.release();
        }
        mBgMediaPlayerWrapper = null;

        mGlPlayerView.removeTXVideoPreviewListener(mTXVideoPreviewListener);
        mTXVideoPreviewListener = null;
    }

    @Override
    public void start() {
        // Resumes only when the keyguard is not in restricted input mode, so playback does not
        // restart while the device is locked.
        KeyguardManager km = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        boolean flag = km.inKeyguardRestrictedInputMode();
        if (!flag) {
            if (mGlPlayerView != null) {
                mGlPlayerView.resumePlay();
            }
        }
    }

    @Override
    public void stop() {
        if (mGlPlayerView != null) {
            // Pauses the video and the background music together.
            mGlPlayerView.pausePlay();
        }
        mBgMediaPlayerWrapper.pause();
    }

    @Override
    public void release() {
        // Releases only the player; the music wrapper is released in onDetachedFromWindow.
        if (mGlPlayerView != null) {
            mGlPlayerView.release();
        }
    }

    public void setOnVideoConfimListener(OnVideoConfimListener onVideoConfimListener) {
        this.onVideoConfimListener = onVideoConfimListener;
    }

    /**
     * Callback fired when the right title button is pressed, before generation starts.
     */
    public interface OnVideoConfimListener {
        void onButton();
    }


}
