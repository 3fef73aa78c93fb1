package com.renrifen.videoeditor.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频涂鸦画布。所有内容都记录在底图（视频像素大小）的坐标里，显示时按比例居中缩放，
 * saveBitmap 把涂鸦、马赛克、贴纸和文字画到底图大小的图片上。
 * 模式 NONE 时可以拖动贴纸，双指缩放贴纸。
 */
public class VidIMGView extends View {

    /**
     * Paths and stickers are stored in this bitmap's pixel coordinates, not in screen coordinates.
     */
    private Bitmap mImage;
    /**
     * Built lazily from mImage. It is cleared whenever the image changes so it always matches the
     * current image.
     */
    private Bitmap mMosaicImage;
    private VidIMGMode mMode = VidIMGMode.NONE;
    private int mPenColor = Color.RED;
    /**
     * 画笔粗细，单位为屏幕像素
     */
    private int mDoodleSize = 10;

    /**
     * Lists are kept in draw order. The last entry draws on top and is the first removed by undo.
     */
    private List<DrawPath> mDoodles = new ArrayList<>();
    private List<DrawPath> mMosaics = new ArrayList<>();
    private List<Sticker> mStickers = new ArrayList<>();
    private DrawPath mCurrentPath;
    private Sticker mTouchSticker;
    /**
     * mLastX and mLastY are in image coordinates. mLastSpan is in screen pixels, and 0 means there
     * is no pinch baseline yet.
     */
    private float mLastX, mLastY, mLastSpan;

    private Matrix mMatrix = new Matrix();
    private Matrix mInverse = new Matrix();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public VidIMGView(Context context) {
        this(context, null);
    }

