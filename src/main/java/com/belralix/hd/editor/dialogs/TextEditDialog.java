/*
 * Full-screen dialog for entering a subtitle's text and styling it with fonts, templates, colors,
 * stroke and shadow. Each style change is applied to both the CustomSubtitleTextView preview and
 * the SubtitleText model, and the done button hands the model to the OnTextEditCallback. Callers
 * must call setText and setEditViewEnabled before the first show, because onCreate reads those
 * flags when it builds the tabs, controllers and preview. The model keeps text size at twice the
 * preview size and also stores shadow and stroke alpha as separate fractions.
 */
package com.belralix.hd.editor.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.cydadex.libvid.R;
import com.cydadex.libvid.utils.ColorUtils;
import com.cydadex.libvid.utils.ToastUtils;
import com.belralix.hd.editor.utils.Utility;
import com.belralix.hd.editor.widget.subtitle.IChangeSubtitleListener;
import com.belralix.hd.editor.widget.subtitle.SelectTemplateController;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;
import com.belralix.hd.editor.widget.subtitle.adapter.TemplateAdapter;
import com.belralix.hd.editor.widget.subtitle.stroketext.CustomSubtitleTextView;
import com.belralix.hd.editor.widget.subtitle.text.StyleController;
import com.belralix.videoclipeditviewtest.databinding.SubtitleEditLayoutBinding;

public class TextEditDialog extends Dialog implements View.OnClickListener {

    private Context                 context;
    /**
     * Holds an empty SubtitleText for new text; setText swaps in the instance being edited, which
     * is then changed in place and returned through the callback.
     */
    private SubtitleText            mSubtitleText = new SubtitleText();
    private OnTextEditCallback      mOnTextEditCallback = null;
    private SubtitleEditLayoutBinding binding = null;

    /**
     * Set by setText; it makes onCreate restore the existing style and is passed to the callback
     * as isUpdateIndex.
     */
    private boolean isEditorText = false;
    private boolean isSubtitleMode = false;
    private ImageView imageTextBg = null;

