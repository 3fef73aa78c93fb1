/*
 * Holds typed references to the two views of the item_pay_svip_treatment layout: an icon ImageView
 * and a name TextView. inflate builds the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() to deprecated ones that take the component explicitly. The
 * inflate(inflater, parent, false) form suits building one item at a time.
 */
package com.renrifen.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.R;

@SuppressWarnings("unchecked")
public abstract class ItemPaySvipTreatmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageTreatmentIcon;

    @NonNull
    public final TextView textVipTreatmentName;

    /**
     * The subclass passes the icon and name views in this order after finding and casting them.
     */
    protected ItemPaySvipTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageTreatmentIcon
        , TextView textVipTreatmentName
    ) {
        // Superclass stores root and component first; the final fields are set afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageTreatmentIcon = imageTreatmentIcon;
        this.textVipTreatmentName = textVipTreatmentName;
    }

    @NonNull
    public static ItemPaySvipTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaySvipTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that inflateInternal builds for item_pay_svip_treatment, typed by
        // the generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_pay_svip_treatment, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPaySvipTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaySvipTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_pay_svip_treatment, null, false, component);
    }
    @NonNull
    public static ItemPaySvipTreatmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaySvipTreatmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast needed because the superclass bind returns a plain ViewDataBinding.
        return (ItemPaySvipTreatmentBinding)bind(component, view, R.layout.item_pay_svip_treatment);
    }

}
