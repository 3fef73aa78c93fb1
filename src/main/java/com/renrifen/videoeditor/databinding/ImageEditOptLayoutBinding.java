/*
 * Holds typed references to the fourteen views of the image edit options layout: cancel and done
 * texts, a seek bar, a ViewSwitcher with a color group and radio, undo, text and gallery buttons,
 * a mode RadioGroup with doodle and mosaic buttons, a sub-panel LinearLayout, and the root
 * linearControl. The static inflate methods build image_edit_opt_layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each
 * non-deprecated overload passes DataBindingUtil.getDefaultComponent() to a deprecated one that
 * takes the component explicitly.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

@SuppressWarnings("unchecked")
public abstract class ImageEditOptLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton btnGrally;

    @NonNull
    public final android.widget.ImageButton btnText;

    @NonNull
    public final android.widget.ImageButton btnUndo;

    @NonNull
    public final com.renrifen.videoeditor.graffiti.view.VidIMGColorGroup cgColors;

    @NonNull
    public final com.renrifen.videoeditor.graffiti.view.VidIMGColorRadio crRed;

    @NonNull
    public final android.widget.LinearLayout layoutOpSub;

    /**
     * Root of the layout, taken from slot 0 of the subclass's bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout linearControl;

    @NonNull
    public final android.widget.SeekBar mDoodleSeekBar;

    @NonNull
    public final android.widget.RadioButton rbDoodle;

    @NonNull
    public final android.widget.RadioButton rbMosaic;

    @NonNull
    public final android.widget.RadioGroup rgModes;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvDone;

    @NonNull
    public final android.widget.ViewSwitcher vsOpSub;

    /**
     * Parameters run in string order of the field names (btnGrally, btnText, btnUndo, cgColors and
     * so on), and the subclass must pass the views already cast in this order.
     */
    protected ImageEditOptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnGrally
        , android.widget.ImageButton btnText
        , android.widget.ImageButton btnUndo
        , com.renrifen.videoeditor.graffiti.view.VidIMGColorGroup cgColors
        , com.renrifen.videoeditor.graffiti.view.VidIMGColorRadio crRed
        , android.widget.LinearLayout layoutOpSub
        , android.widget.LinearLayout linearControl
        , android.widget.SeekBar mDoodleSeekBar
        , android.widget.RadioButton rbDoodle
        , android.widget.RadioButton rbMosaic
        , android.widget.RadioGroup rgModes
        , android.widget.TextView tvCancel
        , android.widget.TextView tvDone
        , android.widget.ViewSwitcher vsOpSub
    ) {
        // Root and component go to ViewDataBinding before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGrally = btnGrally;
        this.btnText = btnText;
        this.btnUndo = btnUndo;
        this.cgColors = cgColors;
        this.crRed = crRed;
        this.layoutOpSub = layoutOpSub;
        this.linearControl = linearControl;
        this.mDoodleSeekBar = mDoodleSeekBar;
        this.rbDoodle = rbDoodle;
        this.rbMosaic = rbMosaic;
        this.rgModes = rgModes;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.vsOpSub = vsOpSub;
    }

    @NonNull
    public static ImageEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding built for it, typed by the
        // generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_edit_opt_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ImageEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false inflates the layout standalone.
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_edit_opt_layout, null, false, component);
    }
    @NonNull
    public static ImageEditOptLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageEditOptLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind returns a plain ViewDataBinding for the view and layout id, so it is
        // cast here.
        return (ImageEditOptLayoutBinding)bind(component, view, R.layout.image_edit_opt_layout);
    }

}