    public TextEditDialog(Context context) {
        super(context, R.style.ImageTextDialog);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context) , com.belralix.videoclipeditviewtest.R.layout.subtitle_edit_layout ,null ,false);
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        if(window != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            window.setLayout(-1, -1);
        }
    }

    private void initFonts(){
        // One tab per fontTabItem entry; a tab's position later indexes Utility.fontAssetsName, so
        // the two arrays must line up.
        for(int i = 0 ; i<Utility.fontTabItem.length ; i++){
            binding.subtitleStyleTypeface.addTab(binding.subtitleStyleTypeface.newTab().setText(Utility.fontTabItem[i]));
        }
    }

    private StyleController mStyleController = null;

    /**
     * Loads the font from assets/fonts/ and, if it loads, applies it to the preview with the
     * current bold state, then records the font and its file name in the model. Any exception,
     * such as a missing asset or an index past the array, is swallowed and leaves the font
     * unchanged.
     */
    private void setFonts(int index){
        try {
            Typeface typeface = Typeface.createFromAsset(
                    context.getAssets(), "fonts/" + Utility.fontAssetsName[index]);
            if (typeface != null) {
                if(mSubtitleText.isBold()){
                    mTvChineseDisplay.setTypeface(typeface , Typeface.BOLD);
                }else {
                    mTvChineseDisplay.setTypeface(typeface);
                }

                mSubtitleText.setTypeface(typeface);
                mSubtitleText.setTtfName(Utility.fontAssetsName[index]);
            }
        }catch (Exception e){

        }
    }

    private void initSubtitleStyle(){
        // Templates picked here reach the preview and model through onTemplateChangedListener.
        mSelectTemplateController = new SelectTemplateController(binding.subtitleStyleModel, false, context);
        mSelectTemplateController.setOnTemplateChangedListener(onTemplateChangedListener);
    }

    TabLayout.BaseOnTabSelectedListener typefaceOnTabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int index = tab.getPosition();
            setFonts(index);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Keeps the preview and the model's bold state in step; setFonts and restoreEditorText read
     * isBold, so bold survives a font change.
     */
    CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if(b) {
                mTvChineseDisplay.setTypeface(mSubtitleText.getTypeface(),Typeface.BOLD);
            }else {
                mTvChineseDisplay.setTypeface(mSubtitleText.getTypeface());
            }
            mSubtitleText.isBold = b;
        }
    };

    /**
     * When editing, rebuilds the preview from the model, halving the size because the model stores
     * double (40 shows as 20), and moves the caret to the end. For new text it only applies the
     * first font.
     */
    private void restoreEditorText(){
        if(isEditorText){
            mTvChineseDisplay.setTypeface(mSubtitleText.getTypeface());
            mTvChineseDisplay.setTextSize(mSubtitleText.getTextSize() / 2.0f);
            mTvChineseDisplay.setText(mSubtitleText.getText());
            mTvChineseDisplay.setTextColor(mSubtitleText.getColor());
            mTvChineseDisplay.setSelection(mSubtitleText.getText().length());

            if(mSubtitleText.isBold) {
                mTvChineseDisplay.setTypeface(mSubtitleText.getTypeface(),Typeface.BOLD);
            }else {
                mTvChineseDisplay.setTypeface(mSubtitleText.getTypeface());
            }

            if(mSubtitleText.isConfigShadowOrStroke()) {
                // Routed through iChangeSubtitle so the model and preview change together;
                // onChangeStrokeColor also sets the stored stroke alpha to 1.
                iChangeSubtitle.onChangeStrokeColor(mSubtitleText.getStrokeColor());
                iChangeSubtitle.onChangeStrokeThickness((int) mSubtitleText.getStrokeWidth());
                mTvChineseDisplay.setShadowLayer(mSubtitleText.getShadowRadius() , mSubtitleText.getShadowDx() , mSubtitleText.getShadowDy() , mSubtitleText.getShadowColor());
            }

        }else {
            setFonts(0);
        }
    }

    public void setSubtitleMode(boolean subtitleMode) {
        isSubtitleMode = subtitleMode;
    }

    private void initTextColor(){
        mStyleController = new StyleController(context, false, binding.tablayoutSubtitleColor, binding.vpSubtitleColor, iChangeSubtitle, mSubtitleText);
        mStyleController.init();
    }


    private CustomSubtitleTextView mTvChineseDisplay;
    private SelectTemplateController mSelectTemplateController;

    /**
     * Runs on first show, so the flags from setText and setEditViewEnabled must already be set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFonts();
        initSubtitleStyle();
        initTextColor();
        // Must be assigned before restoreEditorText or any listener runs, since they all write to
        // this view.
        mTvChineseDisplay = findViewById(com.belralix.videoclipeditviewtest.R.id.et_text);
        if(isEditViewEnabled) {
            mTvChineseDisplay.setFocusable(true);
            mTvChineseDisplay.setFocusableInTouchMode(true);
            mTvChineseDisplay.requestFocus();
        }else {
            mTvChineseDisplay.setEnabled(false);
        }
        // Registered after initFonts added the tabs, so adding them does not call setFonts; a new
        // text gets its font from restoreEditorText instead.
        binding.subtitleStyleTypeface.addOnTabSelectedListener(typefaceOnTabSelectedListener);
        // 恢复编辑文本
        restoreEditorText();
        findViewById(com.belralix.videoclipeditviewtest.R.id.tv_cancel).setOnClickListener(this);
        findViewById(com.belralix.videoclipeditviewtest.R.id.tv_done).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Applies a whole template at once and marks the model as having shadow or stroke, with both
     * alpha fractions set to fully opaque.
     */
    SelectTemplateController.OnTemplateChangedListener onTemplateChangedListener = new SelectTemplateController.OnTemplateChangedListener() {
        @Override
        public void onTemplateChanged(TemplateAdapter.TemplateItem item) {
            System.out.println("");

            mTvChineseDisplay.setTextColor(item.textColor);
            mTvChineseDisplay.setShadowLayer(item.shadowRadius , item.shadowDx , item.shadowDy , item.shadowColor);
            mTvChineseDisplay.setStrokeWidth(item.strokeWidth);
            mTvChineseDisplay.setStrokeColor(item.strokeColor);

            mSubtitleText.setColor(item.textColor);
            mSubtitleText.setConfigShadowOrStroke(true);

            mSubtitleText.setShadowRadius(item.shadowRadius);
            mSubtitleText.setShadowDx(item.shadowDx);
            mSubtitleText.setShadowDy(item.shadowDy);
            mSubtitleText.setShadowColor(item.shadowColor);
            mSubtitleText.setShadowColorFFmpegColorAlpha(1f);

            mSubtitleText.setStrokeWidth(item.strokeWidth);
            mSubtitleText.setStrokeColor(item.strokeColor);
            mSubtitleText.setStrokeFFmpegColorAlpha(1f);
        }
    };

    private void resetEditText() {
        imageTextBg.clearColorFilter();
        mTvChineseDisplay.setBackground(null);
        mTvChineseDisplay.setPadding(0, 0, 0, 0);
    }

    IChangeSubtitleListener iChangeSubtitle = new IChangeSubtitleListener() {
        @Override
        public void onChangeTextColor(int textColor) {
            System.out.println("");

            mSubtitleText.setColor(textColor);
            mTvChineseDisplay.setTextColor(textColor);
        }
        @Override
        public void onChangeTextSize(int textSize) {
            System.out.println("");

            // The model keeps the raw size and the preview gets half, so 36 is stored as 36 and
            // shown as 18.
            mSubtitleText.setTextSize(textSize);
            mTvChineseDisplay.setTextSize ( (float) textSize / 2.0f);
        }


        @Override
        public void onChangeStrokeColor(int strokeColor) {
            System.out.println("");

            // Reapplies the model's stroke width, and choosing a new color resets the stroke alpha
            // fraction to 1.
            mTvChineseDisplay.setStrokeColor(strokeColor);
            mSubtitleText.setStrokeColor(strokeColor);
            mTvChineseDisplay.setStrokeWidth(mSubtitleText.getStrokeWidth());
            mSubtitleText.setConfigShadowOrStroke(true);
            mSubtitleText.setStrokeFFmpegColorAlpha(1f);
            Log.i("TextEditDialog" , "StrokeColor颜色:>> " + ColorUtils.intToColorString(strokeColor));
        }

        @Override
        public void onChangeStrokeThickness(int thickness) {
            System.out.println("");

            float width = thickness;
            mTvChineseDisplay.setStrokeWidth(width);
            mSubtitleText.setStrokeWidth(width);
        }

        @Override
        public void onChangeStrokeTrans(int trans) {
            System.out.println("");

            // trans is a percentage: 50 gives p = 0.5, which ColorUtils applies as the stroke
            // color's alpha and which the model also stores as its stroke alpha fraction.
            float p = ((float)trans) / 100f;
            int color1 = ColorUtils.getColorWithAlpha(p , mSubtitleText.getStrokeColor());
            mTvChineseDisplay.setStrokeColor(color1);
            mSubtitleText.setStrokeColor(color1);
            mSubtitleText.setStrokeFFmpegColorAlpha(p);
            Integer.toHexString(Color.alpha(color1) );
            Log.i("TextEditDialog" , "颜色透明度:>> " + p);
        }


        @Override
        public void onChangeShadowColor(int color) {
            System.out.println("");

            // A new shadow color resets its alpha fraction to 1 and keeps the current radius and
            // offsets.
            mSubtitleText.setShadowColorFFmpegColorAlpha(1f);
            mSubtitleText.setConfigShadowOrStroke(true);
            mTvChineseDisplay.setShadowLayer(
                    mSubtitleText.getShadowRadius() ,
                    mSubtitleText.getShadowDx() ,
                    mSubtitleText.getShadowDy() ,
                    color);
            mSubtitleText.setShadowColor(color);
        }

        @Override
        public void onChangeShadowSize(int size) {
            System.out.println("");
            // The offset scales with both the slider and the text size, using integer division:
            // size 50 at text size 40 gives 2000 / 200 = 10, while size 3 gives 120 / 200 = 0. The
            // same value is used for x and y.
            int offest = (size * mSubtitleText.getTextSize()) / 200;
            float offsetF = offest;
            mTvChineseDisplay.setShadowLayer(
                    mSubtitleText.getShadowRadius() ,
                    offsetF ,
                    offsetF ,
                    mTvChineseDisplay.getShadowColor());
            mSubtitleText.setShadowDx(offsetF);
            mSubtitleText.setShadowDy(offsetF);
        }

        @Override
        public void onChangeShadowTrans(int trans) {
            System.out.println("");

            // Same percentage mapping as the stroke: 25 gives p = 0.25, applied to the model's
            // shadow color.
            float p = ((float)trans) / 100f;
            int color1 = ColorUtils.getColorWithAlpha(p , mSubtitleText.getShadowColor());
            mTvChineseDisplay.setShadowLayer(
                    mSubtitleText.getShadowRadius() ,
                    mSubtitleText.getShadowDx() ,
                    mSubtitleText.getShadowDy() ,
                    color1);
            mSubtitleText.setShadowColor(color1);
            mSubtitleText.setShadowColorFFmpegColorAlpha(p);
            Log.i("TextEditDialog" , "颜色:>> " + ColorUtils.toHexEncoding(color1));
        }
    };


    /**
     * Must be called before the first show; the given instance is edited in place.
     */
    public void setText(SubtitleText subtitleText){
        this.mSubtitleText = subtitleText;
        isEditorText = true;
    }

    private void onDone() {

    }

    private boolean isEditViewEnabled = true;

    /**
     * Read only in onCreate, so changing it after the first show does not affect the preview.
     */
    public void setEditViewEnabled(boolean editViewEnabled) {
        isEditViewEnabled = editViewEnabled;
    }

    public void reset() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Done needs non-empty text. Empty input shows a toast and keeps the dialog open;
        // otherwise the text goes into the model, the callback receives it with isEditorText, and
        // the dialog closes.
        if (id == com.belralix.videoclipeditviewtest.R.id.tv_done) {
            String text = binding.etText.getText().toString();
            if(!TextUtils.isEmpty(text)){
                mSubtitleText.setText(text);
                if(mOnTextEditCallback != null){
                    mOnTextEditCallback.onText(mSubtitleText , isEditorText);
                }
                dismiss();
            }else {
                ToastUtils.showToast("请输入字幕");
            }
        } else if (id == com.belralix.videoclipeditviewtest.R.id.tv_cancel) {
            dismiss();
        }
    }

    public void setOnTextEditCallback(OnTextEditCallback callback){
        this.mOnTextEditCallback = callback;
    }

    /**
     * isUpdateIndex is true when the dialog was opened on an existing SubtitleText through
     * setText.
     */
    public interface OnTextEditCallback{
        void onText(SubtitleText subtitleText , boolean isUpdateIndex);
    }

}
