/*
 * Hosts one video effect editor at a time (music, speed, static filter, paster, bubble subtitle or
 * text) over a shared preview player. Construction registers this view with PlayerManagerKit,
 * loads the saved draft and starts the preview. setEffectType then swaps in the matching fragment
 * and rebuilds the saved overlays of the other effects. Those overlays stay synced to playback
 * through onPreviewProgress. The title bar's confirm button saves the draft through
 * ConfigureLoader, and its back button cancels the current fragment.
 */
package com.belralix.hd.editor.widget;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydadex.libvid.prefs.PreferenceUtils;
import com.belralix.hd.editor.fragment.motion.VideoEditBaseFragment;
import com.belralix.hd.editor.media.BgMediaPlayerWrapper;
import com.belralix.hd.editor.media.PlayerManagerKit;
import com.belralix.hd.editor.media.TXVideoInfo;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.paster.TCPasterViewInfo;
import com.belralix.hd.editor.paster.TCPasterViewInfoManager;
import com.belralix.hd.editor.paster.view.PasterView;
import com.belralix.hd.editor.paster.view.TCPasterOperationViewFactory;
import com.belralix.hd.editor.utils.ConfigureLoader;
import com.belralix.hd.editor.utils.DraftEditer;
import com.belralix.hd.editor.utils.TimelineViewUtil;
import com.belralix.hd.editor.widget.bubble.TCBubbleViewInfoManager;
import com.belralix.hd.editor.widget.bubble.TCTextViewInfoManager;
import com.belralix.hd.editor.widget.bubble.bubbleview.BubbleViewFactory;
import com.belralix.hd.editor.widget.subtitle.DragSubtitleLayout;
import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;
import com.belralix.hd.editor.widget.timeline.VideoProgressController;

/**
 * Receives timeline seek callbacks and player state callbacks, and forwards both to the player and
 * to the overlay containers.
 */
