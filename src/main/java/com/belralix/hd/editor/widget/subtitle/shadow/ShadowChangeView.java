/*
 * Edits a subtitle's shadow with a color list and two seek bars, one for distance and one for
 * transparency. Each change goes to iChangeSubtitle while the user drags or taps. Distance is
 * offset by 50 so that negative values fit the bar, and transparency is scaled by 100 on the way
 * in. init inflates the layout before the find calls, which need the inflated views.
 */
package com.belralix.hd.editor.widget.subtitle.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.widget.subtitle.selectcolor.ColorModel;
import com.belralix.hd.editor.widget.subtitle.text.BaseChangeView;
import com.belralix.videoclipeditviewtest.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class ShadowChangeView extends BaseChangeView {

    /**
     * Offset between the caller's shadow distance and the bar progress: a distance of -10 is shown
     * as 40 and reported back as 40 - 50 = -10.
     */
    private static final int DEFAULT_ADD_SIZE_VALUE = 50;

    private IndicatorSeekBar mSeekbarDistance;
    private IndicatorSeekBar mSeekbarTrans;
    private int distanceProgress;
    private int transProgress;


    /**
     * Converts the values before init, because initSeekbar reads them. The cast truncates, so a
     * transparency of 0.257 becomes 25.
     */
    public ShadowChangeView(Context context, float distanceProgress, float transProgress, boolean is) {
        super(context, is);
        this.distanceProgress = (int) (distanceProgress + DEFAULT_ADD_SIZE_VALUE);
        this.transProgress = (int) (transProgress * 100);
        init(context);
    }

    /**
     * The attribute constructors leave both progress fields at 0, so the distance bar starts at 0,
     * which is reported as -50.
     */
    public ShadowChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShadowChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_subtitle_shadow, this);
        initRecyclerView();
        initSeekbar();
    }

    /**
     * Assigns the inherited list field before calling initColorView.
     */
    private void initRecyclerView(){
        mColorRecyclerView = (RecyclerView) findViewById(R.id.recycleView_shadow_color);
        super.initColorView();
    }

    private void initSeekbar(){
        mSeekbarDistance = (IndicatorSeekBar) findViewById(R.id.seekbar_shadow_size);
        mSeekbarDistance.setProgress(distanceProgress);
        // The listener fields are already set here, since instance initializers run before the
        // constructor body that calls init.
        mSeekbarDistance.setOnSeekChangeListener(mSeekbarThicknessListener);
        mSeekbarTrans = (IndicatorSeekBar) findViewById(R.id.seekbar_shadow_transparent);
        mSeekbarTrans.setProgress(transProgress);
        mSeekbarTrans.setOnSeekChangeListener(mSeekbarTransparentListener);
    }

    OnSeekChangeListener mSeekbarThicknessListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            if (iChangeSubtitle != null) {
                // Subtracts the offset, so the receiver gets the distance on the caller's scale.
                iChangeSubtitle.onChangeShadowSize(seekParams.progress - DEFAULT_ADD_SIZE_VALUE);
            }
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

        }
    };

    OnSeekChangeListener mSeekbarTransparentListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            if (iChangeSubtitle != null) {
                // Sends the bar's progress as it is, with no division by 100.
                iChangeSubtitle.onChangeShadowTrans(seekParams.progress);
            }
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

        }
    };

    /**
     * Runs the base click handling first, then sends the entry's packed color field as the shadow
     * color.
     */
    @Override
    protected void onItemClickListener(ColorModel mData) {
        super.onItemClickListener(mData);
        if (iChangeSubtitle != null) {
            iChangeSubtitle.onChangeShadowColor(mData.getColor());
        }
    }


}
