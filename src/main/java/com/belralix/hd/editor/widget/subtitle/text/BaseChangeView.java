/*
 * Base for the style pages. It holds the context, a horizontal color list and the listener that
 * receives style changes. A subclass assigns mColorRecyclerView from its inflated layout and then
 * calls initColorView, which fills the list with colors chosen by isSubtitleMode. A click on a
 * color is routed to the protected onItemClickListener hook, which subclasses override to report
 * the color as their own property.
 */
package com.belralix.hd.editor.widget.subtitle.text;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.libvid.interfaces.OnItemClickListener;
import com.belralix.hd.editor.widget.subtitle.IChangeSubtitleListener;
import com.belralix.hd.editor.widget.subtitle.selectcolor.ColorModel;
import com.belralix.hd.editor.widget.subtitle.selectcolor.SelectColorListAdapter;

public class BaseChangeView extends FrameLayout {

    protected Context mContext = null;

    /**
     * Subclasses must assign this before calling initColorView.
     */
    protected RecyclerView mColorRecyclerView;
    private SelectColorListAdapter mSelectColorListAdapter = null;

    protected IChangeSubtitleListener iChangeSubtitle;
    /**
     * Starting values read by StyleController when it builds the pages.
     */
    public static final int DEFAULT_SHADOW_TRANSPARENT = 1;
    public static final int DEFAULT_STROKE_TRANSPARENT = 50;
    public static final int DEFAULT_STROKE_THICKNESS = 4;
    public static final int DEFAULT_SHADOW_SIZE = 10;

    /**
     * Only the boolean constructor sets this; the AttributeSet constructors leave it false.
     */
    private boolean isSubtitleMode;

    public BaseChangeView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseChangeView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseChangeView(Context context, boolean isSubtitle) {
        super(context);
        this.isSubtitleMode = isSubtitle;
        init(context);
    }

    /**
     * Private, so each subclass's own private init runs separately and does not replace this one.
     */
    private void init(Context context) {
        mContext = context;
    }

    protected void initColorView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mColorRecyclerView.setLayoutManager(linearLayoutManager);
        mSelectColorListAdapter = new SelectColorListAdapter();
        // The color set depends on the mode stored at construction.
        mSelectColorListAdapter.setData(ColorModel.getColorList(isSubtitleMode));
        mColorRecyclerView.setAdapter(mSelectColorListAdapter);
        mSelectColorListAdapter.setOnItemClickListener(onItemClickListener);
        // Logs how many colors were loaded.
        Log.i("TextColor", "数量："+ mSelectColorListAdapter.getItemCount());
    }

    /**
     * May be called after construction; until it is, every callback in the subclasses is skipped.
     */
    public void setIChangeSubtitle(IChangeSubtitleListener iChangeSubtitle) {
        this.iChangeSubtitle = iChangeSubtitle;
    }


    /**
     * Assigned before any subclass constructor body runs, so it is ready when initColorView
     * registers it.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object item) {
            // The cast expects the adapter to pass ColorModel items.
            ColorModel listBean = (ColorModel) item;
            onItemClickListener(listBean);
        }
    };

    /**
     * 继承。方便让设置监听
     * @param colorModel
     */
    protected void onItemClickListener(ColorModel colorModel) {

    }

}
