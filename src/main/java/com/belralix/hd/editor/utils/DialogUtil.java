/*
 * Shows a one-button tip dialog. It inflates a layout, fills its title and message views, and
 * wires the button to close the dialog before passing the click on to an optional listener.
 */
package com.belralix.hd.editor.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydadex.libvid.R;

public class DialogUtil {

    public static void showDialog(Context context, String title, String msg, final View.OnClickListener listener) {
        // The theme comes from the library's resources, while the layout and view ids come from
        // the app module's R class.
        final Dialog dialog = new Dialog(context, R.style.PublicDialogStyle);

        View rootView = LayoutInflater.from(context).inflate(com.belralix.videoclipeditviewtest.R.layout.dialog_ugc_tip, null);
        dialog.setContentView(rootView);

        TextView tvTitle = (TextView) dialog.findViewById(com.belralix.videoclipeditviewtest.R.id.tv_title);
        TextView tvMsg = (TextView) dialog.findViewById(com.belralix.videoclipeditviewtest.R.id.tv_msg);
        Button btnOk = (Button) dialog.findViewById(com.belralix.videoclipeditviewtest.R.id.btn_ok);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so the listener runs after it is gone, and a null
                // listener just closes it.
                dialog.dismiss();

                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        dialog.show();
    }
}
