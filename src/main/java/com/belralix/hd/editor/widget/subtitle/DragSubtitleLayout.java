/*
 * Hosts one draggable subtitle block (a vertical LinearLayout wrapping a stroked text view), a
 * hint label above it and a small icon on its top-right corner. Positions live in two forms: pixel
 * targets (mTextLeft, mTextTop plus optional bottom and center anchors) and fractions of this
 * view's size stored on the SubTitleUnit. setSubtitleUnit and refreshLocation turn fractions into
 * pixels, onLayout resolves anchors, clamps and writes fractions back through recordPercent. While
 * focused, touches drive a drag: down stores the start, move shifts and requests layout, and up
 * picks between an icon tap, a click on the block and a tap outside, then notifies listeners.
 */
package com.belralix.hd.editor.widget.subtitle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cydadex.libvid.utils.DisplayUtil;
import com.cydadex.libvid.utils.StringUtils;
import com.belralix.hd.editor.widget.subtitle.stroketext.TextSubtitleTextView;
import com.belralix.videoclipeditviewtest.R;

/**
 * 可拖拽的字幕布局，支持中英文
 */
public class DragSubtitleLayout extends ViewGroup {

    /** 用户不设定坐标，由布局使其自适应 */
    public static final int   COORDINATE_AUTO_FIT   = Integer.MIN_VALUE;
    private static final int  DIRECTION_VERTICAL    = 0;
    private static final int  DIRECTION_HORIZONTAL  = 1;

    //    ****************  以下是中文    ****************
    private TextSubtitleTextView     mChineseTextView;
    /**
     * Label laid out directly above the block, left-aligned with it, only while focused and the
     * block shows text or a hint.
     */
    private TextView                 mTipTextView;
    /**
     * The container that is measured, laid out and dragged; its bounds serve for hit tests and for
     * the stored fractions.
     */
    private LinearLayout             mSubtitleLayout;
    /**  是否选取状态，给与背景 */
    private boolean                  isFocusing;
    /** 是否显示英文 */
    private boolean                  isShowEnglish;

    /**
     * Dashed background put on the container while focused.
     */
    private Drawable                 mBgDrawable;
    private OnDragItemClickListener mOnDragItemClickListener;
    private OnDragItemMovedListener mOnDragItemMovedListener;

    /**
     * Extra horizontal space taken away only when measuring the container; it is 0 here, so it
     * changes nothing unless set.
     */
    private int                      mPaddingLeftRight;

    /**
     * Target top-left of the block in pixels before clamping; onLayout may overwrite it from the
     * anchors below.
     */
    private int                      mTextLeft;
    private int                      mTextTop;
    /**
     * Optional anchors, COORDINATE_AUTO_FIT when unset: a bottom edge, a horizontal center and a
     * vertical center. onLayout turns them into left and top using the freshly measured block
     * size, so the block stays pinned to that edge or center when its text changes size.
     */
    private int                      mTextBottom;
    private int                      mTextCenterHorizontalLeft;
    private int                      mTextCenterVerticalTop;

    /**
     * Reused buffer for getLocationInWindow, so getCondition allocates no array per call.
     */
    private int[]                    mLocationArray;

    private OnCancelFocusManuallyListener mOnCancelFocusManuallyListener;

    /**
     * True only when the last down landed inside the block; it gates dragging, the click callback
     * and the moved callback.
     */
    private boolean                  isTouching;
    /**
     * Down point in this view's coordinates.
     */
    private float                    mTouchX;
    private float                    mTouchY;
    /**
     * Block's top-left at down. Up and cancel reset these to Integer.MIN_VALUE, the same value as
     * COORDINATE_AUTO_FIT, which handleTouchMove reads as no drag in progress.
     */
    private int                      mTouchDownLeft;
    private int                      mTouchDownTop;
    /**
     * Compared against the up time to tell a click (under 200 ms) from a press.
     */
    private long                     mTouchDownTimestamp;

    private ImageView                mDeleteIv;

    /**
     * Unit whose leftPercent and topPercent are read and written; -1 in either means no stored
     * position yet.
     */
    private SubTitleUnit mSubTitleUnit;

