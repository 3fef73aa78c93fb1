/*
 * Shows a list of past recognition records. The view model loads the history, and an observer
 * pushes each non-empty result into a RecognizeHistoryAdapter; an empty result shows an
 * empty-state hint instead. The fragment owns the adapter field, which initVidViews creates.
 * setVidListener attaches the row callbacks only if that adapter already exists, so it has to run
 * after the views are set up. Each row offers a popup menu that deletes the record from both the
 * view model and the adapter, and a tap opens LikeExtractRecordActivity with the record.
 */
package com.renrifen.videoeditor.fragments

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrifen.videoeditor.LikeExtractRecordActivity
import com.renrifen.videoeditor.R
import com.renrifen.videoeditor.adapter.OnRecognizeHistoryItenListener
import com.renrifen.videoeditor.adapter.RecognizeHistoryAdapter
import com.renrifen.videoeditor.databinding.FragmentRecognizeHistoryBinding
import com.renrifen.videoeditor.viewmodel.RecognizeHistoryViewModel
import com.cydadex.libvid.base.VidBaseFragment
import com.cydadex.libvid.configs.EmptyConfig
import com.belralix.hd.editor.enums.RecognizeType
import com.belralix.hd.editor.model.RecognizeItem

/**
 * 识别历史
 */
class RecognizeHistoryFragment : VidBaseFragment<RecognizeHistoryViewModel, FragmentRecognizeHistoryBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_recognize_history
    }

    override fun onInit() {
        viewModel.fetchHistory()
    }

    override fun initVidViews() {
        viewModel = RecognizeHistoryViewModel()
        val linearLayoutManager = LinearLayoutManager(requireActivity().application);
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL;
        binding.mListView.layoutManager = linearLayoutManager;
        val itemDecoration = DividerItemDecoration(requireActivity().application, DividerItemDecoration.VERTICAL)
        binding.mListView!!.addItemDecoration(itemDecoration)

        adapter = RecognizeHistoryAdapter()
        binding.mListView.adapter = adapter
    }

    override fun setVidListener() {

        // The observer is tied to the fragment's lifecycle. A non-empty list replaces the adapter
        // data and redraws every row. An empty list shows the hint with its message and image and
        // leaves the adapter's current rows as they are.
        viewModel.historys.observe(this, Observer {
            if (it.size > 0) {
                adapter!!.setData(it)
                adapter!!.notifyDataSetChanged()
            } else {
                binding.mEmptyLayout.showHint(EmptyConfig.createNewInstance("暂无记录!",R.mipmap.empty_data))
            }

        })
        adapter?.mOnRecognizeHistoryItenListener = object :OnRecognizeHistoryItenListener{
            override fun more(v: View, item: RecognizeItem, pos: Int) {
                val popupMenu = PopupMenu(requireActivity(), v)
                popupMenu.inflate(R.menu.menu_recognze_item);
                popupMenu.show()
                // Every menu item deletes: the record goes to viewModel.del and row pos is removed
                // from the adapter. Returning false reports the click as not consumed.
                popupMenu.setOnMenuItemClickListener {
                    viewModel.del(item)
                    adapter?.removeData(pos)
                    false
                }
            }

            override fun onItemClick(item: RecognizeItem) {
                // Both branches start LikeExtractRecordActivity with the same item, so the
                // recognize type does not change where a tap leads.
                if(item.recognize_type == RecognizeType.local){
                    LikeExtractRecordActivity.start(requireActivity(),item)
                }else {
                    LikeExtractRecordActivity.start(requireActivity(),item)
                }
            }

        }

    }

    /**
     * Null until initVidViews creates it; the code here reaches it through !! or ?. each time.
     */
    var adapter: RecognizeHistoryAdapter? = null

}