    public VidIMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImage = bitmap;
        mMosaicImage = null;
        invalidate();
    }

    public VidIMGMode getMode() {
        return mMode;
    }

    public void setMode(VidIMGMode mode) {
        mMode = mode;
    }

    public void setPenColor(int color) {
        mPenColor = color;
    }

    public void setDoodleSize(int size) {
        // Kept at least 1 so a stroke never has zero width.
        mDoodleSize = Math.max(size, 1);
    }

    public void undoDoodle() {
        if (!mDoodles.isEmpty()) {
            mDoodles.remove(mDoodles.size() - 1);
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mMosaics.isEmpty()) {
            mMosaics.remove(mMosaics.size() - 1);
            invalidate();
        }
    }

    public void addStickerImage(VidStickerImage image) {
        // A set file path wins over the resource id. Images that fail to decode are ignored.
        Bitmap bitmap = image.getUrl() != null ? BitmapFactory.decodeFile(image.getUrl())
                : BitmapFactory.decodeResource(getResources(), image.getResId());
        if (bitmap != null) {
            addSticker(bitmap);
        }
    }

    public void addStickerText(VidIMGText text) {
        if (mImage == null) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.getColor());
        // The size is one twelfth of the image width, at least 24: a 1920-wide image gives 160.
        paint.setTextSize(Math.max(mImage.getWidth() / 12f, 24f));
        String[] lines = text.getText().split("\n");
        // Text made only of line breaks splits to an empty array, and no sticker is added.
        if (lines.length == 0) return;
        // Starting at 1 keeps the bitmap from being zero wide when every line is empty.
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            // ascent is negative, so the first baseline sits one ascent below the top edge.
            canvas.drawText(lines[i], 0, lineHeight * i - fm.ascent, paint);
        }
        // The text is already sized to the image, so the sticker starts at scale 1.
        Sticker sticker = new Sticker(bitmap, mImage.getWidth() / 2f, mImage.getHeight() / 2f, 1f);
        mStickers.add(sticker);
        invalidate();
    }

    private void addSticker(Bitmap bitmap) {
        if (mImage == null) return;
        // 贴纸初始宽高不超过底图短边的三分之一，放在中间
        float max = Math.min(mImage.getWidth(), mImage.getHeight()) / 3f;
        float scale = Math.min(max / bitmap.getWidth(), max / bitmap.getHeight());
        mStickers.add(new Sticker(bitmap, mImage.getWidth() / 2f, mImage.getHeight() / 2f, scale));
        invalidate();
    }

    /**
     * 把所有内容画到一张与底图同样大小的图片上；没有底图时返回 null
     */
    public Bitmap saveBitmap() {
        if (mImage == null) return null;
        // Drawing goes onto a mutable copy, so the base image stays unchanged.
        Bitmap bitmap = mImage.copy(Bitmap.Config.ARGB_8888, true);
        drawContent(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Layers run mosaic, then doodle, then stickers. Later layers cover earlier ones.
     */
    private void drawContent(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (!mMosaics.isEmpty()) {
            // The mosaic bitmap is image-sized and the paths use image coordinates, so the shader
            // lines up without a matrix.
            paint.setShader(new BitmapShader(getMosaicImage(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            for (DrawPath path : mMosaics) {
                paint.setStrokeWidth(path.width);
                canvas.drawPath(path.path, paint);
            }
            // The shader is cleared so doodles draw in their own colour.
            paint.setShader(null);
        }
        for (DrawPath path : mDoodles) {
            paint.setColor(path.color);
            paint.setStrokeWidth(path.width);
            canvas.drawPath(path.path, paint);
        }
        for (Sticker sticker : mStickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.getMatrix(), mPaint);
        }
    }

    /**
     * 马赛克图：底图缩小 32 倍再放大回原尺寸，不做过滤
     */
    private Bitmap getMosaicImage() {
        if (mMosaicImage == null) {
            int w = mImage.getWidth();
            int h = mImage.getHeight();
            // A 1920x1080 image shrinks to 60x33 and back, giving 32-pixel blocks. max(...,1)
            // keeps images under 32 pixels from a zero size.
            Bitmap small = Bitmap.createScaledBitmap(mImage, Math.max(w / 32, 1), Math.max(h / 32, 1), false);
            mMosaicImage = Bitmap.createScaledBitmap(small, w, h, false);
        }
        return mMosaicImage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mImage == null) return;
        // Recomputed on each draw so a change in view size is picked up.
        updateMatrix();
        canvas.save();
        canvas.concat(mMatrix);
        canvas.drawBitmap(mImage, 0, 0, mPaint);
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * 底图按比例缩放居中显示在画布里
     */
    private void updateMatrix() {
        // Example: a 1080x1920 view with a 1920x1080 image gives scale 0.5625, a 1080x607.5 image
        // and a 656.25 vertical offset.
        float scale = Math.min((float) getWidth() / mImage.getWidth(), (float) getHeight() / mImage.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - mImage.getWidth() * scale) / 2f, (getHeight() - mImage.getHeight() * scale) / 2f);
        mMatrix.invert(mInverse);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mImage == null) return false;
        // Keeps mInverse in step with the current size before touches are mapped into image
        // coordinates.
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        mInverse.mapPoints(point);
        if (mMode == VidIMGMode.DOODLE || mMode == VidIMGMode.MOSAIC) {
            onPathTouch(event, point[0], point[1]);
        } else {
            onStickerTouch(event, point[0], point[1]);
        }
        // Every event is consumed while an image is set, so MOVE and UP keep arriving.
        return true;
    }

    private void onPathTouch(MotionEvent event, float x, float y) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 画笔粗细从屏幕像素换算成底图像素
                float width = mDoodleSize / mMatrix.mapRadius(1f);
                // Mosaic paths store the pen colour too, but they draw through the shader.
                mCurrentPath = new DrawPath(mPenColor, width);
                mCurrentPath.path.moveTo(x, y);
                if (mMode == VidIMGMode.DOODLE) {
                    // The path is added on DOWN so it shows while the finger moves.
                    mDoodles.add(mCurrentPath);
                } else {
                    mMosaics.add(mCurrentPath);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentPath != null) {
                    mCurrentPath.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentPath = null;
                break;
        }
        invalidate();
    }

    private void onStickerTouch(MotionEvent event, float x, float y) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchSticker = null;
                // 取最上面的被点中的贴纸
                for (int i = mStickers.size() - 1; i >= 0; i--) {
                    if (mStickers.get(i).contains(x, y)) {
                        mTouchSticker = mStickers.get(i);
                        break;
                    }
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The pinch baseline is set when a second finger lands.
                mLastSpan = getSpan(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchSticker == null) break;
                if (event.getPointerCount() >= 2) {
                    float span = getSpan(event);
                    if (mLastSpan > 0) {
                        // The span ratio has no units, so screen distances can be used without
                        // mapping.
                        mTouchSticker.scale *= span / mLastSpan;
                    }
                    mLastSpan = span;
                } else {
                    // x and y come from the first pointer, already mapped to image coordinates.
                    mTouchSticker.x += x - mLastX;
                    mTouchSticker.y += y - mLastY;
                    mLastX = x;
                    mLastY = y;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After a finger lifts, the next two-finger move sets a new baseline instead of
                // scaling.
                mLastSpan = 0;
                // 抬起一个手指后，以剩下的手指继续拖动
                int index = event.getActionIndex() == 0 ? 1 : 0;
                float[] point = {event.getX(index), event.getY(index)};
                mInverse.mapPoints(point);
                mLastX = point[0];
                mLastY = point[1];
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchSticker = null;
                break;
        }
    }

    private float getSpan(MotionEvent event) {
        // Distance between the first two pointers. It is only called once a second pointer is
        // down.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static class DrawPath {
        Path path = new Path();
        int color;
        float width;

        DrawPath(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    /**
     * 贴纸：以 (x, y) 为中心、按 scale 缩放的图片
     */
    private static class Sticker {
        Bitmap bitmap;
        float x, y, scale;

        Sticker(Bitmap bitmap, float x, float y, float scale) {
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
            this.scale = scale;
        }

        Matrix getMatrix() {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Offsets by half the scaled size so (x, y) is the centre. A 200-wide sticker at scale
            // 0.5 and x = 960 starts at 910.
            matrix.postTranslate(x - bitmap.getWidth() * scale / 2f, y - bitmap.getHeight() * scale / 2f);
            return matrix;
        }

        boolean contains(float px, float py) {
            // Hit test against the unrotated, scaled bounding box.
            return Math.abs(px - x) <= bitmap.getWidth() * scale / 2f && Math.abs(py - y) <= bitmap.getHeight() * scale / 2f;
        }
    }
}
