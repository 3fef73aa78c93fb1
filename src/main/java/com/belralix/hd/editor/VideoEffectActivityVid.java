/*
 * Hosts an effect-editing view whose effect type comes from the launching intent, and ties that
 * view's start, stop and release to the activity lifecycle. When the user applies an effect, the
 * screen simply closes unless VideoEditorManage reports music editing. In music-editing mode,
 * VideoGenerateKit generation starts and a progress dialog is shown. The generation listener
 * registered in setVidListener drives that dialog through progress updates, stage messages, and
 * dismissal on failure or success.
 */
package com.belralix.hd.editor;

import android.app.Activity;
import android.content.Intent;

import com.cydadex.libvid.R;
import com.cydadex.libvid.base.MTitleVidBaseActivity;
import com.cydadex.libvid.dialogs.AppProgressDialog;
import com.cydadex.libvid.viewmodel.BaseViewModel;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.widget.IVideoEffectKit;
import com.belralix.hd.editor.widget.KitVideoEffect;
import com.belralix.videoclipeditviewtest.databinding.ActivityVideoEffectBinding;

public class VideoEffectActivityVid extends MTitleVidBaseActivity<BaseViewModel, ActivityVideoEffectBinding> {

    private static final String TAG = "TCVideoEffectActivity";

    //BGM音乐,动效,倍速, 滤镜, 贴纸, 字幕, 文字效果
    public static final int EFFECT_BGM = 0x01;
    public static final int EFFECT_MOTION = 0x02;
    public static final int EFFECT_SPEED = 0x03;
    public static final int EFFECT_FILTER = 0x04;
    public static final int EFFECT_PASTER = 0x05;
    public static final int EFFECT_SUBTITLE = 0x06;
    public static final int EFFECT_TEXT = 0x07;

    private KitVideoEffect mUGCKitVideoEffect;
    private int mFragmentType;

    /**
     * Starts for result with request code 2, storing the effect type under the fragment_type extra
     * that initVidViews reads back.
     */
    public static void start(Activity context, int fragment_type) {
        Intent intent = new Intent(context, VideoEffectActivityVid.class);
        intent.putExtra("fragment_type", fragment_type);
        context.startActivityForResult(intent,2);
    }

    @Override
    public int systemBarStatusThemeColor() {
        return R.color.black;
    }

    @Override
    public void initStatusBar(int systemColorId, boolean isLightStatus) {
        super.initStatusBar(R.color.black, isLightStatus);
    }

    @Override
    public void initVidData() {
        showSuspensionBanner();
    }

    @Override
    protected int getLayoutId() {
        return com.belralix.videoclipeditviewtest.R.layout.activity_video_effect;
    }

    @Override
    protected void initVidViews() {
        // A missing extra yields 0, which matches none of the EFFECT_ constants.
        mFragmentType = getIntent().getIntExtra("fragment_type", 0);
        mUGCKitVideoEffect = findViewById(com.belralix.videoclipeditviewtest.R.id.video_effect_layout);
        mUGCKitVideoEffect.setEffectType(mFragmentType);
    }

    @Override
    protected void setVidListener() {
        // The progress listener is registered only in music-editing mode, the same condition under
        // which onEffectApply starts generation.
        if(VideoEditorManage.getInstance().isEditMusic()) {
            VideoGenerateKit.getInstance().setOnGenerateProgressListener(onGenerateProgressListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached here and cleared in onStop, so the effect view holds no
        // reference to it while the activity is stopped.
        mUGCKitVideoEffect.setOnVideoEffectListener(mOnVideoEffectListener);
        mUGCKitVideoEffect.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUGCKitVideoEffect.stop();
        mUGCKitVideoEffect.setOnVideoEffectListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUGCKitVideoEffect.release();
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not invoked; back is left entirely to the effect view.
        mUGCKitVideoEffect.backPressed();
    }

    @Override
    public boolean isBlackTitle() {
        return true;
    }
    @Override
    public boolean isLightThemeIcon() {
        return true;
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    private IVideoEffectKit.OnVideoEffectListener mOnVideoEffectListener = new IVideoEffectKit.OnVideoEffectListener() {
        @Override
        public void onEffectApply() {
            // Outside music editing, applying just closes the screen. Otherwise the dialog must
            // exist before generation starts, because the progress callbacks update it.
            if (!VideoEditorManage.getInstance().isEditMusic()) {
                finish();
                return;
            }
            AppProgressDialog.showHorizontalDialog(getActivity(),"视频生成中...");
            VideoGenerateKit.getInstance().startGenerate();
        }

        @Override
        public void onEffectCancel() {
            finish();
        }
    };

    VideoGenerateKit.OnGenerateProgressListener onGenerateProgressListener=new VideoGenerateKit.OnGenerateProgressListener() {
        @Override
        public void onProgress(int progress) {
            AppProgressDialog.updateProgress(progress);
        }

        @Override
        public void switch_generate(String str) {
            // Maps generation stage keys to dialog messages; an unrecognised key leaves the
            // current message unchanged.
            if (str.equals("filter")) {
                AppProgressDialog.setMessage("生成滤镜中...");
            } else if (str.equals("music")) {
                AppProgressDialog.setMessage("合成音乐中...");
            } else if (str.equals("paster")) {
                AppProgressDialog.setMessage("生成贴纸中...");
            } else if (str.equals("text")) {
                AppProgressDialog.setMessage("生成字幕中...");
            } else if (str.equals("paster_text")) {
                AppProgressDialog.setMessage("生成贴纸和字幕中...");
            }
        }

        @Override
        public void generateFailer(String outputPath, String msg) {
            // On failure the dialog is only dismissed and this activity stays open.
            AppProgressDialog.onDismiss();
        }

        @Override
        public void generateSuccess(String str) {
            AppProgressDialog.onDismiss();
            // Opens the result screen by class name, passing the generated path under key1 and the
            // value 13 under key2.
            Intent i = new Intent(); 
            i.setClassName(getActivity(), "com.renrifen.videoeditor.VideoEditSuccessActivityVid");
            i.putExtra("key1",str);
            i.putExtra("key2", 13);
            startActivity(i);
        }
    };
}
