/*
 * Bottom sheet offering camera, gallery and cancel choices. A tap first closes the sheet, then
 * reports to the listener: 0 for camera, 1 for gallery, onDissmiss for cancel. Every constructor
 * runs init, and the sheet ignores the back key and outside taps.
 */
package com.cydadex.libvid.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cydadex.libvid.R;
import com.cydadex.libvid.databinding.DialogImageSelectBinding;

public class ImageSelectDialog extends BottomSheetDialog {

    public ImageSelectDialog(Context context) {
        super(context);
        init(context);
    }

    public ImageSelectDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected ImageSelectDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * These field initializers, and mClickListner below, run right after super() and before the
     * constructor body. So mClickListner is already set when init attaches it to the views.
     */
    private OnSelectClickListener mOnSelectClickListener = null;
    private DialogImageSelectBinding binding = null;
    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_image_select, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.textCancel.setOnClickListener(mClickListner);
        binding.textCamera.setOnClickListener(mClickListner);
        binding.textGallery.setOnClickListener(mClickListner);
        // Has to follow setContentView, which places the root inside the sheet container whose
        // view holds the BottomSheetBehavior.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Each time the dialog is dismissed, the sheet is put back in its collapsed state.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    private View.OnClickListener mClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The sheet closes before the listener runs, so work started by the listener happens
            // after the dialog is gone. It also closes when no listener is set.
            dismiss();
            if(mOnSelectClickListener != null){
                int id = view.getId();
                if (id == R.id.textGallery) {
                    mOnSelectClickListener.onItemClick(1);
                } else if (id == R.id.textCamera) {
                    mOnSelectClickListener.onItemClick(0);
                } else if (id == R.id.textCancel) {
                    mOnSelectClickListener.onDissmiss();
                }
            }
        }
    };

    public interface OnSelectClickListener{
        void onItemClick(int position);
        void onDissmiss();
    }

    /**
     * Can be set any time before a tap; passing null stops the callbacks, though the sheet still
     * closes.
     */
    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener){
        mOnSelectClickListener = onSelectClickListener;
    }
}
