/*
 * Stroke settings page: it inflates a layout with a color list and two seek bars, one for
 * thickness and one for transparency, and seeds the bars from the values passed in. Each bar
 * change and each color click is forwarded to the listener held by BaseChangeView. Thickness is
 * stored in its bar multiplied by DEFAULT_THICKNESS_SCALE_VALUE and divided back when reported, so
 * the bar moves in finer steps than the width it reports. The listener is only reached once
 * setIChangeSubtitle has been called; until then changes are dropped.
 */
package com.belralix.hd.editor.widget.subtitle.stroken;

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

public class StrokeChangeView extends BaseChangeView {

    private IndicatorSeekBar mSeekbarThickness;
    private IndicatorSeekBar mSeekbarTransparent;
    /**
     * Bar positions, not widths; they stay 0 when the view is built through an AttributeSet
     * constructor.
     */
    private int thickProgress;
    private int transProgress;
    private static final int DEFAULT_THICKNESS_SCALE_VALUE = 5;

    public StrokeChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StrokeChangeView(Context context, float strokeWidth, float strokeTrans, boolean isSubtitle) {
        super(context, isSubtitle);
        // The cast truncates after scaling: width 4.0 gives progress 20, width 2.7 gives 13.5 and
        // then 13.
        this.thickProgress = (int) (strokeWidth * DEFAULT_THICKNESS_SCALE_VALUE);
        // Transparency is used as the bar position directly, with any fraction dropped.
        this.transProgress = (int) strokeTrans;
        init(context);
    }

    public StrokeChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout to this view, which must happen before
        // any findViewById call below.
        LayoutInflater.from(context).inflate(R.layout.item_subtitle_stroken, this);
        initRecyclerView();
        initSeekbar();
    }

    private void initRecyclerView() {
        // The base initColorView reads mColorRecyclerView, so it must be assigned first.
        mColorRecyclerView = findViewById(R.id.recycleView_stroken_color);
        super.initColorView();
    }

    private void initSeekbar() {
        mSeekbarThickness = findViewById(R.id.seekbar_stroken_thickness);
        // The listener is attached only after the seed value is set, so seeding cannot reach
        // iChangeSubtitle.
        mSeekbarThickness.setProgress(thickProgress);
        mSeekbarThickness.setOnSeekChangeListener(mSeekbarThicknessListener);

        mSeekbarTransparent = findViewById(R.id.seekbar_stroken_transparent);
        mSeekbarTransparent.setProgress(transProgress);
        mSeekbarTransparent.setOnSeekChangeListener(mSeekbarTransparentListener);
    }

    /**
     * Field initializers run after the super constructor and before this constructor's body, so
     * this is set when initSeekbar attaches it.
     */
    OnSeekChangeListener mSeekbarThicknessListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            // Integer division maps progress back to width and drops the remainder: progresses 20
            // to 24 all report 4. As with the color click, iChangeSubtitle may still be null here.
            if (iChangeSubtitle != null) {
                iChangeSubtitle.onChangeStrokeThickness(seekParams.progress / DEFAULT_THICKNESS_SCALE_VALUE);
            }
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        }
    };

    /**
     * Transparency is reported as the raw bar position, with no scaling.
     */
    OnSeekChangeListener mSeekbarTransparentListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            if (iChangeSubtitle != null) {
                iChangeSubtitle.onChangeStrokeTrans(seekParams.progress);
            }
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        }
    };

    @Override
    protected void onItemClickListener(ColorModel colorModel) {
        // The base hook has an empty body; the color is reported as a stroke color just below.
        super.onItemClickListener(colorModel);
        if (iChangeSubtitle != null) {
            iChangeSubtitle.onChangeStrokeColor(colorModel.getColor());
        }
    }
}
