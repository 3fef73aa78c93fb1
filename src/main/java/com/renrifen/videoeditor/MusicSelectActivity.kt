/*
 * Lets the user choose a soundtrack and returns it to the caller as a MusicFileBean under extra
 * "key1". The screen shows one pager tab holding LocalMusicFragment and two buttons: one records a
 * dub and one extracts audio from a picked video. Both routes come back through onActivityResult
 * with REQUEST_CODE_VIDEO_TO_AUDIO. In video-music edit mode, select() stores the chosen bean, may
 * first require a reward ad, and then opens MusicClipDialog. The chosen range is cut by
 * FFmpegManage into a cached mp3, and that file's path is returned. mSelectMusicFileBean is the
 * shared state, and it must be set before the clip dialog or its listener run.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.renrifen.videoeditor.databinding.ActivityMusicSelectTabBinding
import com.renrifen.videoeditor.dialogs.MusicClipDialog
import com.renrifen.videoeditor.fragments.LocalMusicFragment
import com.renrifen.videoeditor.viewmodel.MusicSelectViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.garrobex.common.permission.PERMISSION_AUDIO
import com.garrobex.common.permission.PERMISSION_AUDIO_RECORD_MESSAGE
import com.garrobex.common.permission.PERMISSION_AUDIO_RECORD_REFUSE_MESSAGE
import com.cydadex.ad.AdManage
import com.cydadex.ad.RewardVideoActivity
import com.cydadex.library.adapter.TabPagerAdapter
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.dialogs.AppProgressDialog
import com.cydadex.library.interfaces.AppResultCallback
import com.cydadex.library.media.MusicVoicePlayer
import com.cydadex.library.permission.PermissionApply
import com.cydadex.library.utils.FileUtils
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.media.VideoEditorManage
import com.belralix.hd.editor.model.MusicFileBean
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File

/**
 * 音乐选择页：本地音乐 tab，提取视频配音，录音
 */
class MusicSelectActivity : MTitleBaseActivity<MusicSelectViewModel, ActivityMusicSelectTabBinding>() {
    /**
     * Tab titles, handed to TabPagerAdapter together with fragmentList in initFragment.
     */
    val tabItem: MutableList<String> = mutableListOf("本地")
    val fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Written by select() or by a returned result, then read with !! by showMusicClipDialog and
     * MusicDialogSelectListener.
     */
    private var mSelectMusicFileBean: MusicFileBean? = null
    /**
     * Read only from extra "key3" in initViews; select() does nothing beyond storing the bean
     * while this is false.
     */
    private var isEditVideoMusic: Boolean = false
    /**
     * Taken from extra "key1", defaulting to 0, and forwarded to LocalMusicFragment.
     */
    private var mRecordTime = 0


