/*
 * Binds each RecognizeItem to an inflated item_recognize_history row, filling time, title and
 * content text and choosing a type label and cover image by recognize_type. Clicks on the more
 * icon and on the whole row are passed to the optional listener, so nothing happens while it is
 * null.
 */
package com.renrifen.videoeditor.adapter

import android.view.ViewGroup

import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.databinding.ItemRecognizeHistoryBinding
import com.cydadex.libvid.adapter.BaseAdapter
import com.cydadex.libvid.adapter.ViewHolder
import com.cydadex.libvid.image.ImageLoader
import com.belralix.hd.editor.enums.RecognizeType
import com.belralix.hd.editor.model.RecognizeItem

class RecognizeHistoryAdapter : BaseAdapter<RecognizeItem>() {
    var mOnRecognizeHistoryItenListener : OnRecognizeHistoryItenListener?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = inflate(parent.context, R.layout.item_recognize_history)
        val holder= ViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding=holder.binding as ItemRecognizeHistoryBinding
        val item=mData[position]
        binding.textTime.text=item.createTime
        binding.textTitle.text=item.recognize_title
        binding.textContent.text=item.recognize_content
        // Online items use video_conver_image_url as the cover, and any other type falls back to
        // the source video URL as its cover.
        if (item.recognize_type==RecognizeType.online){
            binding.textRecognizeType.text="在线"
            ImageLoader.displayImage(binding.imageCover,item.video_conver_image_url)
        }else{
            binding.textRecognizeType.text="本地"
            ImageLoader.displayImage(binding.imageCover,item.recognize_source_video_url)
        }

        // Listeners are reassigned on every bind, so a recycled holder reports the item and
        // position from its latest bind.
        binding.imageMore.setOnClickListener {
            mOnRecognizeHistoryItenListener?.more(it,item,position)
        }
        binding.itemLayout.setOnClickListener {
            mOnRecognizeHistoryItenListener?.onItemClick(item)
        }

        binding.executePendingBindings()
    }
}
