/*
 * Shows TreatmentItem entries as rows built from the item_pay_svip_treatment layout.
 * onCreateViewHolder inflates the layout through the base class's inflate helper and stores the
 * binding on the holder, and onBindViewHolder reads that binding back to fill in each item's name
 * and icon.
 */
package com.renrifen.videoeditor.adapter;

import android.view.ViewGroup;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.databinding.ItemPaySvipTreatmentBinding;
import com.renrifen.videoeditor.model.TreatmentItem;
import com.cydadex.libvid.adapter.BaseAdapter;
import com.cydadex.libvid.adapter.ViewHolder;

public class PaySVipTreatmentAdapter extends BaseAdapter<TreatmentItem> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPaySvipTreatmentBinding binding = (ItemPaySvipTreatmentBinding) inflate(parent.getContext(), R.layout.item_pay_svip_treatment);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        // The binding is kept on the holder so onBindViewHolder can fetch and cast it instead of
        // looking views up again.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemPaySvipTreatmentBinding binding = (ItemPaySvipTreatmentBinding) holder.getBinding();
        binding.textVipTreatmentName.setText(mData.get(position).name);
        binding.imageTreatmentIcon.setImageResource(mData.get(position).iconId);
        binding.executePendingBindings();
    }
}
