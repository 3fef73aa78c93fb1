/*
 * Text style page: it inflates a layout with a color list and a font-size seek bar, seeds the bar
 * from the given text size, and reports color clicks as text color and bar changes as text size to
 * the listener from BaseChangeView. It also implements the framework SeekBar listener, whose
 * progress callback reports text size the same way.
 */
package com.belralix.hd.editor.widget.subtitle.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.widget.subtitle.selectcolor.ColorModel;
import com.belralix.videoclipeditviewtest.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class TextChangeView extends BaseChangeView implements SeekBar.OnSeekBarChangeListener {

    private float textSize;
    private IndicatorSeekBar mSeekbar;

    public TextChangeView(@NonNull Context context, float textSize, boolean isSubtitle) {
        // textSize is set before init because initSeekbar reads it.
        super(context, isSubtitle);
        this.textSize = textSize;
        init(context);
    }

    private void init(Context context) {
        // The inflated layout must be attached before the findViewById calls in the two init
        // steps.
        LayoutInflater.from(context).inflate(R.layout.item_subtitle_word, this);
        initRecyclerView();
        initSeekbar();
    }

    private void initRecyclerView() {
        mColorRecyclerView = findViewById(R.id.recycleView_word_color);
        // The base method needs mColorRecyclerView already set.
        super.initColorView();
    }

    private void initSeekbar() {
        mSeekbar = findViewById(R.id.seekbar_fontsize);
        // The size is truncated to set the bar: 24.7 gives position 24.
        mSeekbar.setProgress((int) textSize);
        mSeekbar.setOnSeekChangeListener(mOnSeekChangeListener);
    }

    @Override
    protected void onItemClickListener(ColorModel colorModel) {
        // The base hook does nothing; the color is reported as text color below.
        super.onItemClickListener(colorModel);
        if (iChangeSubtitle != null) {
            iChangeSubtitle.onChangeTextColor(colorModel.getColor());
        }
    }


    /**
     * Initialized before the constructor body, so it is set when initSeekbar attaches it.
     */
    OnSeekChangeListener mOnSeekChangeListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            if (iChangeSubtitle != null) {
                // The bar position is reported as the size with no scaling, unlike stroke
                // thickness.
                iChangeSubtitle.onChangeTextSize(seekParams.progress);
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
     * Framework SeekBar callback that forwards progress as the text size, skipped while no
     * listener is set.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (iChangeSubtitle != null) {
            iChangeSubtitle.onChangeTextSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
