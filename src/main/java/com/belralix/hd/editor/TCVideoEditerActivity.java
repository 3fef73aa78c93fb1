/*
 * Main short-video editing screen. It reads the source video path from the VideoEditorManage
 * singleton, loads it into the KitVideoEdit preview, and wires seven bottom buttons so each opens
 * the effect screen for result with its own EFFECT_* code. When the effect screen returns,
 * playback is reset, then restarted in onResume. The preview's confirm button stops playback and
 * shows the static horizontal AppProgressDialog. The generate-progress listener registered on the
 * VideoGenerateKit singleton updates that dialog, and on success opens a result screen with the
 * output path.
 */
package com.belralix.hd.editor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydadex.libvid.R;
import com.cydadex.libvid.base.MTitleVidBaseActivity;
import com.cydadex.libvid.dialogs.AppProgressDialog;
import com.cydadex.libvid.viewmodel.BaseViewModel;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.widget.KitVideoEdit;
import com.belralix.videoclipeditviewtest.databinding.ActivityVideoEditerBinding;

/**
 * Module: 短视频编辑主界面
 */
public class TCVideoEditerActivity extends MTitleVidBaseActivity<BaseViewModel, ActivityVideoEditerBinding> implements View.OnClickListener {
    private static final String TAG = TCVideoEditerActivity.class.getSimpleName();

    //预览
    private KitVideoEdit mUGCKitVideoEdit;

    //底部按钮
    private TextView mTvBgm, mTvMotion, mTvSpeed, mTvFilter, mTvPaster, mTvSubtitle, tv_text;
    //视频路径
    private String mVideoPath;

    //视频编辑
    private VideoEditorManage mVideoEditorManage = null;

    /**
     * 启动
     *
     * @param activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, TCVideoEditerActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void initStatusBar(int colorId, boolean isDark) {
        super.initStatusBar(R.color.black, isDark);
    }

    @Override
    protected int getLayoutId() {
        return com.belralix.videoclipeditviewtest.R.layout.activity_video_editer;
    }

    @Override
    protected void initVidViews() {
        mVideoEditorManage = VideoEditorManage.getInstance();
        // The singleton's process params must be filled before this screen starts. If the source
        // path is empty, the player is still initialised but no video is set.
        mVideoPath = mVideoEditorManage.getProcessParams().getSourceVideoPath();
        mUGCKitVideoEdit = findViewById(com.belralix.videoclipeditviewtest.R.id.video_edit);
        // The player is initialised before the path is set, and before setVidListener attaches the
        // confirm listener.
        mUGCKitVideoEdit.initPlayer();
        if (!TextUtils.isEmpty(mVideoPath)) {
            mUGCKitVideoEdit.setVideoPath(mVideoPath);
        }
        mTvBgm = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_bgm);
        mTvMotion = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_motion);
        mTvSpeed = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_speed);
        mTvFilter = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_filter);
        mTvPaster = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_paster);
        mTvSubtitle = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_subtitle);
        tv_text = findViewById(com.belralix.videoclipeditviewtest.R.id.tv_text);
    }

    @Override
    public void initVidData() {
    }

    @Override
    protected void setVidListener() {
        mTvBgm.setOnClickListener(this);
        mTvMotion.setOnClickListener(this);
        mTvSpeed.setOnClickListener(this);
        mTvFilter.setOnClickListener(this);
        mTvPaster.setOnClickListener(this);
        mTvSubtitle.setOnClickListener(this);
        tv_text.setOnClickListener(this);
        mUGCKitVideoEdit.setOnVideoConfimListener(mOnVideoConfimListener);
        // This registers on the VideoGenerateKit singleton. VideoEffectActivityVid registers its own
        // listener on the same instance when isEditMusic() is true.
        VideoGenerateKit.getInstance().setOnGenerateProgressListener(onGenerateProgressListener);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches startEffectActivity and VideoEffectActivityVid.start. resultCode and
        // data are not checked, so every return from the effect screen resets playback.
        if (requestCode == 2) {//返回数据是否更新
            mUGCKitVideoEdit.resetPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so after resetPlay on return,
        // playback starts again here.
        mUGCKitVideoEdit.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops in onStop rather than onPause, so it keeps running while the screen is
        // only partly covered.
        mUGCKitVideoEdit.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Thumbnails kept in the VideoEditerSDK singleton are cleared before the preview view
        // releases its player.
        VideoEditerSDK.getInstance().clearThumbnails();
        mUGCKitVideoEdit.release();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.belralix.videoclipeditviewtest.R.id.tv_bgm) {
            startEffectActivity(VideoEffectActivityVid.EFFECT_BGM);
        } else if (id == com.belralix.videoclipeditviewtest.R.id.tv_motion) {
            startEffectActivity(VideoEffectActivityVid.EFFECT_MOTION);
        } else if (id == com.belralix.videoclipeditviewtest.R.id.tv_speed) {
            startEffectActivity(VideoEffectActivityVid.EFFECT_SPEED);
        } else if (id == com.belralix.videoclipeditviewtest.R.id.tv_filter) {
            startEffectActivity(VideoEffectActivityVid.EFFECT_FILTER);
        } else if (id == com.belralix.videoclipeditviewtest.R.id.tv_paster) {
            startEffectActivity(VideoEffectActivityVid.EFFECT_PASTER);
        } else if (id == com.belralix.videoclipeditviewtest.R.id.tv_subtitle) {
            startEffectActivity(VideoEffectActivityVid.EFFECT_SUBTITLE);
        } else if (id == com.belralix.videoclipeditviewtest.R.id.tv_text) {
            startEffectActivity(VideoEffectActivityVid.EFFECT_TEXT);
        }
    }

    /**
     * The extra key "fragment_type" must match the key read in VideoEffectActivityVid.initVidViews. The
     * type must be one of the VideoEffectActivityVid.EFFECT_* values.
     */
    private void startEffectActivity(int fragmentType) {
        Intent intent = new Intent(this, VideoEffectActivityVid.class);
        intent.putExtra("fragment_type", fragmentType);
        // This request code must stay equal to the value checked in onActivityResult, or returning
        // will not reset playback.
        startActivityForResult(intent, 2);
    }