public class KitVideoEffect extends AbsVideoEffectUI
	implements VideoProgressController.VideoProgressSeekListener,
		PlayerManagerKit.OnPlayStateListener {
	/**
	 * Effect code from setEffectType: 1 music, 2 speed, 4 static filter, 5 paster, 6 bubble, 7
	 * text; the default 0 maps to no fragment.
	 */
	private int mEffectType = 0;
	private FragmentActivity mActivity;
	/**
	 * When false, no overlays or background music are restored, and the float layers are not
	 * updated during preview.
	 */
	private boolean isPreviewEdit;
	private IVideoEffectKit.OnVideoEffectListener mOnVideoEffectListener;

	public KitVideoEffect(Context context) {
		super(context);
		initDefault();
	}

	public KitVideoEffect(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefault();
	}

	public KitVideoEffect(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDefault();
	}

	/**
	 * Shared by all three constructors, so every instance registers both listeners before the
	 * player or title bar is set up.
	 */
	private void initDefault() {
		PlayerManagerKit.getInstance().addOnPreviewLitener(this);
		PlayerManagerKit.getInstance().addOnPlayStateLitener(this);
		// Reads the preference "edit_preview_effect" and treats a missing value as true.
		isPreviewEdit = PreferenceUtils.getPrefBoolean(getContext(), "edit_preview_effect", true);
		// The hosting context must be a FragmentActivity; showFragment uses it for its fragment
		// manager, and any other context throws ClassCastException here.
		mActivity = (FragmentActivity) getContext();
		// The duration is reset and the saved config copied into the draft before the preview is
		// built, so the SDK and player start from the stored state.
		VideoEditerSDK.getInstance().resetDuration();
		ConfigureLoader.getInstance().loadConfigToDraft();
        initTitlebar();
        preivewVideo();
    }

    /**
     * Sets up the SDK and player layout, then starts playback before the timeline is built from
     * the loaded video.
     */
    private void preivewVideo() {
        VideoEditerSDK.getInstance().initSDK();
        getVideoPlayLayout().initPlayerLayout();
        VideoEditerSDK.getInstance().getEditer();
        VideoEditerSDK.getInstance().initMediaOrPlay();

        TXVideoInfo info = VideoEditerSDK.getInstance().getTXVideoInfo();

        VideoEditerSDK.getInstance().getCutterStartTime();
        VideoEditerSDK.getInstance().getCutterEndTime();
        // Sets the cut range to the whole clip, so a clip with info.duration 30000 gets the range
        // 0 to 30000.
        VideoEditerSDK.getInstance().setCutterStartTime(0L, info.duration);

        getTimelineView().initVideoProgressLayout();
    }

    /**
     * Both title bar buttons act on the fragment for the current mEffectType, so they expect
     * setEffectType to have run with a mapped code.
     */
    private void initTitlebar() {
		getTitleBar().getRightButton()
                .setBackgroundResource(com.cydadex.libvid.R.drawable.public_btn_bg);
		getTitleBar().getRightButton().setText("确定");
		getTitleBar().setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getFragment(mEffectType).cancel();
                if (null != mOnVideoEffectListener) {
					mOnVideoEffectListener.onEffectCancel();
				}
			}
		});
		getTitleBar().setOnRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fragment commits its edits to the draft first; only then is the draft saved,
				// so the saved config includes them.
				getFragment(mEffectType).confim();
                ConfigureLoader.getInstance().saveConfigFromDraft();
                
				PlayerManagerKit.getInstance().stopPlay();
	            if (null != mOnVideoEffectListener) {
	            	mOnVideoEffectListener.onEffectApply();
				}
				
		}
});
    }

	/**
	 * Playback resumes only while the keyguard is not in restricted input mode, so a locked screen
	 * leaves the preview paused.
	 */
	@Override
	public void start() {
		KeyguardManager km = (KeyguardManager) getContext().getSystemService(
				Context.KEYGUARD_SERVICE);
		if (!km.inKeyguardRestrictedInputMode()) {
			PlayerManagerKit.getInstance().resumePlay();
		}
	}

	@Override
	public void stop() {
		PlayerManagerKit.getInstance().stopPlay();
		// Background music is paused only when preview editing is on, which is the only case in
		// which recoverMusicManager creates it.
		if (null != mBgMediaPlayerWrapper && isPreviewEdit) {
			mBgMediaPlayerWrapper.pause();
		}
	}

	/**
	 * Releases the shared player, then drops the preview and play-state listeners.
	 */
	@Override
	public void release() {
		PlayerManagerKit.getInstance().release();
		PlayerManagerKit.getInstance().removeAllPreviewListener();
		PlayerManagerKit.getInstance().removeAllPlayStateListener();
	}

	/**
	 * The timeline is registered with TimelineViewUtil before the fragment is shown. The overlays
	 * are then rebuilt for every effect other than the one now being edited.
	 */
	@Override
	public void setEffectType(int type) {
		mEffectType = type;
		TimelineViewUtil.getInstance().setTimelineView(getTimelineView());
		getPlayControlLayout().updateUIByFragment(type);
		getTimelineView().updateUIByFragment(type);
		showFragmentByType(type);

		recoverFromBubbleSubtitleManager();
        recoverFromTextManager();
        recoverFromPasterManager();
        recoverMusicManager();


	}

	/**
	 * Maps an effect code to its fragment; codes 3, 0 and any other unmapped value return null.
	 */
	public VideoEditBaseFragment getFragment(int type) {
		switch (type) {
		case 1:
            return getMusicFragment();
		case 2:
            return getMotionFragment();
		case 6:
			return getBubbleFragment();
		case 5:
			return getPasterFragment();
		case 7:
            return getTCTextFragment();
		case 4:
            return getStaticFilterFragment();
		default:
			break;
		}
		return null;
	}

	@Override
	public void setOnVideoEffectListener(
			IVideoEffectKit.OnVideoEffectListener onVideoEffectListener) {
		mOnVideoEffectListener = onVideoEffectListener;
	}

	/**
	 * Unlike the title bar's back button, this stops playback and notifies the listener without
	 * calling cancel on the fragment.
	 */
	@Override
	public void backPressed() {
		PlayerManagerKit.getInstance().stopPlay();
        if (null != mOnVideoEffectListener) {
			mOnVideoEffectListener.onEffectCancel();
		}
	}

	/**
	 * Dragging and releasing the timeline both preview the frame at the given position.
	 */
	@Override
	public void onVideoProgressSeek(long seekPostionMS) {
		PlayerManagerKit.getInstance().previewAtTime(seekPostionMS);
	}

	@Override
	public void onVideoProgressSeekFinish(long seekPostionMS) {
		PlayerManagerKit.getInstance().previewAtTime(seekPostionMS);
	}

    /**
     * Each code has a fixed tag, so the fragment is added under that tag on its first showing.
     */
    public void showFragmentByType(int type) {
        switch (type) {
            case 1://音乐
                showFragment(getMusicFragment(),"bgm_setting_fragment");
                break;
            case 2://速度

                showFragment(getMotionFragment(),"motion_fragment");
                break;
            case 4://静态滤镜
                showFragment(getStaticFilterFragment(),"static_filter_fragment");
                break;
            case 5://贴纸
                showFragment(getPasterFragment(),"paster_fragment");
                break;

            case 6://气泡字幕
                showFragment(getBubbleFragment(),"bubble_fragment");
                break;

            case 7://字幕
                showFragment(getTCTextFragment(),"text_fragment");
                break;

            default:
                break;
        }
    }
    /**
     * Returns early when the target is already current, so repeated calls do not stack
     * transactions.
     */
    private void showFragment(Fragment to,String tag) {
        if (to == getCurrentFragment()) {
            return;
        }
        FragmentTransaction fragmentTransaction = mActivity
                .getSupportFragmentManager().beginTransaction();

        // The previous fragment is hidden, not removed, so it keeps its state for a later show.
        if (getCurrentFragment() != null) {
            fragmentTransaction.hide(getCurrentFragment());// 隐藏当前的fragment
        }

        // The fragment is added into the fragment_layout container the first time and only shown
        // after that; the current reference is updated before commit.
        if (!to.isAdded()) {
            fragmentTransaction.add(com.belralix.videoclipeditviewtest.R.id.fragment_layout, to, tag);

        } else { // 显示对应fragment
            fragmentTransaction.show(to);
        }
        setCurrentFragment(to);
        fragmentTransaction.commit();
    }
    
    /**
     * Runs only when the paster editor is not the current effect and preview editing is on. It
     * rebuilds each saved paster as a read-only view in mPasterContainer.
     */
    private void recoverFromPasterManager() {
    	 if(mEffectType!=5&&isPreviewEdit){
    		TCPasterViewInfoManager manager=TCPasterViewInfoManager.getInstance();
    		if(manager.getSize()>0){
    			mPasterContainer.setVisibility(View.VISIBLE);
    			
    			for (int i=0;i<manager.getSize();i++) {
    				final TCPasterViewInfo info=manager.get(i);
    				// Child-type pasters are built at once from their icon resource; an id of 0 or
    				// below, or a failed decode, leaves the bitmap null and the paster is skipped.
    				if(info.getViewType()==PasterView.TYPE_CHILD_VIEW_PASTER){
    					Bitmap bitmap=null;
    					if(info.getIconResourse()>0){
    						bitmap=BitmapFactory.decodeResource(getResources(),info.getIconResourse());
    					}
    					if(bitmap!=null){
    						final PasterView view=TCPasterOperationViewFactory.newOperationView(getContext());
    						view.setChildType(info.getViewType());
        					view.setCenterX(info.getViewCenterX());
        					view.setCenterY(info.getViewCenterY());
        					view.setImageRotate(info.getRotation());
        					view.setImageScale(info.getImageScale());
        					view.setPasterPath(info.getPasterPath());
        					view.setIconPath(info.getIconPath());
        					view.setIconResourse(info.getIconResourse());
        					view.setPasterName(info.getName());
        					// Delete and edit handles are hidden and editing is turned off, so the
        					// restored paster can only be seen, within its start and end times.
        					view.showDelete(false);
        					view.showEdit(false);
        					view.setStartToEndTime(info.getStartTime(), info.getEndTime());
        					mPasterContainer.addOperationView(view);
        					view.setImageBitamp(bitmap);
        					view.setEditable(false);
    					}
    				}else if(info.getViewType()==PasterView.TYPE_LOCAL_PASTER){
    					 // Local pasters load from their path through Glide at 500 by 500, so
    					 // their views are added later, when each load finishes.
    					 Glide.with(getContext()).asBitmap().load(info.getPasterPath())
    					 .into(new SimpleTarget<Bitmap>(500, 500) {
								@Override
								public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
									if(bitmap!=null){
										final PasterView view=TCPasterOperationViewFactory.newOperationView(getContext());
										view.setChildType(info.getViewType());
				    					view.setCenterX(info.getViewCenterX());
				    					view.setCenterY(info.getViewCenterY());
				    					view.setImageRotate(info.getRotation());
				    					view.setImageScale(info.getImageScale());
				    					view.setPasterPath(info.getPasterPath());
				    					view.setIconPath(info.getIconPath());
				    					view.setIconResourse(info.getIconResourse());
				    					view.setPasterName(info.getName());
				    					view.showDelete(false);
				    					view.showEdit(false);
				    					view.setStartToEndTime(info.getStartTime(), info.getEndTime());
				    					mPasterContainer.addOperationView(view);
				    					view.setImageBitamp(bitmap);
				    					view.setEditable(false);
									}
								}
							});

    				}
    				
    			}
    		}
    	}
	}

	/**
	 * Called as preview time advances. Overlays of effects not being edited show or hide for time,
	 * and paused background music seeks to the same point.
	 */
	@Override
	public void onPreviewProgress(int time,boolean isPlaying) {
		if (null != mBubbleContainer && mEffectType != 6 && isPreviewEdit) {
	    	mBubbleContainer.updateFloatLayerView(time);
	    }
		if (null != mPasterContainer && mEffectType != 5 && isPreviewEdit) {
	    	mPasterContainer.updateFloatLayerView(time);
	    }
		// Music seeks only while the preview is not playing, which keeps it aligned after a scrub.
		if (null != mBgMediaPlayerWrapper && !isPlaying && isPreviewEdit) {
			mBgMediaPlayerWrapper.seekTo(time);
		}
	}

	@Override
	public void onPlayStateStop() {

	}

	@Override
	public void onPrepared() {

	}

	@Override
	public void onPreviewFinish() {

	}

	@Override
	public void onPlayStateStart() {

	}

	@Override
	public void onPlayStateResume() {

	}

	/**
	 * Unlike stop, this pauses background music regardless of the preview preference.
	 */
	@Override
	public void onPlayStatePause() {
		if (null != mBgMediaPlayerWrapper) {
			mBgMediaPlayerWrapper.pause();
		}

	}
	
	/**
	 * Creates a player for the draft's music list only when music is not being edited and the list
	 * is not empty.
	 */
	private void recoverMusicManager(){
		if(mEffectType!=1&&isPreviewEdit){
			if(DraftEditer.getInstance().getMusicInfoList().size()>0){
				mBgMediaPlayerWrapper = new BgMediaPlayerWrapper();
				mBgMediaPlayerWrapper.setDataSource(DraftEditer.getInstance().getMusicInfoList());
			}
		}
	}
	
	/**
	 * The wrapper is set to null after release, so later callbacks skip it through their null
	 * checks.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (null != mBgMediaPlayerWrapper) {
			mBgMediaPlayerWrapper.release();
		}
		mBgMediaPlayerWrapper = null;
	}
	
	/*************************气泡字幕***************************/
	
	/**
	 * 恢复保存的气泡
	 */
	private void recoverFromBubbleSubtitleManager() {
		// Rebuilds each saved bubble as a view holding only its start and end times; the rest of
		// the subtitle unit is applied once the view is laid out.
		if(mEffectType!=6&&isPreviewEdit){
			TCBubbleViewInfoManager manager=TCBubbleViewInfoManager.getInstance();
			if(manager.size()>0){
				mBubbleContainer.setVisibility(View.VISIBLE);
				for (int i = 0; i < manager.size(); i++) {
					SubTitleUnit unit=manager.get(i);
					// Each view is added to the container before the layout listener is attached,
					// so the listener fires after that view's layout pass.
					final DragSubtitleLayout codeView=createDefaultBubbleView(unit.startTime,unit.endTime);
					mBubbleContainer.addOperationView(codeView);
					codeView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener(unit,codeView));
				}
			}
		}
	}
	/**
	 * 恢复字幕
	 */
	private void recoverFromTextManager() {
		// Does the same as the bubble restore, for text subtitles, when the text editor is not
		// current; it uses the same bubble view factory but adds to mTextViewGroup.
		if(mEffectType!=7&&isPreviewEdit){
			TCTextViewInfoManager manager=TCTextViewInfoManager.getInstance();
			if(manager.size()>0){
				mTextViewGroup.setVisibility(View.VISIBLE);
				for (int i = 0; i < manager.size(); i++) {
					SubTitleUnit unit=manager.get(i);
					final DragSubtitleLayout codeView=createDefaultBubbleView(unit.startTime,unit.endTime);
					mTextViewGroup.addOperationView(codeView);
					codeView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener(unit,codeView));
				}
			}
		}
	}
	/**
	 * 恢复layout
	 */
	private static class OnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
		private SubTitleUnit info;
		private DragSubtitleLayout view;
		
		public OnGlobalLayoutListener(SubTitleUnit info,DragSubtitleLayout view) {
			this.info=info;
			this.view=view;
		}

		@Override
		public void onGlobalLayout() {
			// Removing itself first makes the listener run only once, even though requestLayout
			// below starts another layout pass.
			view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			view.setSubtitleUnit(info,false);
			view.requestLayout();
		}
		
	}
	/**
	 * 创建一个气泡字幕
	 */
	public DragSubtitleLayout createDefaultBubbleView(long startTime,long endTime){
		// Only the time range is set here; callers apply the subtitle content later.
		DragSubtitleLayout bubbleView=BubbleViewFactory.newOperationView(getContext());
		bubbleView.setStartToEndTime(startTime, endTime);
		return bubbleView;
	}
	/*************************end***************************/

}
