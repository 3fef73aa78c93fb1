package com.belralix.hd.editor.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralix.egl.GlFilterPeriod;
import com.belralix.hd.editor.adapter.BaseRecyclerAdapter;
import com.belralix.hd.editor.fragment.motion.VideoEditBaseFragment;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.videoclipeditviewtest.R;
import com.daasuu.epf.filter.FilterType;

import java.util.ArrayList;
import java.util.List;

/**
 * 静态滤镜: a list of filters, the first none. The chosen one covers the whole video; confim keeps
 * it in the process params and in TCStaticFilterViewInfoManager.
 */
public class TCStaticFilterFragment extends VideoEditBaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * NAMES, TYPES and ICONS are parallel: index i of each is one row, and index 0 is the
     * no-filter row. All three must keep the same length, since getItemCount reads only NAMES.
     */
    private static final String[] NAMES = {"原图", "粉嫩", "怀旧", "蓝调", "浪漫", "清凉", "清新", "日系", "唯美"};
    private static final FilterType[] TYPES = {FilterType.DEFAULT, FilterType.FENNEN, FilterType.HUAIJIU,
            FilterType.LANDIAO, FilterType.LANGMAN, FilterType.QINGLIANG, FilterType.QINXIN, FilterType.RIXI,
            FilterType.WEIMEI};
    private static final int[] ICONS = {R.drawable.ic_beauty_no, R.drawable.ic_filter_fennen,
            R.drawable.ic_filter_huaijiu, R.drawable.ic_filter_landiao, R.drawable.ic_filter_langman,
            R.drawable.ic_filter_qingliang, R.drawable.ic_filter_qinxin, R.drawable.ic_filter_rixi,
            R.drawable.ic_filter_weimei};

    /**
     * The row shown as chosen; only confim stores it in the manager.
     */
    private int mCurrentPosition;
    private FilterAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_static_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The kept choice is shown until the user picks another.
        mCurrentPosition = TCStaticFilterViewInfoManager.getInstance().getCurrentPosition();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new FilterAdapter();
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        mCurrentPosition = position;
        // Every row is rebound, so the old choice loses its tint and the new one gets it.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void confim() {
        super.confim();
        // The choice is kept even when it is 0, so the next visit shows no filter chosen.
        TCStaticFilterViewInfoManager.getInstance().setCurrentPosition(mCurrentPosition);
        // One period from 0 to the end of the video; none when 原图 is chosen.
        List<GlFilterPeriod> staticFilterConfigList = new ArrayList<>();
        if (mCurrentPosition > 0) {
            // The end time is VideoEditerSDK's duration, so resetDuration must have run for the
            // period to cover the video.
            staticFilterConfigList.add(new GlFilterPeriod(0, VideoEditerSDK.getInstance().getVideoDuration(),
                    FilterType.createGlFilter(TYPES[mCurrentPosition], null, getContext())));
        }
        // A new list is passed every time, and an empty one when 原图 is chosen.
        VideoEditorManage.getInstance().getProcessParams().setStaticFilterConfigList(staticFilterConfigList);
    }

    /**
     * An inner class, so rows read mCurrentPosition directly.
     */
    private class FilterAdapter extends BaseRecyclerAdapter<FilterAdapter.FilterHolder> {

        @Override
        public FilterHolder onCreateVH(ViewGroup parent, int viewType) {
            return new FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_layout, parent, false));
        }

        @Override
        public void onBindVH(FilterHolder holder, int position) {
            holder.image.setImageResource(ICONS[position]);
            holder.name.setText(NAMES[position]);
            // Only the chosen row shows its tint.
            holder.tint.setVisibility(position == mCurrentPosition ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return NAMES.length;
        }

        class FilterHolder extends RecyclerView.ViewHolder {
            ImageView image;
            ImageView tint;
            TextView name;

            FilterHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.filter_image);
                tint = itemView.findViewById(R.id.filter_image_tint);
                name = itemView.findViewById(R.id.filter_tv_name);
            }
        }
    }
}
