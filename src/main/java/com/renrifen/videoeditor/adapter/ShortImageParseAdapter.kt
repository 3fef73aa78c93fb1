/*
 * Shows a list of image URL strings as rounded-corner covers. Each holder inflates
 * item_short_image_parse, and each bind loads mData[position] into imageCover with a library
 * placeholder image.
 */
package com.renrifen.videoeditor.adapter

import android.view.ViewGroup

import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.databinding.ItemShortImageParseBinding
import com.cydadex.libvid.adapter.BaseAdapter
import com.cydadex.libvid.adapter.ViewHolder
import com.cydadex.libvid.image.ImageLoader

class ShortImageParseAdapter : BaseAdapter<String>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = inflate(parent.context, R.layout.item_short_image_parse)
        val holder= ViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding=holder.binding as ItemShortImageParseBinding
        ImageLoader.displayFilletImage(binding.imageCover, mData[position], com.cydadex.libvid.R.mipmap.defultdang)
        // executePendingBindings applies the binding right away instead of waiting for the next
        // frame.
        binding.executePendingBindings()
    }
}
