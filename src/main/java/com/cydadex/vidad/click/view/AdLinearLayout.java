/*
 * A LinearLayout subclass with two private hit-test helpers that decide whether a
 * screen-coordinate point falls inside a given view. Both build the same rectangle from the view's
 * screen position and measured size; one takes int coordinates, the other float.
 */
package com.cydadex.vidad.click.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AdLinearLayout extends LinearLayout {
    private long downTime = 0;//按下的时间
    private long upTime = 0; //抬起的时间

    public AdLinearLayout(Context context) {
        super(context);
    }

    public AdLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdLinearLayout(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }


    //返回一个布尔类型，判断手指的位置是否在该控件内部
    //rawX是绝对坐标，即整个屏幕的坐标值
    private boolean isTouchPointInView(View view, int rawX, int rawY) {
        if (view == null) {
            return false;
        }
        //获取view在整个屏幕中的位置
        int location[] = new int[2];
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        // Measured size is used, so an unmeasured view has zero width and height and only its
        // top-left point matches. Edges are inclusive: a view at (100, 200) measuring 50 by 30
        // accepts x from 100 to 150 and y from 200 to 230.
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (rawY >= top && rawY <= bottom && rawX >= left && rawX <= right) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same inclusive screen-rectangle test as isTouchPointInView to float coordinates
     * such as MotionEvent raw values; a null view gives false.
     */
    private boolean touchEventInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        int[] leftTop = {0, 0};
        //获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + view.getMeasuredHeight();
        int right = left + view.getMeasuredWidth();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }
}