    /**
     * super.onBackPressed is not called, so the back key alone never finishes this screen; leaving
     * depends on the exit dialog.
     */
    @Override
    public void onBackPressed() {
        //prompt user whether confirm to exit.
        showExitVidDialog();
    }

    private void startPreviewActivity() {

    }

    /**
     * Every callback here acts on the static AppProgressDialog opened by the confirm button, so it
     * assumes that dialog is showing.
     */
    VideoGenerateKit.OnGenerateProgressListener onGenerateProgressListener = new VideoGenerateKit.OnGenerateProgressListener() {
        @Override
        public void onProgress(int progress) {
            AppProgressDialog.updateProgress(progress);
        }

        @Override
        public void switch_generate(String type) {
            // Each known stage name swaps the dialog text. Any other string leaves the current
            // text unchanged.
            if (type.equals("filter")) {
                AppProgressDialog.setMessage("生成滤镜中...");
            } else if (type.equals("music")) {
                AppProgressDialog.setMessage("合成音乐中...");
            } else if (type.equals("paster")) {
                AppProgressDialog.setMessage("生成贴纸中...");
            } else if (type.equals("text")) {
                AppProgressDialog.setMessage("生成文字中...");
            } else if (type.equals("paster_text")) {
                AppProgressDialog.setMessage("生成贴纸和文字中...");
            }else if (type.equals("subtitle")) {
                AppProgressDialog.setMessage("生成字幕中...");
            }
        }

        @Override
        public void generateFailer(String path, String string) {
            // The path and message arguments are ignored; failure only closes the dialog and the
            // user stays on the editor.
            AppProgressDialog.onDismiss();
        }

        @Override
        public void generateSuccess(String videopath) {
            AppProgressDialog.onDismiss();
            Intent intent = new Intent();
            // The target is named by a class-name string, so a wrong name compiles and only fails
            // at launch with ActivityNotFoundException.
            intent.setClassName(getActivity(), "com.renrifen.videoeditor.VideoEditSuccessActivityVid");
            intent.putExtra("key1", videopath);
            // The output path goes under key1 and the fixed mode 13 under key2; the receiving
            // screen decides what 13 selects.
            int mode = 13;
            intent.putExtra("key2", mode);
            startActivity(intent);
        }
    };

    KitVideoEdit.OnVideoConfimListener mOnVideoConfimListener = new KitVideoEdit.OnVideoConfimListener() {

        @Override
        public void onButton() {
            // Preview playback is halted first; this listener only stops the preview and shows the
            // dialog, and does not call startGenerate itself.
            mUGCKitVideoEdit.stop();
            AppProgressDialog.showHorizontalDialog(getActivity(), "视频生成中...");
        }
    };


}
