/*
 * Screen for editing one effect type, chosen by the "fragment_type" extra and handed to the
 * KitVideoEffect view. The effect listener is attached in onResume and removed in onStop, so
 * cancel and apply callbacks arrive only while the screen is visible. Cancel always finishes the
 * screen. Apply finishes it unless VideoEditorManage reports music-edit mode; in that mode it
 * shows a progress dialog and starts VideoGenerateKit generation. The generate listener,
 * registered only in that mode, drives the dialog and opens a result screen on success.
 */
package com.belralix.hd.editor;

import android.app.Activity;
import android.content.Intent;

import com.cydadex.library.R;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.viewmodel.ViewModel;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.widget.IVideoEffectKit;
import com.belralix.hd.editor.widget.KitVideoEffect;
import com.belralix.videoclipeditviewtest.databinding.ActivityVideoEffectBinding;

/**
 * 视频效果界面
 */
public class VideoEffectActivity extends MTitleBaseActivity<ViewModel, ActivityVideoEffectBinding> {
    private static final String TAG = "TCVideoEffectActivity";

    //BGM音乐,动效,倍速, 滤镜, 贴纸, 字幕, 文字效果
    public static final int EFFECT_BGM = 0x01;
    /**
     * Codes run from 1 to 7 and are all distinct; 0 is left free, so it serves as the "none" value
     * read when the extra is missing.
     */
    public static final int EFFECT_MOTION = 0x02;
    public static final int EFFECT_SPEED = 0x03;
    public static final int EFFECT_FILTER = 0x04;
    public static final int EFFECT_PASTER = 0x05;
    public static final int EFFECT_SUBTITLE = 0x06;
    public static final int EFFECT_TEXT = 0x07;

    //Fragment的类型
    private int mFragmentType;

    private KitVideoEffect mUGCKitVideoEffect;

    /**
     * The caller receives the result under request code 2.
     */
    public static void start(Activity activity, int fragmentType) {
        Intent intent = new Intent(activity, VideoEffectActivity.class);
        intent.putExtra("fragment_type", fragmentType);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void initStatusBar(int colorId, boolean isDark) {
        super.initStatusBar(R.color.black, isDark);
    }

    @Override
    protected int getLayoutId() {
        return com.belralix.videoclipeditviewtest.R.layout.activity_video_effect;
    }

    @Override
    protected void initViews() {
        // A missing extra yields 0, which matches none of the EFFECT_* codes.
        mFragmentType = getIntent().getIntExtra("fragment_type", 0);
        mUGCKitVideoEffect = findViewById(com.belralix.videoclipeditviewtest.R.id.video_effect_layout);
        mUGCKitVideoEffect.setEffectType(mFragmentType);

    }

    /**
     * Only the banner is shown here; effect setup happens in initViews.
     */
    @Override
    public void initData() {
        //显示悬浮横幅
        showSuspensionBanner();
    }

    @Override
    protected void setListener() {
        // Outside music-edit mode no generate listener is installed by this screen, so any
        // listener already on the singleton stays in place.
        if (VideoEditorManage.getInstance().isEditMusic()) {
            VideoGenerateKit.getInstance().setOnGenerateProgressListener(onGenerateProgressListener);
        }
    }

    @Override
    public boolean isBlackTitle() {
        return true;
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached before start so that no callback from the new session is
        // missed.
        mUGCKitVideoEffect.setOnVideoEffectListener(mOnVideoEffectListener);
        mUGCKitVideoEffect.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUGCKitVideoEffect.stop();
        // The listener is detached after stopping, so a late cancel or apply cannot finish a
        // hidden screen.
        mUGCKitVideoEffect.setOnVideoEffectListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUGCKitVideoEffect.release();
    }

    @Override
    public void onBackPressed() {
        // Back handling is left to the kit view, which may report onEffectCancel and so finish the
        // screen.
        mUGCKitVideoEffect.backPressed();
    }

    private IVideoEffectKit.OnVideoEffectListener mOnVideoEffectListener = new IVideoEffectKit.OnVideoEffectListener() {
        @Override
        public void onEffectCancel() {
            finish();
        }

        @Override
        public void onEffectApply() {
            // This check is repeated at apply time, so it must agree with the mode used in
            // setListener, or generation runs with no progress listener from this screen.
            if (!VideoEditorManage.getInstance().isEditMusic()) {
                finish();
            } else {
                AppProgressDialog.showHorizontalDialog(getActivity(), "视频生成中...");
                // The dialog is shown before generation starts, so the first progress callback
                // finds it open.
                VideoGenerateKit.getInstance().startGenerate();
            }
        }
    };

    VideoGenerateKit.OnGenerateProgressListener onGenerateProgressListener = new VideoGenerateKit.OnGenerateProgressListener() {
        @Override
        public void onProgress(int progress) {
            AppProgressDialog.updateProgress(progress);
        }

        @Override
        public void switch_generate(String type) {
            // "text" and "paster_text" map to subtitle wording here; "subtitle" and any other
            // unlisted string leave the text unchanged.
            if (type.equals("filter")) {
                AppProgressDialog.setMessage("生成滤镜中...");
            } else if (type.equals("music")) {
                AppProgressDialog.setMessage("合成音乐中...");
            } else if (type.equals("paster")) {
                AppProgressDialog.setMessage("生成贴纸中...");
            } else if (type.equals("text")) {
                AppProgressDialog.setMessage("生成字幕中...");
            } else if (type.equals("paster_text")) {
                AppProgressDialog.setMessage("生成贴纸和字幕中...");
            }
        }

        @Override
        public void generateFailer(String path, String string) {
            // Failure only closes the dialog, and the screen stays open for another attempt.
            AppProgressDialog.onDismiss();
        }

        @Override
        public void generateSuccess(String videopath) {
            AppProgressDialog.onDismiss();
            Intent intent = new Intent();
            // The target is a class-name string, so a wrong name only fails at launch. The output
            // path goes under key1 and mode 13 under key2.
            intent.setClassName(getActivity(), "com.renrifen.videoeditor.VideoEditSuccessActivity");
            intent.putExtra("key1", videopath);
            int mode = 13;
            intent.putExtra("key2", mode);
            startActivity(intent);
        }
    };
}
