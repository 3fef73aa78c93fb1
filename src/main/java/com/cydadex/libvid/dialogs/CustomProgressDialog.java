/*
 * Dialog styled with ActivityDialogStyle that shows the dialog_progress layout. It cannot be
 * closed by the back key or an outside tap, so code must dismiss it.
 */
package com.cydadex.libvid.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.cydadex.libvid.R;

public class CustomProgressDialog extends Dialog {
    private Activity context;
    public CustomProgressDialog(Activity context) {
        super(context, R.style.ActivityDialogStyle);
        this.context = context;
        init();
    }

    private void init(){
        // Inflated with no parent, so the layout's root size parameters are not taken from a
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null,false);
        setContentView(view);
        setCancelable(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }
}
