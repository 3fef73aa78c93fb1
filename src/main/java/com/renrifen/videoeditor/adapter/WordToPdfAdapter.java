/*
 * Lists picked documents, showing each one's size, title and upper-case extension, with an icon
 * chosen from that extension. As in the format list, the constructor caches the screen width,
 * which onCreateViewHolder turns into a row height. onBindViewHolder reads mData at the given
 * position and passes taps, with the entity, to the inherited onItemClickListener.
 */
package com.renrifen.videoeditor.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.application.VidVeApplicationVid;
import com.renrifen.videoeditor.databinding.WordToPdfItemBinding;
import com.renrifen.videoeditor.model.PDFSelectedEntity;
import com.cydadex.libvid.adapter.BaseAdapter;
import com.cydadex.libvid.adapter.ViewHolder;
import com.cydadex.libvid.utils.AndroidDevices;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.StringUtils;
import com.cydadex.libvid.utils.ViewUtils;

public class WordToPdfAdapter extends BaseAdapter<PDFSelectedEntity> {

    /**
     * Read once in the constructor and used only to size rows in onCreateViewHolder.
     */
    private int mScreenWidth = 0;

    public WordToPdfAdapter() {
        mScreenWidth = AndroidDevices.getScreenWidth(VidVeApplicationVid.getApp());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WordToPdfItemBinding binding = (WordToPdfItemBinding) inflate(parent.getContext(), R.layout.word_to_pdf_item);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);

        // Same sizing rule as the media list: width divided by 2.5 and truncated, so 1080 px gives
        // a 432 px row.
        int itemHeight = (int) (mScreenWidth / 2.5);
        ViewUtils.setHeight(binding.layoutItem, itemHeight);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WordToPdfItemBinding binding = (WordToPdfItemBinding) holder.getBinding();
        final PDFSelectedEntity mMediaFile = mData.get(position);

        binding.textSize.setText(FileUtils.getFormatSize(mMediaFile.getSize()));
        binding.textTitle.setText(StringUtils.formatString(mMediaFile.getName()));
        // The extension comes from the name through the file picker library and is upper-cased, so
        // "Report.docx" becomes "DOCX" and the checks below ignore letter case.
        String extension = com.ess.filepicker.util.FileUtils.getExtension(mMediaFile.getName()).toUpperCase();
        binding.textType.setText(extension);
        // Each branch maps one family of extensions to a picker icon, for example both DOC and
        // DOCX get the document icon; an extension outside the four families sets no image here.
        if ("DOC".equals(extension)||"DOCX".equals(extension)) {
            binding.img.setImageResource(com.ess.filepicker.R.drawable.ic_doc);
        } else if ("XLS".equals(extension)||"XLSX".equals(extension)) {
            binding.img.setImageResource(com.ess.filepicker.R.drawable.ic_excel);
        } else if ("PPT".equals(extension)||"PPTX".equals(extension)) {
            binding.img.setImageResource(com.ess.filepicker.R.drawable.ic_ppt);
        } else if ("PDF".equals(extension)) {
            binding.img.setImageResource(com.ess.filepicker.R.drawable.ic_pdf);
        }

        // The position and entity are captured at bind time and passed to onItemClick1 on tap.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, mMediaFile);
                }
            }
        });
        binding.executePendingBindings();
    }


}
