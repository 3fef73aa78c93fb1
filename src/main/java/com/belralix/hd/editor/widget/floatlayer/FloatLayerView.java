package com.belralix.hd.editor.widget.floatlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belralix.videoclipeditviewtest.R;

/**
 * <p>浮层操作视图</p>
 * Draws a picture centred at (centerX, centerY), turned and scaled, shown from startTime to
 * endTime. While editable it has a frame with a delete icon at its top left and an edit icon at
 * its bottom right, each of which can be hidden. FloatLayerViewGroup moves, turns and scales it by
 * touch.
 */
public class FloatLayerView extends View {
    /**
     * Results of hit.
     */
    static final int HIT_NONE = 0;
    static final int HIT_PICTURE = 1;
    static final int HIT_DELETE = 2;
    static final int HIT_EDIT = 3;

    private Bitmap mBitmap;
    private float mCenterX;
    private float mCenterY;
    private float mRotate;
    /**
     * At scale 1 the bitmap is drawn at its own pixel size. The centre is in this view's
     * coordinates.
     */
    private float mScale = 1f;
    private long mStartTime;
    private long mEndTime;
    private boolean isEditable = true;
    private boolean isShowDelete = true;
    private boolean isShowEdit = true;
    private Drawable mDeleteIcon;
    private Drawable mEditIcon;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatLayerView(Context context) {
        this(context, null);
    }

    public FloatLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2);
        mFramePaint.setStyle(Paint.Style.STROKE);
    }

    public void setImageBitamp(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public float getImageRotate() {
        return mRotate;
    }

    public float getImageScale() {
        return mScale;
    }

    public void setCenterX(float centerX) {
        mCenterX = centerX;
        invalidate();
    }

    public void setCenterY(float centerY) {
        mCenterY = centerY;
        invalidate();
    }

    public void setImageRotate(float rotate) {
        mRotate = rotate;
        invalidate();
    }

    public void setImageScale(float scale) {
        mScale = scale;
        invalidate();
    }

    public void setStartToEndTime(long startTime, long endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
        invalidate();
    }

    public void showDelete(boolean show) {
        isShowDelete = show;
        invalidate();
    }

    public void showEdit(boolean show) {
        isShowEdit = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a bitmap nothing is drawn, frame and icons included.
        if (mBitmap == null) {
            return;
        }
        float halfWidth = mBitmap.getWidth() / 2f;
        float halfHeight = mBitmap.getHeight() / 2f;
        // Translate, then rotate, then scale turns and scales the picture about its centre. The
        // frame and icons are drawn in the same transform, so they turn with it.
        canvas.save();
        canvas.translate(mCenterX, mCenterY);
        canvas.rotate(mRotate);
        canvas.scale(mScale, mScale);
        canvas.drawBitmap(mBitmap, -halfWidth, -halfHeight, null);
        if (isEditable) {
            // The frame scales with the picture, its 2 px stroke included.
            canvas.drawRect(-halfWidth, -halfHeight, halfWidth, halfHeight, mFramePaint);
            if (isShowDelete) {
                drawIcon(canvas, getDeleteIcon(), -halfWidth, -halfHeight);
            }
            if (isShowEdit) {
                drawIcon(canvas, getEditIcon(), halfWidth, halfHeight);
            }
        }
        canvas.restore();
    }

    /**
     * Draws the icon centred on (x, y), at its own size whatever the layer's scale.
     */
    private void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
        // Dividing by mScale cancels the canvas scale: a 48 px icon at scale 2 gets a half width
        // of 12, which is 24 px on screen.
        int halfWidth = Math.round(icon.getIntrinsicWidth() / 2f / mScale);
        int halfHeight = Math.round(icon.getIntrinsicHeight() / 2f / mScale);
        // The centre is truncated to whole units.
        icon.setBounds((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight);
        icon.draw(canvas);
    }

    /**
     * What is at (x, y) of this view: the picture, else an icon drawn while editable (the part of it
     * outside the picture), or nothing. A layer with both icons hidden is only shown and takes no
     * touch.
     */
    int hit(float x, float y) {
        if (mBitmap == null || getVisibility() != VISIBLE || (!isShowDelete && !isShowEdit)) {
            return HIT_NONE;
        }
        // the point in the picture's own frame, unturned and unscaled
        double angle = Math.toRadians(mRotate);
        // The touch is turned by -mRotate and divided by mScale, undoing onDraw. At 90°, a point
        // 10 px below the centre at scale 2 is local (5, 0).
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        float localX = (float) (dx * Math.cos(angle) + dy * Math.sin(angle)) / mScale;
        float localY = (float) (dy * Math.cos(angle) - dx * Math.sin(angle)) / mScale;
        float halfWidth = mBitmap.getWidth() / 2f;
        float halfHeight = mBitmap.getHeight() / 2f;
        // The picture is tested first, so where an icon overlaps the picture the picture wins.
        if (Math.abs(localX) <= halfWidth && Math.abs(localY) <= halfHeight) {
            return HIT_PICTURE;
        }
        // The delete icon's offset is taken from the top left corner, the edit icon's from the
        // bottom right.
        if (isEditable && isShowDelete && isOnIcon(getDeleteIcon(), localX + halfWidth, localY + halfHeight)) {
            return HIT_DELETE;
        }
        if (isEditable && isShowEdit && isOnIcon(getEditIcon(), localX - halfWidth, localY - halfHeight)) {
            return HIT_EDIT;
        }
        return HIT_NONE;
    }

    /**
     * (x, y) is the unscaled distance from the icon's centre; the icon keeps its own size.
     */
    private boolean isOnIcon(Drawable icon, float x, float y) {
        // Scaled back to screen pixels and compared with half the icon's own size, matching how
        // drawIcon draws it.
        return Math.abs(x * mScale) <= icon.getIntrinsicWidth() / 2f && Math.abs(y * mScale) <= icon.getIntrinsicHeight() / 2f;
    }

    private Drawable getDeleteIcon() {
        // Loaded once, on first draw or hit, and then reused.
        if (mDeleteIcon == null) {
            mDeleteIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_word_close);
        }
        return mDeleteIcon;
    }

    private Drawable getEditIcon() {
        if (mEditIcon == null) {
            mEditIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_word_edit);
        }
        return mEditIcon;
    }
}
