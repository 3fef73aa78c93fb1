/*
 * Lets the user pick local media and hands the first pick to an editing screen chosen by an
 * operation type. The type arrives as an intent extra in start and is read in onCreate. Local
 * media loads asynchronously into a three-column grid. Tapping an item appends it to a horizontal
 * strip of chosen files, and onClickNext routes the strip's first file by mType. addKeyframe wraps
 * an FFmpegManage call with a progress dialog and reports the output path through
 * VideoKeyintCallBacks.
 */
package com.renrifen.videoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.renrifen.videoeditor.adapter.VidMediaFileAdapter;
import com.renrifen.videoeditor.media.VidMediaUtils;
import com.renrifen.videoeditor.model.VidMediaFile;
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage;
import com.cydadex.libvid.dialogs.AppProgressDialog;
import com.cydadex.libvid.interfaces.AppResultCallback;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.ToastUtils;
import com.belralix.hd.editor.VideoEffectActivityVid;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.media.VideoEditorManage;

import java.io.File;
import java.util.List;

public class MediaSelectActivity extends AppCompatActivity implements
        VidMediaFileAdapter.OnItemClickListener {
    private RecyclerView mMediaRecyclerView;
    private VidMediaFileAdapter mMediaChosenAdapter;
    private RecyclerView mMediaChosenView;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Read from the intent, or -1 when absent; a type that no branch of onClickNext matches leaves
     * the user on this screen.
     */
    private int mType;
    public final static String TYPE = "operation_type"; //操作类型
    public final static int TYPE_menuQuShiYing = 0x0001;//去除水印
    public final static int TYPE_menuJianJi = 0x0002;//裁剪
    public final static int TYPE_menuDuanShiPingQuSuiYing = 0x0005;
    public final static int TYPE_menuTianJiaSuiYing = 0x0006;//视频增加水印
    public final static int TYPE_menuShiPingHeCheng = 0x0009;//视频合成
    public final static int TYPE_menuShiPingPingTu = 0x000F;//视频拼接
    public final static int TYPE_menuXiuGaiMd5 = 0x000C;//修改MD5
    public final static int TYPE_menuGaiShengJiShu = 0x0012;//变声


    /**
     * Callers pass one of the TYPE_ constants; onClickNext acts only on 0x0001, 0x0002, 0x0006 and
     * 0x0012.
     */
    public static void start(Activity context, int type) {
        Intent intent = new Intent();
        intent.putExtra(TYPE, type);
        intent.setClass(context, MediaSelectActivity.class);
        context.startActivity(intent);
    }

    public static final int GRID_ITEM_COUNT = 3; //每行三个网格显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vid_media_select);
        initStatusBar(com.cydadex.libvid.R.color.video_edit_bg, false);
        mType = getIntent().getIntExtra(TYPE, -1);
        mMediaRecyclerView = findViewById(R.id.media_recycleView);
        mGridLayoutManager = new GridLayoutManager(this, GRID_ITEM_COUNT);

        mMediaRecyclerView.setLayoutManager(mGridLayoutManager);
        mMediaChosenView = findViewById(R.id.media_choosed_view);
        // Chosen files run left to right in one horizontal row.
        mMediaChosenView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false));
        getLocalMedia();
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickNext(View view) {
        // A null chosen adapter means nothing has been tapped yet, which gives the same toast as
        // an empty list.
        if (mMediaChosenAdapter == null
                || mMediaChosenAdapter.getMediaFiles() == null
                || mMediaChosenAdapter.getMediaFiles().isEmpty()) {
            ToastUtils.showToast(getString(com.cydadex.libvid.R.string.choose_video_string));
            return;
        }
        // Only the first chosen file is used, however many were picked.
        final String path = mMediaChosenAdapter.getMediaFiles().get(0).getPath();
        // Set for every type before branching; the crop and voice branches also set the source
        // path.
        VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(path);
        if (mType == TYPE_menuQuShiYing) {
            WatermarkClearActivityVid.Companion.start(this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
            // Each matched branch finishes this screen after starting the next, so Back does not
            // return here.
            finish();
        } else if (mType == TYPE_menuJianJi) {
            VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(path);
            VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(path);
            VideoEditActivity.Companion.start(this, path);//剪辑
            finish();
        } else if (mType == TYPE_menuTianJiaSuiYing) {
            VideoGraffitiActivityVid.Companion.start(this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
            finish();
        } else if (mType == TYPE_menuGaiShengJiShu) {
            VideoEditorManage.getInstance().getProcessParams().setOriginalVideoPath(path);
            VideoEditorManage.getInstance().getProcessParams().setSourceVideoPath(path);
            VideoEditorManage.getInstance().setEditMusic(true);
            VideoEditerSDK.getInstance().setVideoSourse(path);
            VideoEditerSDK.getInstance().cacheThumbbail(path);
            VideoEffectActivityVid.start(this, 1);
            finish();
        }
    }

    /**
     * Result of addKeyframe: success gets the output path string, and error carries nothing.
     */
    private interface VideoKeyintCallBacks {
        void success(String outPutFile);

        void error();
    }

    /**
     * Shows a horizontal progress dialog, re-encodes into edit_video.mp4 under the app's cached
     * videos directory and forwards percent updates to the dialog; both outcomes dismiss the
     * dialog before calling back.
     */
    private void addKeyframe(String path, VideoKeyintCallBacks mVideoKeyintCallBacks) {
        AppProgressDialog.showHorizontalDialog(this, "解码中...");
        File cacheEditVideoPath = FileUtils.getCacheFilesDir(this.getApplication(), "videos");
        File outPutPath = new File(cacheEditVideoPath, "edit_video.mp4");
        // Removes output from an earlier run; the boolean result is not checked.
        outPutPath.delete();
        FFmpegManage.getInstance().addKeyframe(path, 10, outPutPath.getPath(), new AppResultCallback<Boolean>() {
            @Override
            public void onSuccess(String value) {
                AppProgressDialog.onDismiss();
                mVideoKeyintCallBacks.success(value);
            }

            @Override
            public void onProgress(int percent) {
                AppProgressDialog.updateProgress(percent);
            }

            @Override
            public void onError(String msg) {
                AppProgressDialog.onDismiss();
                ToastUtils.showToast("解码失败!");
                mVideoKeyintCallBacks.error();
            }
        });
    }

    private void getLocalMedia() {
        // The callback is handled as if it can run off the main thread and repeatedly: UI work
        // goes through runOnUiThread, and batches after the first are appended.
        VidMediaUtils.getLocalMedia(getApplicationContext(), 1,
                new VidMediaUtils.LocalMediaCallback() {
                    @Override
                    public void onLocalMediaFileUpdate(final List<VidMediaFile> mediaFiles) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mVidMediaFileAdapter == null) {
                                    // Mode 0 is the grid adapter, while the chosen strip uses mode
                                    // 1; taps on grid items reach onMediaItemClicked.
                                    mVidMediaFileAdapter = new VidMediaFileAdapter(
                                            MediaSelectActivity.this, 0, mediaFiles);
                                    mVidMediaFileAdapter.setOnItemClickListener(MediaSelectActivity.this);
                                    mMediaRecyclerView.setAdapter(mVidMediaFileAdapter);
                                } else {
                                    mVidMediaFileAdapter.addMediaFiles(mediaFiles);
                                }
                            }
                        });
                    }
                });
    }

    private VidMediaFileAdapter mVidMediaFileAdapter;

    @Override
    public void onMediaItemClicked(VidMediaFile videoFile, final int selectType) {
        // Created lazily in mode 1 on the first tap, so onClickNext sees null until then.
        if (mMediaChosenAdapter == null) {
            mMediaChosenAdapter = new VidMediaFileAdapter(this, 1);
            mMediaChosenView.setAdapter(mMediaChosenAdapter);
        }
        mMediaChosenAdapter.addMediaFile(videoFile);
        // Scrolls to the newest entry: with three files chosen, size 3 gives position 2.
        mMediaChosenView.smoothScrollToPosition(mMediaChosenAdapter.getMediaFiles().size() - 1);
    }

    /**
     * Fits content below the status bar, paints the status and navigation bars the same color, and
     * uses dark icons and font only when isLightMode is true.
     */
    public void initStatusBar(int bgColor, boolean isLightMode) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(bgColor)
                .navigationBarDarkIcon(isLightMode)
                .navigationBarColor(bgColor)
                .statusBarDarkFont(isLightMode, 0.2f).init();
    }
}
