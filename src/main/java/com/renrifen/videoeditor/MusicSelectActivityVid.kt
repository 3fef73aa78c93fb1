/*
 * Lets the user choose a music or dubbing track and returns it to the calling screen as the
 * activity result under "key1". A single tab holds a local music fragment built from the launch
 * intent's record time and edit flag, and select takes the chosen track. Two other routes produce
 * a track: recording dubbing once audio permission is granted, and extracting audio from a picked
 * video. Both come back through REQUEST_CODE_VIDEO_TO_AUDIO. In edit mode a choice is first
 * clipped with FFmpeg, sometimes after a reward ad, and mSelectMusicFileBean carries it across the
 * ad, dialog and clip steps.
 */
package com.renrifen.videoeditor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.renrifen.videoeditor.databinding.ActivityVidMusicSelectTabBinding
import com.renrifen.videoeditor.dialogs.VidMusicClipDialog
import com.renrifen.videoeditor.fragments.VidLocalMusicFragmentVid
import com.renrifen.videoeditor.viewmodel.VidMusicSelectBaseViewModel
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage
import com.garrobex.common.permission.PERMISSION_AUDIO
import com.garrobex.common.permission.PERMISSION_AUDIO_RECORD_MESSAGE
import com.garrobex.common.permission.PERMISSION_AUDIO_RECORD_REFUSE_MESSAGE
import com.cydadex.libvid.adapter.TabPagerAdapter
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.interfaces.AppResultCallback
import com.cydadex.libvid.media.MusicVoicePlayer
import com.cydadex.libvid.permission.PermissionApply
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.StringUtils
import com.cydadex.libvid.utils.ToastUtils
import com.cydadex.vidad.AdVidManage
import com.cydadex.vidad.VidRewardVideoActivity
import com.belralix.hd.editor.media.VideoEditorManage
import com.belralix.hd.editor.model.MusicFileBean
import java.io.File
import java.util.ArrayList

