package com.renrifen.videoeditor.graffiti.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 颜色选择组，getCheckColor 返回选中的 VidIMGColorRadio 的颜色，未选中时为白色
 */
public class VidIMGColorGroup extends RadioGroup {

    public VidIMGColorGroup(Context context) {
        super(context);
    }

    public VidIMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckColor() {
        // With nothing checked, or a plain RadioButton checked, the colour falls back to white.
        View view = findViewById(getCheckedRadioButtonId());
        if (view instanceof VidIMGColorRadio) {
            return ((VidIMGColorRadio) view).getColor();
        }
        return Color.WHITE;
    }
}
