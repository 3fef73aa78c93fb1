/*
 * Opens a document path passed in the "key1" extra and, on a button press, converts the text read
 * from that file into a PDF in the "words" system directory. initFile only prepares a temp
 * directory on external storage and builds a Bundle holding the file and temp paths. Conversion
 * runs on a plain background thread. handler, created along with this activity on the main thread,
 * posts the dialog dismissal and the result toast back to the UI.
 */
package com.renrifen.videoeditor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View

import com.renrifen.videoeditor.databinding.ActivityWordFilePreviewBinding
import com.renrifen.videoeditor.media.PDFUtil
import com.renrifen.videoeditor.viewmodel.WordPreviewViewModel
import com.cydadex.libvid.base.MTitleVidBaseActivity
import com.cydadex.libvid.dialogs.AppProgressDialog
import com.cydadex.libvid.utils.FileUtils
import com.cydadex.libvid.utils.ToastUtils

import java.io.File

import kotlin.jvm.JvmStatic

class WordPreviewActivity : MTitleVidBaseActivity<WordPreviewViewModel, ActivityWordFilePreviewBinding>() {
    private val handler = Handler()
    /**
     * Filled in initVidViews; appending "" to the nullable extra turns a missing value into the
     * text "null" rather than null.
     */
    private var mFilePath = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_word_file_preview
    }

    override fun initVidViews() {
        mFilePath = (intent.getStringExtra("key1") + "")
        setViewModel(WordPreviewViewModel())
        initFile()
    }

    override fun initVidData() {

    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    /**
     * Returns the text after the last dot: "report.docx" gives "docx", while a name with no dot or
     * with a trailing dot gives "".
     */
    private fun getFileType(paramString: String): String {
        if (TextUtils.isEmpty(paramString)) {
            return ""
        }
        val i = paramString.lastIndexOf('.')
        return if (i > -1) {
            paramString.substring(i + 1)
        } else {
            ""
        }
    }

    private fun initFile() {
        val tbsReaderTemp =
            Environment.getExternalStorageDirectory().toString() + File.separator + "TbsReaderTemp"
        val file = File(tbsReaderTemp)
        // mkdir creates only the last path level, so this relies on the external storage root
        // already existing.
        if (!file.exists()) {
            file.mkdir()
        }
        val bundle = Bundle()
        bundle.putString("filePath", mFilePath)
        bundle.putString("tempPath", tbsReaderTemp)
    }

    fun onBtnClick(v: View) {
        // The progress dialog is dismissed from the thread's result, posted back to this screen.
        AppProgressDialog.showDialog(getActivity(), "转换中...")
        // Names the output by the current time in milliseconds, so each conversion gets its own
        // file unless two start in the same millisecond.
        val file = File(FileUtils.getSystemDir("words"), System.currentTimeMillis().toString() + ".pdf")
        Thread(object : Runnable {
            override fun run() {
                val done = try {
                    PDFUtil.writePdf(PDFUtil.readText(File(mFilePath)), file)
                    true
                } catch (e: Exception) {
                    // A failed read or write deletes the partly written PDF and reports failure
                    // through done, so the toast shows the failure message.
                    file.delete()
                    false
                }
                handler.post {
                    AppProgressDialog.onDismiss()
                    ToastUtils.showToast(if (done) "已保存到" + file.path else "转换失败")
                }
            }
        }).start()
    }


    override fun setVidListener() {

    }

    companion object {
        @JvmStatic
        fun start(context: Context, path: String) {
            val intent = Intent(context, WordPreviewActivity::class.java).putExtra("key1", path)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
