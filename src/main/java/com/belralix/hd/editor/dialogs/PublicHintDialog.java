/*
 * Shows a hint dialog that cannot be cancelled, whose only exit is the textOpen view. Tapping it
 * calls the registered onAgree callback, if there is one, and then dismisses the dialog.
 */
package com.belralix.hd.editor.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belralix.videoclipeditviewtest.R;

public class PublicHintDialog extends Dialog {
    private Context context;
    private OnSmsClickListener onSmsClickListener = null;
    private TextView textTitle = null;
    public PublicHintDialog(Context context) {
        super(context, com.cydadex.libvid.R.style.PublicDialogStyle);
        this.context = context;
        init();
    }

    /**
     * Overloads Dialog.setTitle for String arguments and writes into the layout's textTitle view
     * instead of the window title; init has already found that view.
     */
    public void setTitle(String value){
        textTitle.setText(value);
    }

    private void init() {
        View reViewDialog = getLayoutInflater().inflate(R.layout.dialog_hint, null, false);
        setContentView(reViewDialog);
        // Back presses and outside touches do not close it, so textOpen is the only way out.
        setCancelable(false);
        textTitle = (TextView)reViewDialog.findViewById(R.id.textTitle);
        View textOpen = reViewDialog.findViewById(R.id.textOpen);
        textOpen.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.textOpen) {
                if (onSmsClickListener != null) {
                    onSmsClickListener.onAgree();
                }
            }
            // Dismisses even when no listener is set.
            dismiss();
        }
    };

    public void setOnSmsClickListener(OnSmsClickListener onSmsClickListener) {
        this.onSmsClickListener = onSmsClickListener;
    }

    public interface OnSmsClickListener {
        void onAgree();
    }


}