    /**
     * Chooses the default top in onLayout: vertical puts the block's center at 55% of the height,
     * horizontal puts it 3dp above the bottom edge.
     */
    private int             mDirection = DIRECTION_VERTICAL;

    public DragSubtitleLayout(Context context) {
        super(context);
        constructor(context);
    }

    public DragSubtitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        constructor(context);
    }

    public DragSubtitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        constructor(context);
    }

    /**
     * Start and end times are only stored and returned; nothing here reads them for layout.
     */
    private long mStartTime;
    private long mEndTime;

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    /**
     * When set, onLayout re-centers the block horizontally on every pass and drags change only the
     * top.
     */
    private boolean isSubtitleMode = false;

    private void constructor(Context context) {
        // All anchors start unset so the first layout relies on the unit's stored fractions or the
        // defaults.
        mTouchDownLeft = mTouchDownTop = mTextBottom = mTextCenterHorizontalLeft
                = mTextCenterVerticalTop = COORDINATE_AUTO_FIT;
        mLocationArray = new int[2];
        mBgDrawable = ContextCompat.getDrawable(context, R.drawable.bg_corner_white_dash);
        int textHintColor = StringUtils.getColorValue(R.color.white_70);


//        *****************   中文布局实现   *****************

        mPaddingLeftRight = 0;
        mSubtitleLayout = new LinearLayout(context);
        mSubtitleLayout.setOrientation(LinearLayout.VERTICAL);
        mSubtitleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 2dp padding on the sides and half of that on top and bottom.
        int paddingHorizontal = DisplayUtil.dip2px(getContext(), 2);
        mSubtitleLayout.setPadding(paddingHorizontal, paddingHorizontal / 2, paddingHorizontal, paddingHorizontal / 2);

        mChineseTextView = new TextSubtitleTextView(context);
        mChineseTextView.setTextColor(Color.WHITE);
        mChineseTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mChineseTextView.setGravity(Gravity.CENTER);
        mChineseTextView.setHintTextColor(textHintColor);
        mSubtitleLayout.addView(mChineseTextView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mSubtitleLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTipTextView = new TextView(context);
        mTipTextView.setTextColor(Color.WHITE);
        mTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        mTipTextView.setGravity(Gravity.CENTER);
        mTipTextView.setText("拖动移动位置");
        int shadowRadiusAndOffset = DisplayUtil.dip2px(context, 3);
        mTipTextView.setShadowLayer(shadowRadiusAndOffset, shadowRadiusAndOffset, shadowRadiusAndOffset, StringUtils.getColorValue(R.color.black_50));
        addView(mTipTextView, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mDeleteIv = new ImageView(context);
        mDeleteIv.setImageResource(R.mipmap.ic_word_edit);
        // Size is given in raw pixels, not dp, so the icon's on-screen size varies with density.
        addView(mDeleteIv, new ViewGroup.LayoutParams(50, 50));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets this view's own size from the specs; each child is then measured against the
        // same specs minus this view's padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measure中文部分
        LayoutParams lp = mSubtitleLayout.getLayoutParams();
        int widthMeasureSpec_ = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + mPaddingLeftRight, lp.width);
        int heightMeasureSpec_ = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        mSubtitleLayout.measure(widthMeasureSpec_, heightMeasureSpec_);

        lp = mTipTextView.getLayoutParams();
        widthMeasureSpec_ = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
        heightMeasureSpec_ = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        mTipTextView.measure(widthMeasureSpec_, heightMeasureSpec_);

        lp = mDeleteIv.getLayoutParams();
        widthMeasureSpec_ = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
        heightMeasureSpec_ = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        mDeleteIv.measure(widthMeasureSpec_, heightMeasureSpec_);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // No stored left, or subtitle mode: center horizontally and save it. Example: width 1080,
        // block 400 gives left 340 and leftPercent about 0.315.
        if (mSubTitleUnit != null && (mSubTitleUnit.leftPercent == -1 || isSubtitleMode)) {
            mTextLeft = (getMeasuredWidth() - mSubtitleLayout.getMeasuredWidth()) / 2;
            mSubTitleUnit.leftPercent = 1.0f * mTextLeft / getMeasuredWidth();
            mSubTitleUnit.isLeftCenter = true;
        }

        // No stored top: choose a default and save it. Example vertical: height 1920, block 100
        // gives 1920*0.55 - 50 = 1006.
        if (mSubTitleUnit != null && mSubTitleUnit.topPercent == -1) {
            if (mDirection == DIRECTION_VERTICAL) {
                mTextTop = (int) (getMeasuredHeight() * 0.55 - mSubtitleLayout.getMeasuredHeight() / 2);
            } else {
                mTextTop = getMeasuredHeight() - DisplayUtil.dip2px(getContext(), 3) - mSubtitleLayout.getMeasuredHeight();
            }
            mSubTitleUnit.topPercent = 1.0f * mTextTop / getMeasuredHeight();
        }

        // Bottom anchor plus horizontal center, set by setText when an English string is passed
        // with auto-fit coordinates. Example: bottom 900, center 540, block 300x120 gives top 780
        // and left 390, so extra lines grow upward.
        if (mTextBottom > 0 && mTextTop == COORDINATE_AUTO_FIT && mTextCenterHorizontalLeft != COORDINATE_AUTO_FIT && mTextCenterVerticalTop == COORDINATE_AUTO_FIT) {
            mTextTop = mTextBottom - mSubtitleLayout.getMeasuredHeight();
            mTextLeft = mTextCenterHorizontalLeft - mSubtitleLayout.getMeasuredWidth() / 2;
        }
        // Top is known but left is not; only the horizontal center is used to derive left.
        if (mTextTop > 0 && mTextLeft == COORDINATE_AUTO_FIT && mTextBottom == COORDINATE_AUTO_FIT && mTextCenterHorizontalLeft != COORDINATE_AUTO_FIT && mTextCenterVerticalTop == COORDINATE_AUTO_FIT) {
            mTextLeft = mTextCenterHorizontalLeft - mSubtitleLayout.getMeasuredWidth() / 2;
        }
        // Both centers set: the block is centered on that point. Example: center (540, 800), block
        // 300x120 gives left 390, top 740.
        if (mTextCenterHorizontalLeft != COORDINATE_AUTO_FIT && mTextCenterVerticalTop != COORDINATE_AUTO_FIT) {
            mTextLeft = mTextCenterHorizontalLeft - mSubtitleLayout.getMeasuredWidth() / 2;
            mTextTop = mTextCenterVerticalTop - mSubtitleLayout.getMeasuredHeight() / 2;
        }

//        layout中文部分
        int newLeft = calculateLeft(mTextLeft);
        int newTop = calculateTop(mTextTop);
        Log.i("DragSubtitleLayout", "layout: newLeft：" + newLeft + " >newTop：" + newTop);
        mSubtitleLayout.layout(newLeft, newTop, newLeft + mSubtitleLayout.getMeasuredWidth(), newTop + mSubtitleLayout.getMeasuredHeight());
        // Every layout pass writes the clamped position back as fractions, so the unit matches
        // what is shown.
        recordPercent(newLeft, newTop);

        // Tip and icon appear only when focused and the text view has either text or a hint.
        if (isFocusing && !(TextUtils.isEmpty(mChineseTextView.getText()) && TextUtils.isEmpty(mChineseTextView.getHint()))) {
            mTipTextView.setVisibility(VISIBLE);
            int tipLeft = newLeft;
            int tipTop = newTop - mTipTextView.getMeasuredHeight();
            int tipRight = tipLeft + mTipTextView.getMeasuredWidth();
            int tipBottom = tipTop + mTipTextView.getMeasuredHeight();
            mTipTextView.layout(tipLeft, tipTop, tipRight, tipBottom);

            mDeleteIv.setVisibility(VISIBLE);
            // Icon is centered on the block's top-right corner. Example: block left 390, top 740,
            // width 300, icon 50 gives icon at (665, 715).
            int deleteLeft = newLeft + mSubtitleLayout.getMeasuredWidth() - mDeleteIv.getMeasuredWidth() / 2;
            int deleteTop = newTop - mDeleteIv.getMeasuredHeight() / 2;
            int deleteRight = deleteLeft + mDeleteIv.getMeasuredWidth();
            int deleteBottom = deleteTop + mDeleteIv.getMeasuredHeight();
            mDeleteIv.layout(deleteLeft, deleteTop, deleteRight, deleteBottom);
        } else {
            mTipTextView.setVisibility(INVISIBLE);
            mDeleteIv.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unfocused, the event is not consumed; returning false on a down means the rest of that
        // gesture is not delivered here.
        if (!isFocusing) {
            return false;
        }
        handleTouch(event);
        // A drag that started inside the block consumes the event; otherwise the default View
        // handling decides.
        if (isTouching && isFocusing) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void handleTouch(MotionEvent event) {
        int action = event.getAction();
        // Masking strips the pointer index bits; pointer down and up of extra fingers fall through
        // unhandled.
        action = action & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                handleTouchCancel();
                break;
        }
    }

    /**
     * 按下的时候，
     * 判断字幕布局有没有在接触按下的点
     * 存储字幕布局位置
     */
    private void handleTouchDown(MotionEvent event) {
        // Drag starts from the block's laid-out position, not from mTextLeft, which an anchor may
        // have overridden.
        mTextLeft = mTouchDownLeft =
                mSubtitleLayout.getLeft();
        mTextTop = mTouchDownTop =
                mSubtitleLayout.getTop();
        mTouchDownTimestamp = System.currentTimeMillis();
        isTouching = contains(event);
        mTouchX = event.getX();
        mTouchY = event.getY();
    }

    private void handleTouchMove(MotionEvent event) {
        if(isTouching&&isFocusing){
            // Clearing anchors first makes onLayout use the plain left and top computed below.
            recordCoordinate();
            // Ignores moves when no down set a start position for this gesture.
            if (mTouchDownLeft == Integer.MIN_VALUE || mTouchDownTop == Integer.MIN_VALUE) {
                return;
            }
            if (!isSubtitleMode) {
                // New left is start left plus finger delta, clamped. Example: start 390, down x
                // 500, now 560 gives 450.
                mTextLeft = calculateLeft((int) (mTouchDownLeft + (event.getX() - mTouchX)));
            }
            mTextTop = calculateTop((int) (mTouchDownTop + (event.getY() - mTouchY)));
            requestLayout();
        }
    }

    public void subtitleMode(){
        isSubtitleMode = true;
    }


    /**
     * 当抬手的时候，判断是点击删除、点击字幕还是取消焦点，
     * 更新文本的位置百分比
     */
    private void handleTouchUp(MotionEvent event) {
        boolean isClick;
        isClick = System.currentTimeMillis() - mTouchDownTimestamp < 200;
        boolean isTouchMove;
        // True only when the finger ended within 10px of the down point on both axes, so together
        // with isClick it marks a short, still tap.
        isTouchMove = event != null && Math.abs(event.getX() - mTouchX) < 10 && Math.abs(event.getY() - mTouchY) < 10;
        recordCoordinate();
        // An icon tap is checked first and wins over a click on the block.
        if (handleTouchDeleteIV(event)) {
            if (mOnDragItemClickListener != null) {
                mOnDragItemClickListener.onSubtitleClickDelete(this, mSubTitleUnit);
            }
        } else {
            // A short, still tap inside the block reports a click with the current focus; one
            // outside while focused asks the listener to drop focus.
            if (isClick && isTouchMove) {
                if (isTouching) {
                    if (mOnDragItemClickListener != null) {
                        mOnDragItemClickListener.onDragItemClick(isFocusing, this);
                    }
                } else if (isFocusing) {
                    if (mOnCancelFocusManuallyListener != null) {
                        mOnCancelFocusManuallyListener.onCancelFocusManually(mSubTitleUnit, DragSubtitleLayout.this);
                    }
                }
            }
        }
        // mTextLeft and mTextTop were just set from the block's laid-out bounds, so the saved
        // fractions are the clamped position.
        recordPercent();
        // Fires whenever the down was inside the block, even if it did not move.
        if (isTouching) {
            if (mOnDragItemMovedListener != null) {
                mOnDragItemMovedListener.onDragItemMoved(mSubTitleUnit);
            }
        }
        isTouching = false;
        mTouchDownTimestamp = -1;
        mTouchDownLeft = Integer.MIN_VALUE;
        mTouchDownTop = Integer.MIN_VALUE;
        // Within 20px of the centered left counts as centered. Example: centered left 390, left
        // 405 gives a difference of 15, so isLeftCenter becomes true.
        int centerPosition = getCenterPosition();
        if (Math.abs(mTextLeft - centerPosition) <= 20) {
            mSubTitleUnit.isLeftCenter = true;
        } else {
            mSubTitleUnit.isLeftCenter = false;
        }
    }

    private boolean handleTouchDeleteIV(MotionEvent event) {
        if (event == null) {
            return false;
        }
        float deleteLeft = mDeleteIv.getLeft();
        float deleteRight = mDeleteIv.getRight();
        float deleteTop = mDeleteIv.getTop();
        float deleteBottom = mDeleteIv.getBottom();
        float eventX = event.getX();
        float eventY = event.getY();
        // Both the down and the up point must lie strictly inside the icon's bounds.
        if (mTouchX > deleteLeft && mTouchX < deleteRight && mTouchY > deleteTop && mTouchY < deleteBottom
                && eventX > deleteLeft && eventX < deleteRight && eventY > deleteTop && eventY < deleteBottom) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the block where it is but records no fractions and calls no listener.
     */
    private void handleTouchCancel() {
        recordCoordinate();
        isTouching = false;
        mTouchDownTimestamp = -1;
        mTouchDownLeft = Integer.MIN_VALUE;
        mTouchDownTop = Integer.MIN_VALUE;
    }


    /**
     * Auto-fit coordinates keep the block at its current place; when the unit has a stored
     * fraction, a center anchor is kept instead, so new text of another width stays centered on
     * the same point.
     */
    private void setText(int textLeft, int textTop, CharSequence chineseTextCS, CharSequence englishTextCS) {
        mTextLeft = textLeft == COORDINATE_AUTO_FIT ? mSubtitleLayout.getLeft() : textLeft;
        mTextTop = textTop == COORDINATE_AUTO_FIT ? mSubtitleLayout.getTop() : textTop;
        mTextBottom = COORDINATE_AUTO_FIT;
        mTextCenterHorizontalLeft = (textLeft != COORDINATE_AUTO_FIT || mSubTitleUnit == null || mSubTitleUnit.leftPercent == -1) ? COORDINATE_AUTO_FIT : mSubtitleLayout.getMeasuredWidth() / 2 + mSubtitleLayout.getLeft();
        mTextCenterVerticalTop = (textTop != COORDINATE_AUTO_FIT || mSubTitleUnit == null || mSubTitleUnit.topPercent == -1) ? COORDINATE_AUTO_FIT : mSubtitleLayout.getMeasuredHeight() / 2 + mSubtitleLayout.getTop();
        // TextUtils.equals(null, x) is true only for null. Callers here pass an empty string
        // rather than null when English is off, so the first branch runs unless engLine itself is
        // null; it pins the bottom and horizontal center.
        if (textLeft == COORDINATE_AUTO_FIT && textTop == COORDINATE_AUTO_FIT) {
            if (!TextUtils.equals(null, englishTextCS)) {
                mTextBottom = mSubtitleLayout.getBottom();
                mTextTop = COORDINATE_AUTO_FIT;
                mTextCenterHorizontalLeft = mSubtitleLayout.getMeasuredWidth() / 2 + +mSubtitleLayout.getLeft();
                mTextCenterVerticalTop = COORDINATE_AUTO_FIT;
            } else if (TextUtils.equals(null, englishTextCS) && TextUtils.isEmpty(englishTextCS)) {
                mTextBottom = COORDINATE_AUTO_FIT;
                mTextLeft = COORDINATE_AUTO_FIT;
                mTextTop = mSubtitleLayout.getTop();
                mTextCenterHorizontalLeft = mSubtitleLayout.getMeasuredWidth() / 2 + +mSubtitleLayout.getLeft();
                mTextCenterVerticalTop = COORDINATE_AUTO_FIT;
            }
        }
        // Explicit coordinates end focus and remove the dashed background.
        if (textLeft != COORDINATE_AUTO_FIT && textTop != COORDINATE_AUTO_FIT) {
            isFocusing = false;
            mSubtitleLayout.setBackground(null);
        }

        // coordinate end
        mChineseTextView.setText(chineseTextCS);
        // The hint is shown only for empty text while focused, so an unfocused empty block has
        // neither text nor hint.
        mChineseTextView.setHint((TextUtils.isEmpty(chineseTextCS) && isFocusing) ? "输入中文字幕" : "");
        mChineseTextView.setVisibility(VISIBLE);
    }

    /**
     * Applies the unit's typeface, color, pixel size and stroke; without subtitleText the stroke
     * is reset to zero but the shadow is left as it was.
     */
    public void setTextStyle() {
        if (mSubTitleUnit != null) {
            if (mSubTitleUnit.chineseTypeface != null) {
                if (!mSubTitleUnit.isBold) {
                    mChineseTextView.setTypeface(mSubTitleUnit.chineseTypeface);
                } else {
                    mChineseTextView.setTypeface(mSubTitleUnit.chineseTypeface, Typeface.BOLD);
                }
            }
            mChineseTextView.setTextColor(mSubTitleUnit.textColor);
            mChineseTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSubTitleUnit.textSize);
            if (mSubTitleUnit.subtitleText != null) {
                mChineseTextView.setStrokeWidth(mSubTitleUnit.subtitleText.strokeWidth);
                mChineseTextView.setStrokeColor(mSubTitleUnit.subtitleText.strokeColor);
            } else {
                mChineseTextView.setStrokeWidth(0f);
                mChineseTextView.setStrokeColor(0);
            }
            if (mSubTitleUnit.subtitleText != null) {
                mChineseTextView.setShadowLayer(mSubTitleUnit.subtitleText.shadowRadius, mSubTitleUnit.subtitleText.shadowDx,
                        mSubTitleUnit.subtitleText.shadowDy, mSubTitleUnit.chineseShadowColor);
            }
        }
    }

    /**
     * Left that centers the block horizontally, from measured sizes, so it needs a prior measure
     * pass.
     */
    public int getCenterPosition() {
        return (getMeasuredWidth() - mSubtitleLayout.getMeasuredWidth()) / 2;
    }

    /**
     * 将字幕设为居中
     */
    public void textCenter(boolean isNeedRefresh) {
        mTextLeft = (getMeasuredWidth() - mSubtitleLayout.getMeasuredWidth()) / 2;
        mSubTitleUnit.leftPercent = 1.0f * mTextLeft / getMeasuredWidth();
        mSubTitleUnit.isLeftCenter = true;
        if (isNeedRefresh) {
            refreshLocation(mSubTitleUnit);
        }
    }

    public void textCenter() {
        textCenter(true);
    }

    /**
     * Returns early when both units are null, and when both are non-null and the English flag is
     * unchanged, so swapping one unit for another under the same flag has no effect.
     */
    public void setSubtitleUnit(SubTitleUnit subTitleUnit, boolean isShowEnglish) {
        if (subTitleUnit == null && mSubTitleUnit == null) {
            return;
        }
        if (mSubTitleUnit != null && subTitleUnit != null && this.isShowEnglish == isShowEnglish) {
            return;
        }
        mSubTitleUnit = subTitleUnit;
        if (subTitleUnit == null) {
            this.isShowEnglish = isShowEnglish;
            isFocusing = false;
            mSubtitleLayout.setBackground(null);
            mSubtitleLayout.setVisibility(INVISIBLE);
            mTipTextView.setVisibility(INVISIBLE);
            return;
        }
        if (mSubtitleLayout.getVisibility() != VISIBLE) {
            mSubtitleLayout.setVisibility(VISIBLE);
        }

        int newLeft = subTitleUnit.leftPercent != -1 && this.isShowEnglish == isShowEnglish ? (int) (subTitleUnit.leftPercent * getMeasuredWidth()) : COORDINATE_AUTO_FIT;
        int newTop = subTitleUnit.topPercent != -1 && this.isShowEnglish == isShowEnglish ? (int) (subTitleUnit.topPercent * getMeasuredHeight()) : COORDINATE_AUTO_FIT;
        this.isShowEnglish = isShowEnglish;
        Log.i("DragSubtitleLayout", "setSubtitleUnit1: leftPercent：" + subTitleUnit.leftPercent + " >topPercent：" + subTitleUnit.topPercent);
        Log.i("DragSubtitleLayout", "setSubtitleUnit2: left：" + newLeft + " >top：" + newTop);
        setText(newLeft, newTop, subTitleUnit.line, isShowEnglish ? subTitleUnit.engLine : "");
        setTextStyle();
    }

    /**
     * Replaces only the text: no hint, position or style update.
     */
    public void setText(String textContent) {
        mChineseTextView.setText(textContent);
    }

    /**
     * Converts the unit's fractions to pixels, then forces focus on after setText, so the hint
     * setText chose reflects the earlier focus state, and requests layout.
     */
    public void refreshLocation(SubTitleUnit subTitleUnit) {
        setText(subTitleUnit.leftPercent != -1 ? (int) (subTitleUnit.leftPercent * getMeasuredWidth()) : COORDINATE_AUTO_FIT,
                subTitleUnit.leftPercent != -1 ? (int) (subTitleUnit.topPercent * getMeasuredHeight()) : COORDINATE_AUTO_FIT,
                subTitleUnit.line, isShowEnglish ? subTitleUnit.engLine : "");
        isFocusing = true;
        requestLayout();
    }

    public SubTitleUnit getSubTitleUnit() {
        return mSubTitleUnit;
    }

    /**
     * Goes through setSubtitleUnit, so it has an effect only when the flag differs from the
     * current one.
     */
    public void setShowEnglish(boolean isShowEnglish) {
        setSubtitleUnit(mSubTitleUnit, isShowEnglish);
    }

    /**
     * Auto-fit coordinates keep the block anchored where it is while the text and style are
     * re-applied.
     */
    public void refresh() {
        if (mSubTitleUnit == null) {
            return;
        }
        setText(COORDINATE_AUTO_FIT, COORDINATE_AUTO_FIT, mSubTitleUnit.line,
                isShowEnglish ? mSubTitleUnit.engLine : "");
        setTextStyle();
    }

    /**
     * Changes only the flag: no background, hint or layout update.
     */
    public void setSelectTextFocusing(boolean isFocusing) {
        this.isFocusing = isFocusing;
    }

    /**
     * Snapshots the current bounds as anchors; when a unit is set, refresh recomputes them once
     * more through setText.
     */
    public void setTextFocus(boolean isFocusing) {
        if (isFocusing == this.isFocusing) {
            return;
        }
        this.isFocusing = isFocusing;
        mTextLeft = mSubtitleLayout.getLeft();
        mTextTop = mSubtitleLayout.getTop();
        mTextBottom = COORDINATE_AUTO_FIT;
        mTextCenterHorizontalLeft = mSubtitleLayout.getMeasuredWidth() / 2 + mSubtitleLayout.getLeft();
        mTextCenterVerticalTop = mSubtitleLayout.getMeasuredHeight() / 2 + mSubtitleLayout.getTop();
        // coordinate end
        mSubtitleLayout.setBackground(isFocusing ? mBgDrawable : null);
        mChineseTextView.setHint((TextUtils.isEmpty(mChineseTextView.getText()) && this.isFocusing) ? "输入中文字幕" : "");
        refresh();
    }

    /**
     * Sets focus and background without touching the hint or requesting layout.
     */
    public void setTextFocusImmediately() {
        isFocusing = true;
        mSubtitleLayout.setBackground(mBgDrawable);
    }

    public boolean isTextFocus() {
        return isFocusing;
    }

    public void setOnDragItemClickListener(OnDragItemClickListener onDragItemClickListener) {
        mOnDragItemClickListener = onDragItemClickListener;
    }

    public void setOnDragItemMovedListener(OnDragItemMovedListener onDragItemMovedListener) {
        mOnDragItemMovedListener = onDragItemMovedListener;
    }

    public void setOnCancelFocusManuallyListener(OnCancelFocusManuallyListener onCancelFocusManuallyListener) {
        mOnCancelFocusManuallyListener = onCancelFocusManuallyListener;
    }

    /**
     * Passes the block's window-relative x and y and its measured width and height to Condition.
     */
    public Condition getCondition() {
        mSubtitleLayout.getLocationInWindow(mLocationArray);
        return new Condition(mLocationArray[0], mLocationArray[1], mSubtitleLayout.getMeasuredWidth(), mSubtitleLayout.getMeasuredHeight());
    }

    public interface OnDragItemClickListener {
        void onDragItemClick(boolean hasFocus, DragSubtitleLayout layout);

        void onSubtitleClickDelete(DragSubtitleLayout layout, SubTitleUnit subTitleUnit);
    }

    public interface OnDragItemMovedListener {
        void onDragItemMoved(SubTitleUnit unit);
    }

    public interface OnCancelFocusManuallyListener {
        void onCancelFocusManually(SubTitleUnit subTitleUnit, DragSubtitleLayout layout);
    }





    /**
     * 限制不够排列完全的左部
     */
    private int calculateLeft(int left) {
        // Clamps so the block fits horizontally. Example: width 1080, block 300, left 900 gives
        // 780; a block wider than this view yields a negative left.
        if (left < 0) {
            return 0;
        }
        return mSubtitleLayout.getMeasuredWidth() + left >= getMeasuredWidth() ? getMeasuredWidth() - mSubtitleLayout.getMeasuredWidth() : left;
    }

    /**
     * 限制不够排列完全的顶部
     */
    private int calculateTop(int top) {
        // Same clamping on the vertical axis, with 0 as the lower bound.
        if (top < 0) {
            return 0;
        }
        if (mSubtitleLayout.getMeasuredHeight() + top >= getMeasuredHeight()) {
            return getMeasuredHeight() - mSubtitleLayout.getMeasuredHeight();
        }
        return top;
    }

    /**
     * 判断手指按下的点是否在字幕布局的范围上
     */
    private boolean contains(MotionEvent event) {
        // Inclusive edges, in this view's coordinates, matching the block's last layout.
        float actionX = event.getX();
        float actionY = event.getY();
        int left = mSubtitleLayout.getLeft();
        int top = mSubtitleLayout.getTop();
        int right = mSubtitleLayout.getRight();
        int bottom = mSubtitleLayout.getBottom();
        return actionX >= left && actionX <= right && actionY >= top && actionY <= bottom;
    }

    //    记录字幕布局当前位置，清除自适应坐标
    private void recordCoordinate() {
        // Drag and touch-up depend on this so no stale anchor overrides the dragged position in
        // onLayout.
        mTextLeft = mSubtitleLayout.getLeft();
        mTextTop = mSubtitleLayout.getTop();
        mTextBottom
                = mTextCenterHorizontalLeft = mTextCenterVerticalTop = COORDINATE_AUTO_FIT;
    }

    public int getTextLeft() {
        return mTextLeft;
    }

    /**
     * Stored unclamped; it takes effect on the next layout unless an anchor or the auto-centering
     * replaces it.
     */
    public void setTextLeft(int textLeft) {
        mTextLeft = textLeft;
    }

    public int getTextTop() {
        return mTextTop;
    }

    public void setTextTop(int textTop) {
        mTextTop = textTop;
    }

    private void recordPercent() {
        recordPercent(mTextLeft, mTextTop);
    }

    /**
     * Float division, so before this view is measured (size 0) the fractions become infinite or
     * NaN instead of throwing. Example: left 270 in width 1080 gives 0.25.
     */
    private void recordPercent(int left, int top) {
        if (mSubTitleUnit != null) {
            mSubTitleUnit.leftPercent = 1.0f * left / getMeasuredWidth();
            mSubTitleUnit.topPercent = 1.0f * top / getMeasuredHeight();
            mSubTitleUnit.leftPaddingPercent = 1.0f * mSubtitleLayout.getPaddingLeft() / getMeasuredWidth();
            mSubTitleUnit.topPaddingPercent = 1.0f * mSubtitleLayout.getPaddingTop() / getMeasuredHeight();

        }
    }

    /**
     * Sets both times in one call.
     */
    public void setStartToEndTime(long startTime, long endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
    }

    /**
     * Down point of the last gesture, in this view's coordinates.
     */
    public float getTouchX() {
        return mTouchX;
    }

    public float getTouchY() {
        return mTouchY;
    }
}
