package com.belralix.hd.editor.widget.floatlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * <p>浮层操作视图的集合</p>
 * Each float layer fills the group and draws itself at its own position. A touch on a layer selects
 * it; dragging its picture moves it, dragging its edit icon turns and scales it about its centre,
 * and a tap on its delete icon is passed to the IOperationViewClickListener.
 */
public class FloatLayerViewGroup extends FrameLayout {

    /**
     * <p>浮层操作实现了点击事件</p>
     */
    public interface OnItemClickListener {
        void onLayerOperationViewItemClick(FloatLayerView view, int lastSelectedViewPos, int currentSelectedViewPos);
    }

    private FloatLayerView mSelectedView;
    private OnItemClickListener mOnItemClickListener;
    private IFloatLayerView.IOperationViewClickListener mOperationViewClickListener;

    /**
     * The layer under the finger, the part of it touched, and where finger and layer were at the
     * touch.
     */
    private FloatLayerView mTouchView;
    private int mTouchPart;
    private float mDownX;
    private float mDownY;
    private float mDownCenterX;
    private float mDownCenterY;
    private float mDownRotate;
    private float mDownScale;

    public FloatLayerViewGroup(Context context) {
        super(context);
    }

    public FloatLayerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOperationView(FloatLayerView view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeOperationView(FloatLayerView view) {
        if (view == mSelectedView) {
            mSelectedView = null;
        }
        removeView(view);
    }

    public FloatLayerView getOperationView(int position) {
        return (FloatLayerView) getChildAt(position);
    }

    /**
     * Makes the view the only editable layer; the listener is not told.
     */
    public void selectOperationView(FloatLayerView view) {
        for (int i = 0; i < getChildCount(); i++) {
            getOperationView(i).setEditable(getChildAt(i) == view);
        }
        mSelectedView = view;
    }

    public FloatLayerView getSelectedLayerOperationView() {
        return mSelectedView;
    }

    /**
     * -1 when no layer is selected.
     */
    public int getSelectedViewIndex() {
        return indexOfChild(mSelectedView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOperationViewClickListener(IFloatLayerView.IOperationViewClickListener listener) {
        mOperationViewClickListener = listener;
    }

    /**
     * Shows the layers whose time range holds the time, both ends included, and hides the rest.
     */
    public void updateFloatLayerView(int currentTimeMs) {
        for (int i = 0; i < getChildCount(); i++) {
            FloatLayerView view = (FloatLayerView) getChildAt(i);
            boolean show = currentTimeMs >= view.getStartTime() && currentTimeMs <= view.getEndTime();
            view.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the topmost layer that has something at the finger
                mTouchView = null;
                for (int i = getChildCount() - 1; i >= 0 && mTouchView == null; i--) {
                    mTouchPart = getOperationView(i).hit(x, y);
                    if (mTouchPart != FloatLayerView.HIT_NONE) {
                        mTouchView = getOperationView(i);
                    }
                }
                if (mTouchView == null) {
                    return false;
                }
                int lastSelectedViewPos = getSelectedViewIndex();
                selectOperationView(mTouchView);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onLayerOperationViewItemClick(mTouchView, lastSelectedViewPos, indexOfChild(mTouchView));
                }
                mDownX = x;
                mDownY = y;
                mDownCenterX = mTouchView.getCenterX();
                mDownCenterY = mTouchView.getCenterY();
                mDownRotate = mTouchView.getImageRotate();
                mDownScale = mTouchView.getImageScale();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchView == null) {
                    break;
                }
                if (mTouchPart == FloatLayerView.HIT_PICTURE) {
                    mTouchView.setCenterX(mDownCenterX + x - mDownX);
                    mTouchView.setCenterY(mDownCenterY + y - mDownY);
                } else if (mTouchPart == FloatLayerView.HIT_EDIT) {
                    // the icon follows the finger: the picture turns and grows with the finger's
                    // angle and distance from the centre
                    double downAngle = Math.atan2(mDownY - mDownCenterY, mDownX - mDownCenterX);
                    double angle = Math.atan2(y - mDownCenterY, x - mDownCenterX);
                    double downDistance = Math.hypot(mDownX - mDownCenterX, mDownY - mDownCenterY);
                    double distance = Math.hypot(x - mDownCenterX, y - mDownCenterY);
                    mTouchView.setImageRotate(mDownRotate + (float) Math.toDegrees(angle - downAngle));
                    mTouchView.setImageScale(mDownScale * (float) (distance / downDistance));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchView != null && mTouchPart == FloatLayerView.HIT_DELETE
                        && mTouchView.hit(x, y) == FloatLayerView.HIT_DELETE && mOperationViewClickListener != null) {
                    mOperationViewClickListener.onDeleteClick();
                }
                mTouchView = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouchView = null;
                break;
            default:
                break;
        }
        return true;
    }
}
