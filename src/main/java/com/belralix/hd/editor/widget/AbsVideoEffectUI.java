package com.belralix.hd.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.belralix.hd.editor.fragment.TCMusicSettingFragment;
import com.belralix.hd.editor.fragment.filter.TCStaticFilterFragment;
import com.belralix.hd.editor.fragment.motion.TCMotionFragment;
import com.belralix.hd.editor.fragment.motion.VideoEditBaseFragment;
import com.belralix.hd.editor.media.BgMediaPlayerWrapper;
import com.belralix.hd.editor.media.PlayerManagerKit;
import com.belralix.hd.editor.paster.TCPasterFragment;
import com.belralix.hd.editor.widget.bubble.TCSubtitleFragment;
import com.belralix.hd.editor.widget.bubble.TCTextFragment;
import com.belralix.hd.editor.widget.floatlayer.BubbleFloatLayerViewGroup;
import com.belralix.hd.editor.widget.floatlayer.FloatLayerViewGroup;
import com.belralix.hd.editor.widget.timeline.VideoProgressController;
import com.belralix.videoclipeditviewtest.R;

/**
 * Views of the effect screen: title bar, preview with its paster and subtitle layers, play
 * control, time line and the area of the effect panels. Seeking on the time line is passed to
 * onVideoProgressSeek and onVideoProgressSeekFinish.
 */
public abstract class AbsVideoEffectUI extends RelativeLayout implements IVideoEffectKit,
        PlayerManagerKit.OnPreviewListener, VideoProgressController.VideoProgressSeekListener {

    /**
     * Plays the background music already chosen while another effect is edited.
     */
    protected BgMediaPlayerWrapper mBgMediaPlayerWrapper;
    protected FloatLayerViewGroup mPasterContainer;
    protected BubbleFloatLayerViewGroup mBubbleContainer;
    protected BubbleFloatLayerViewGroup mTextViewGroup;

    private TitleBarLayout mTitleBar;
    private VideoPlayLayout mVideoPlayLayout;
    private PlayControlLayout mPlayControlLayout;
    private TimeLineView mTimeLineView;

    private Fragment mCurrentFragment;
    private VideoEditBaseFragment mMusicFragment;
    private VideoEditBaseFragment mBubbleFragment;
    private VideoEditBaseFragment mTextFragment;
    private VideoEditBaseFragment mMotionFragment;
    private VideoEditBaseFragment mStaticFilterFragment;
    private VideoEditBaseFragment mPasterFragment;

    public AbsVideoEffectUI(Context context) {
        this(context, null);
    }

    public AbsVideoEffectUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsVideoEffectUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view. Every id looked up below has to be in video_eff_layout.
        inflate(context, R.layout.video_eff_layout, this);
        mTitleBar = findViewById(R.id.titleBar_layout);
        mVideoPlayLayout = findViewById(R.id.video_play_layout);
        // TCPasterFragment finds this container through the activity, so this view has to be in
        // the activity's hierarchy before that panel's onActivityCreated runs.
        mPasterContainer = findViewById(R.id.paster_container);
        mBubbleContainer = findViewById(R.id.bubble_container);
        mTextViewGroup = findViewById(R.id.bubble_text_container);
        mPlayControlLayout = findViewById(R.id.play_control_layout);
        mTimeLineView = findViewById(R.id.timeline_view);
        // Routes time line seeks to this class's onVideoProgressSeek and
        // onVideoProgressSeekFinish.
        mTimeLineView.setOnVideoProgressSeekListener(this);
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public VideoPlayLayout getVideoPlayLayout() {
        return mVideoPlayLayout;
    }

    public PlayControlLayout getPlayControlLayout() {
        return mPlayControlLayout;
    }

    public TimeLineView getTimelineView() {
        return mTimeLineView;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * This only stores the reference. It does not show the fragment.
     */
    public void setCurrentFragment(Fragment fragment) {
        mCurrentFragment = fragment;
    }

    /**
     * Each panel is created on first request and then kept, so switching back reuses the same
     * fragment together with its state.
     */
    public VideoEditBaseFragment getMusicFragment() {
        if (mMusicFragment == null) {
            mMusicFragment = new TCMusicSettingFragment();
        }
        return mMusicFragment;
    }

    public VideoEditBaseFragment getBubbleFragment() {
        if (mBubbleFragment == null) {
            mBubbleFragment = new TCSubtitleFragment();
        }
        return mBubbleFragment;
    }

    public VideoEditBaseFragment getTCTextFragment() {
        if (mTextFragment == null) {
            mTextFragment = new TCTextFragment();
        }
        return mTextFragment;
    }

    public VideoEditBaseFragment getMotionFragment() {
        if (mMotionFragment == null) {
            mMotionFragment = new TCMotionFragment();
        }
        return mMotionFragment;
    }

    public VideoEditBaseFragment getStaticFilterFragment() {
        if (mStaticFilterFragment == null) {
            mStaticFilterFragment = new TCStaticFilterFragment();
        }
        return mStaticFilterFragment;
    }

    public VideoEditBaseFragment getPasterFragment() {
        if (mPasterFragment == null) {
            // The same instance is returned on every call, so its list and picker launcher are
            // registered once for the life of this view.
            mPasterFragment = new TCPasterFragment();
        }
        return mPasterFragment;
    }
}
