/*
 * Static helpers let any caller show a blocking progress dialog, push percentage updates into it
 * and close it, all through one shared field. setProgressStyle, setMessage and setOnCancelListener
 * act on the current dialog, so one of the show methods must run first.
 */
package com.cydadex.libvid.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.cydadex.vidad.AdVidManage;

/**
 * Holds at most one progress dialog at a time in a static field; each show call dismisses the
 * previous dialog before replacing the reference.
 */
public class AppProgressDialog {
    private static ProgressDialog progressDialog = null;

    /**
     * Ignored when no dialog is held, so progress that arrives after onDismiss does nothing.
     */
    public static void updateProgress(int progress){
        if(progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    /**
     * The max is fixed at 100, so updateProgress takes a percentage: 45 fills the bar 45 percent.
     */
    public static void setProgressStyle(int style){
        progressDialog.setProgressStyle(style);
        progressDialog.setMax(100);
    }

    public static void setMessage(String info){
        progressDialog.setMessage(info);
    }

    public static void showHorizontalDialog(Context context, String msg){
        onDismiss();
        progressDialog = new ProgressDialog(context);
        // The style has to be set before show builds the dialog's layout.
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);//点击屏幕或按返回键时，对话框不会消失
        if(!TextUtils.isEmpty(msg)){
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
        // Looked up after show, because the dialog's views only exist once it has been shown. If
        // no bar is found, the AdVidManage call is skipped.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        if(progressBar != null) {
            AdVidManage.getAdManage().isShowAd();
        }
    }

    public static void showDialog(Context context, String msg){
        onDismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);//点击屏幕或按返回键时，对话框不会消失
        if(!TextUtils.isEmpty(msg)){
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }

    /**
     * Same as showDialog but the caller picks cancelability; add a listener with
     * setOnCancelListener after this call.
     */
    public static void showDialog(Context context, String msg, boolean isCancelable) {
        onDismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(isCancelable);
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }

    public static void onDismiss(){
        if(progressDialog != null) {
            // Errors from dismiss, such as a window that is already gone, are swallowed, and the
            // field is cleared either way.
            try {
                progressDialog.dismiss();
            }catch (Exception e){

            }
            progressDialog =null;
        }
    }

    public static void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener){
        progressDialog.setOnCancelListener(onCancelListener);
    }
}