    /**
     * These codes let onActivityResult tell results apart; dubbing and extraction share
     * REQUEST_CODE_VIDEO_TO_AUDIO because both reply with the same "key1" path and "key2" name
     * extras.
     */
    companion object {
        const val REQUEST_CODE_CHOOSE = 1
        const val REQUEST_CODE_VIDEO_TO_AUDIO = 2
        const val REQUEST_CODE_AD = 3
        /**
         * The caller gets the chosen MusicFileBean in its own onActivityResult under the
         * requestCode it passed here.
         */
        fun start(activity: Activity, mRecordTime: Int, requestCode: Int) {
            val intent = Intent()
            intent.putExtra("key1", mRecordTime)
            intent.setClass(activity, MusicSelectActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_music_select_tab
    }

    override fun initViews() {
        MusicVoicePlayer.getInstance();
        viewModel = MusicSelectViewModel()
        setToolBarTitle("选择配音")
        mRecordTime = intent.getIntExtra("key1", 0)
        if (intent.hasExtra("key3")) {
            isEditVideoMusic = intent.getBooleanExtra("key3", false)
        }
        initFragment(mRecordTime)
    }


    /**
     * The parameter shadows the field of the same name and carries the same value.
     */
    private fun initFragment(mRecordTime: Int) {
        fragmentList.add(LocalMusicFragment.getInstance(mRecordTime, isEditVideoMusic))

        val adapter = TabPagerAdapter(supportFragmentManager, fragmentList, tabItem)
        binding.mViewPager.adapter = adapter
        binding.mTabLayout.setupWithViewPager(binding.mViewPager)
    }


    override fun initData() {
        showSuspensionBanner()
    }

    override fun setListener() {
        // A single listener class serves both buttons and dispatches on the view id.
        binding.btnVideoGet.setOnClickListener(BtnClickListener())
        binding.btnVideoRecord.setOnClickListener(BtnClickListener())
    }

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.id == binding.btnVideoRecord.id) {
                // On a permission grant, playback is released and the editor's source video path
                // goes to VideoDubbingActivity; on refusal, only a toast is shown.
                PermissionApply.applyPermission(activity,
                        PERMISSION_AUDIO_RECORD_MESSAGE,
                        String.format(PERMISSION_AUDIO_RECORD_REFUSE_MESSAGE, StringUtils.getAppName(activity.application)),
                        object : AppResultCallback<Boolean> {
                            override fun onSuccess(value: String) {
                                MusicVoicePlayer.getInstance().onDestroy();
                                val path = VideoEditorManage.getInstance().getProcessParams().getSourceVideoPath();
                                VideoDubbingActivity.start(activity, path, REQUEST_CODE_VIDEO_TO_AUDIO)
                            }

                            override fun onError(msg: String) {
                                ToastUtils.showToast("开启失败，请在设置中开启")
                            }

                            override fun onProgress(value: Int) {}

                        }, *PERMISSION_AUDIO)
            } else if (v.id == binding.btnVideoGet.id) {
                // Opens a video-only picker with single selection and camera capture off; the pick
                // arrives under REQUEST_CODE_CHOOSE.
                Matisse.from(activity)
                        .choose(MimeType.ofVideo())
                        .showSingleMediaType(true)
                        .capture(false)
                        .captureStrategy(CaptureStrategy(true, "PhotoPicker"))
                        .countable(true)
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.8f)
                        .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                        .imageEngine(GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE)
            }
        }
    }

    private inner class RightBtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {

        }
    }


    /**
     * Results other than RESULT_OK fall through every branch, so the activity just stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            MusicVoicePlayer.getInstance().onDestroy();
            // maxSelectable(1) leaves one Uri, so index 0 is the pick; it is turned into a file
            // path for extraction.
            val mSelectValue = Matisse.obtainResult(data)
            ExtractVideoMusicActivity.start(activity, FileUtils.getPath(application, mSelectValue[0]), REQUEST_CODE_VIDEO_TO_AUDIO)
        } else if (requestCode == REQUEST_CODE_VIDEO_TO_AUDIO && resultCode == Activity.RESULT_OK) {
            // Expects extras "key1" (the audio path) and "key2" (the file name); the !! calls
            // throw if the data or its extras are absent. The name fills both displayName and
            // title.
            mSelectMusicFileBean = MusicFileBean()
            mSelectMusicFileBean!!.path = data!!.extras!!.getString("key1")
            val outputFileName = data.extras!!.getString("key2")
            mSelectMusicFileBean!!.displayName = outputFileName
            mSelectMusicFileBean!!.title = outputFileName
            val intent = Intent()
            intent.putExtra("key1", mSelectMusicFileBean!!)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (requestCode == REQUEST_CODE_AD && resultCode == Activity.RESULT_OK) {
            // After the ad reports success, this resumes the playback paused in select()'s dialog,
            // then continues to clipping.
            MusicVoicePlayer.getInstance().play();
            showMusicClipDialog()
        }
    }


    private var mMusicClipDialog: MusicClipDialog? = null
    override fun onDestroy() {
        super.onDestroy()
        // Drops the dialog reference and releases the player singleton along with the activity.
        mMusicClipDialog = null
        MusicVoicePlayer.getInstance().onDestroy();
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    /**
     * 设置配音，仅在编辑视频配音时生效：
     * 在线音乐在显示广告时需先看广告，其余情况直接进入裁剪
     */
    fun select(musicFileBean: MusicFileBean, isNativeMusic: Boolean) {
        // The bean is kept even outside edit mode; the clip path starts only when isEditVideoMusic
        // is true.
        mSelectMusicFileBean = musicFileBean
        if (isEditVideoMusic) {
            // A reward ad is required only for non-native music while AdManage reports ads as
            // shown; otherwise clipping starts at once.
            if (!isNativeMusic && AdManage.getAdManage().isShowAd()) {
                //在线音乐
                val dialog = AlertDialog.Builder(this).create();
                // The dialog cannot be cancelled, so the user must pick a button; the negative
                // button only closes it.
                dialog.setCancelable(false)
                dialog.setMessage("亲，在线音乐我们也需要购买，选择在线音乐需要看几秒广告")
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        MusicVoicePlayer.getInstance().pause();
                        RewardVideoActivity.start(activity, REQUEST_CODE_AD)
                    }
                })
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "算了", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {

                    }
                })
                dialog.show()
            } else {
                showMusicClipDialog()
            }
        }
    }

    /**
     * A fresh dialog is built on every call, sized to the selected bean's duration; this call
     * needs mSelectMusicFileBean to be non-null.
     */
    private fun showMusicClipDialog() {
        mMusicClipDialog = null
        mMusicClipDialog = MusicClipDialog(activity)
        mMusicClipDialog!!.setVideoDuration(mSelectMusicFileBean!!.duration)
        mMusicClipDialog!!.show()
        mMusicClipDialog!!.setOnSelectClickListener(MusicDialogSelectListener())
    }

    private inner class MusicDialogSelectListener : MusicClipDialog.OnSelectClickListener {
        override fun onScroll(leftTime: Long, rightTime: Long) {

        }

        /**
         * The range bounds arrive in milliseconds and are stored on the bean before clipClipping
         * starts.
         */
        override fun onSelect(leftTime: Long, rightTime: Long) {
            mSelectMusicFileBean!!.startTime = leftTime
            mSelectMusicFileBean!!.endTime = rightTime
            clipMusic(mSelectMusicFileBean!!)
        }

        override fun onDissmiss() {

        }
    }

    /**
     * 开始裁剪音乐
     */
    private fun clipMusic(musicFileBean: MusicFileBean) {
        // Configures the FFmpegManage singleton in sequence before execute runs: the input path,
        // then the clip range, then the output file.
        val fFmpegManage: FFmpegManage = FFmpegManage.getInstance()
        fFmpegManage.loadUrlPath(musicFileBean.path);
        //毫秒转换为秒
        var audioLeftTime = (musicFileBean.startTime / 1000f)
        var audioRightTime = (musicFileBean.endTime / 1000f)
        // The output goes to the app's "audio" cache directory, named by the current time in
        // milliseconds.
        val outputFile = File(FileUtils.getCacheFilesDir(application, "audio"), "${System.currentTimeMillis()}.mp3") //输出文件的路径
        Log.i("BgMediaPlayer", "裁剪<开始${audioLeftTime}>结束${audioRightTime}>时间${audioLeftTime - audioRightTime}")
        FFmpegManage.getInstance().clip(audioLeftTime, audioRightTime)
        AppProgressDialog.showDialog(activity, "生成配音...");
        FFmpegManage.getInstance().execute(outputFile.path, object : AppResultCallback<Boolean?> {
            // The bean's path is replaced with the path FFmpeg reports, and the bean is returned
            // to the caller before finishing.
            override fun onSuccess(musicPath: String) {
                AppProgressDialog.onDismiss()
                val intent = Intent()
                musicFileBean.path = musicPath
                intent.putExtra("key1", musicFileBean)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onProgress(progress: Int) {
                println("")
            }

            // On failure, only the progress dialog is closed; the activity stays open and the bean
            // keeps its original path.
            override fun onError(msg: String) {
                AppProgressDialog.onDismiss()
            }

        })

    }

}