class MusicSelectActivityVid : MTitleVidBaseActivity<VidMusicSelectBaseViewModel, ActivityVidMusicSelectTabBinding>(){
    /**
     * Read from "key1" at launch (0 if absent) and passed unchanged to the local music fragment.
     */
    private var mRecordTime = 0
    /**
     * True only when the launch intent carries "key3" as true. It sends a choice through the ad
     * and clip path instead of returning it at once, and start never sets "key3".
     */
    private var isEditVideoMusic = false
    /**
     * The current choice, shared by select, the ad result, the clip dialog and clipMusic.
     * showMusicClipDialog and onSelect dereference it with !!, so it must be set before either
     * runs.
     */
    private var mSelectMusicFileBean: MusicFileBean? = null
    /**
     * Held only so onDestroy can drop the reference.
     */
    private var mVidMusicClipDialog: VidMusicClipDialog? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts.
     */
    private val pickMedia =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(), ActivityResultCallback<Uri?> {
                // A cancelled pick gives null and does nothing. Otherwise the content Uri becomes
                // a file path for the extraction screen, whose result is handled in
                // onActivityResult.
                if (it != null) {
                    ExtractVideoMusicActivityVid.start(
                        activity,
                        FileUtils.getPath(application, it), REQUEST_CODE_VIDEO_TO_AUDIO
                    )
                }
            })

    override fun systemBarStatusThemeColor(): Int {
        return com.cydadex.libvid.R.color.video_edit_bg
    }

    override fun initVidData() {
        showSuspensionBanner()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vid_music_select_tab
    }

    override fun initVidViews() {
        // The return value is discarded; the call only obtains the shared player instance.
        MusicVoicePlayer.getInstance()
        setViewModel(VidMusicSelectBaseViewModel())
        setToolBarTitle("选择配音")
        mRecordTime = intent.getIntExtra("key1", 0)
        if (intent.hasExtra("key3")) {
            isEditVideoMusic = intent.getBooleanExtra("key3", false)
        }
        // Runs after isEditVideoMusic is read, so the fragment receives the final flag.
        initFragment(mRecordTime)
    }

    /**
     * One label for the one fragment that initFragment adds.
     */
    val tabItem: List<String> = mutableListOf<String>("本地")
    val fragmentList: MutableList<Fragment> = ArrayList()

    private fun initFragment(mRecordTime: Int) {
        fragmentList.add(VidLocalMusicFragmentVid.getInstance(mRecordTime, isEditVideoMusic))
        val adapter =
            TabPagerAdapter(supportFragmentManager, fragmentList, tabItem)
        binding.mViewPager.setAdapter(adapter)
        binding.mTabLayout.setupWithViewPager(binding.mViewPager)
    }

    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnVideoRecord -> {
                    // Asks for the audio permissions first. On grant it releases the shared player
                    // and opens dubbing on the editor's source video, reusing
                    // REQUEST_CODE_VIDEO_TO_AUDIO so the recording is returned like an extracted
                    // track. On refusal it only shows a toast.
                    PermissionApply.applyPermission(
                        activity, PERMISSION_AUDIO_RECORD_MESSAGE,
                        String.format(
                            PERMISSION_AUDIO_RECORD_REFUSE_MESSAGE,
                            StringUtils.getAppName(activity.application)
                        ),
                        object : AppResultCallback<Boolean> {
                            override fun onSuccess(value: String) {
                                MusicVoicePlayer.getInstance().onDestroy()
                                VideoDubbingActivityVid.start(
                                    activity,
                                    VideoEditorManage.getInstance().getProcessParams().getSourceVideoPath(),
                                    REQUEST_CODE_VIDEO_TO_AUDIO
                                )
                            }

                            override fun onProgress(progress: Int) {}
                            override fun onError(msg: String) {
                                ToastUtils.showToast("开启失败，请在设置中开启")
                            }
                        }, *PERMISSION_AUDIO
                    )
                }
                R.id.btnVideoGet -> {
                    //提取配音
                    pickMedia.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                    )
                }
                else -> {}
            }
        }
    }

    override fun setVidListener() {
        // Each button gets its own listener; the class keeps no state, so both behave the same.
        binding.btnVideoGet.setOnClickListener(BtnClickListener())
        binding.btnVideoRecord.setOnClickListener(BtnClickListener())
    }

    private inner class RightBtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    /**
     * Called with the chosen music. The choice is stored first so that the ad result and the clip
     * dialog can read it later. Unless the activity was opened with "key3" set to true, the choice
     * (with the start picked on its wave) is returned at once as "key1", unclipped.
     */
    fun select(musicFileBean: MusicFileBean, isNativeMusic: Boolean) {
        mSelectMusicFileBean = musicFileBean
        if (isEditVideoMusic) {
            // A non-native track while ads are on needs confirmation; a native track, or ads off,
            // goes straight to clipping.
            if (!isNativeMusic && AdVidManage.getAdManage().isShowAd()) {
                val alertDialog = AlertDialog.Builder(this).create()
                // Not cancelable, so the dialog closes only through one of its two buttons.
                alertDialog.setCancelable(false)
                alertDialog.setMessage("亲，在线音乐我们也需要购买，选择在线音乐需要看几秒广告")
                alertDialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    "确定",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            // Playback is paused during the ad and resumed in onActivityResult on
                            // REQUEST_CODE_AD.
                            MusicVoicePlayer.getInstance().pause()
                            VidRewardVideoActivity.start(activity, REQUEST_CODE_AD)
                        }
                    })
                alertDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    "算了",
                    object : DialogInterface.OnClickListener {
                        // Declining keeps the stored choice but returns nothing; the user stays on
                        // this screen.
                        override fun onClick(dialog: DialogInterface, which: Int) {
                        }
                    })
                alertDialog.show()
            } else {
                showMusicClipDialog()
            }
        } else {
            setResult(RESULT_OK, Intent().putExtra("key1", musicFileBean))
            finish()
        }
    }

    private fun showMusicClipDialog() {
        // A fresh dialog is built on every call, so bounds from an earlier clip do not carry over.
        mVidMusicClipDialog = null
        mVidMusicClipDialog = VidMusicClipDialog(activity)
        // The dialog's range is the track length, converted from Long to Int.
        mVidMusicClipDialog!!.setVideoDuration(mSelectMusicFileBean!!.duration.toInt())
        mVidMusicClipDialog!!.show()
        mVidMusicClipDialog!!.setOnSelectClickListener(MusicDialogSelectListener())
    }

    private inner class MusicDialogSelectListener : VidMusicClipDialog.OnSelectClickListener {
        override fun onDissmiss() {}
        override fun onScroll(leftTime: Long, rightTime: Long) {}
        override fun onSelect(leftTime: Long, rightTime: Long) {
            // The bounds are written into the shared bean before clipping, so the returned bean
            // also carries them.
            mSelectMusicFileBean!!.startTime = leftTime
            mSelectMusicFileBean!!.endTime = rightTime
            clipMusic(mSelectMusicFileBean!!)
        }
    }

    /**
     * The parameter shadows the field but is the same object passed from onSelect.
     */
    private fun clipMusic(mSelectMusicFileBean: MusicFileBean) {
        val manage = FFmpegManage.getInstance()
        manage.loadUrlPath(mSelectMusicFileBean.path)
        // Milliseconds become seconds for FFmpeg; for example, 12500 ms gives 12.5.
        val leftTime = mSelectMusicFileBean.getStartTime() / 1000f
        val rightTime = mSelectMusicFileBean.getEndTime() / 1000f
        // The output is named with the current time in milliseconds, so repeated clips in the
        // cache "audio" folder do not overwrite each other.
        val file: File = File(FileUtils.getCacheFilesDir(application, "audio"), System.currentTimeMillis().toString() + ".mp3")
        Log.i("BgMediaPlayer", "裁剪<开始" + leftTime + ">结束" + rightTime + ">时间" + (leftTime - rightTime))
        // The input path must be loaded and the range set before execute runs the job.
        FFmpegManage.getInstance().clip(leftTime, rightTime)
        AppProgressDialog.showDialog(activity, "生成配音...")
        FFmpegManage.getInstance().execute(file.path, object : AppResultCallback<Boolean> {
            override fun onProgress(progress: Int) {
                println("")
            }

            override fun onSuccess(value: String) {
                AppProgressDialog.onDismiss()
                val intent = Intent()
                // value is the path the job reports, so the caller receives the clipped file
                // instead of the source.
                mSelectMusicFileBean.path = (value)
                // The cast picks the Parcelable overload of putExtra.
                intent.putExtra("key1", mSelectMusicFileBean as Parcelable)
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onError(msg: String) {
                // On failure only the progress dialog closes; the activity stays open and the user
                // can clip again.
                AppProgressDialog.onDismiss()
            }
        })
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun isLightThemeIcon(): Boolean {
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful REQUEST_CODE_CHOOSE only releases the player; no result is set.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            MusicVoicePlayer.getInstance().onDestroy()
            return
        }
        // Used by both extraction and dubbing. The path comes in "key1" and the name in "key2",
        // and !! throws if the extras are missing.
        if (requestCode == REQUEST_CODE_VIDEO_TO_AUDIO && resultCode == RESULT_OK) {
            mSelectMusicFileBean = MusicFileBean()
            val outPutPath = data!!.extras!!.getString("key1")
            val displayName = data.extras!!.getString("key2")
            mSelectMusicFileBean!!.path = (outPutPath)
            mSelectMusicFileBean!!.setDisplayName(displayName)
            // The display name also serves as the title; the track is returned unclipped, even in
            // edit mode.
            mSelectMusicFileBean!!.setTitle(displayName)
            val intent = Intent()
            intent.putExtra("key1", mSelectMusicFileBean as Parcelable?)
            setResult(RESULT_OK, intent)
            finish()
            return
        }
        // After a completed ad the stored choice goes on to the clip dialog; a failed or cancelled
        // ad leaves the screen unchanged.
        if (requestCode == REQUEST_CODE_AD && resultCode == RESULT_OK) {
            MusicVoicePlayer.getInstance().play()
            showMusicClipDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mVidMusicClipDialog = null
        // Releases the shared player when the screen goes away, however it was left.
        MusicVoicePlayer.getInstance().onDestroy()
    }

    companion object {
        /**
         * These codes tell the results apart in onActivityResult; the video picker result does not
         * use them.
         */
        const val REQUEST_CODE_VIDEO_TO_AUDIO = 2
        const val REQUEST_CODE_CHOOSE = 1
        const val REQUEST_CODE_AD = 3
        /**
         * Puts the record time under "key1", which initVidViews reads back.
         */
        fun start(activity: Activity, mRecordTime: Int, requestCode: Int) {
            val intent = Intent()
            intent.putExtra("key1", mRecordTime)
            intent.setClass(activity, MusicSelectActivityVid::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
