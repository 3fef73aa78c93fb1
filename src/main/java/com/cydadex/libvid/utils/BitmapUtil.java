/*
 * Bitmap helpers for loading, scaling, reshaping, encoding and saving images, and for taking
 * frames from video files. Loaders that take a size bound use a two-pass decode: they read only
 * the bounds, pick a subsample factor with caculateInSampleSize, then decode the pixels at that
 * factor. Encoding helpers convert between Bitmap, PNG or JPEG bytes, Base64 text and files. The
 * MediaMetadataRetriever helpers release the retriever in finally and return null when a video
 * cannot be read.
 */
package com.cydadex.libvid.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class BitmapUtil {
    /**
     * Downloads and decodes the image at full size on the calling thread, and Android rejects that
     * on the main thread; network errors propagate, and undecodable data yields null.
     */
    public static Bitmap getBitmapFromURL(String src) throws Exception {
        Bitmap bitmap = null;
        URL url = new URL(src);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.connect();
        InputStream input = connection.getInputStream();
        bitmap = BitmapFactory.decodeStream(input);
        input.close();
        return bitmap;
    }

    /**
     * An ImageView showing a BitmapDrawable returns that drawable's bitmap as is; any other view
     * is rendered into a new ARGB_8888 bitmap of the view's current size.
     */
    public static Bitmap createBitmapFromView(View v) {
        if (v instanceof ImageView) {
            Drawable d = ((ImageView) v).getDrawable();
            if (d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
        }
        v.clearFocus();
        // Bitmap.createBitmap throws IllegalArgumentException for zero width or height, which
        // happens for a view that has not been laid out yet.
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        if (returnedBitmap != null) {
            Canvas canvas = new Canvas(returnedBitmap);
            v.draw(canvas);
            canvas.setBitmap(null);
        }
        return returnedBitmap;
    }

    /**
     * Same as the overload above but with a size chosen by the caller; the view draws at its own
     * size, so content past width or height is cut off and any uncovered area stays transparent.
     */
    public static Bitmap createBitmapFromView(View v, int width, int height) {
        if (v instanceof ImageView) {
            Drawable d = ((ImageView) v).getDrawable();
            if (d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
        }
        v.clearFocus();
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (returnedBitmap != null) {
            Canvas canvas = new Canvas(returnedBitmap);
            v.draw(canvas);
            canvas.setBitmap(null);
        }
        return returnedBitmap;
    }

    /**
     * The rounded rectangle acts as a mask, and SRC_IN keeps the bitmap's pixels only where the
     * mask is opaque. pixels is the corner radius on both axes, so a 100x100 bitmap with pixels 10
     * turns transparent outside arcs of radius 10 at each corner; the input is not modified.
     */
    public static Bitmap roundedCorners(Bitmap bitmap, int pixels) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(src);
        Bitmap target = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, src, paint);
        return target;
    }



    /**
     * Each axis is scaled on its own, so the aspect ratio is not kept: 200x100 with w=100 and
     * h=100 gives scaleW 0.5 and scaleH 1.0, so only the width shrinks.
     */
    public static Bitmap resizeImage(Bitmap bitmap, float w, float h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = w / width;
        float scaleH = h / height;
        matrix.postScale(scaleW, scaleH);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static Bitmap getImage(String srcPath, int ImageMaxWide, int ImageMaxHigh) throws OutOfMemoryError, Exception {
        return decodeSampledBitmapFromPath(srcPath, ImageMaxWide, ImageMaxHigh);
    }

    /**
     * Uses a fixed bound of 650x750.
     */
    public static Bitmap getImage(String srcPath, Context context) throws OutOfMemoryError, Exception {
        int WIDTH = 650;
        int HEIGHT = 750;
        return decodeSampledBitmapFromPath(srcPath, WIDTH, HEIGHT);
    }

    /**
     * Decodes the byte array with a fixed bound of 250x400.
     */
    public static Bitmap getimage(byte[] uri) throws OutOfMemoryError, Exception {
        int WIDTH = 250;
        int HEIGHT = 400;
        return decodeSampledBitmapFromPath(uri, WIDTH, HEIGHT);
    }

    /**
     * In the first pass inJustDecodeBounds makes decodeFile fill only outWidth and outHeight, with
     * no pixel memory. An unreadable path leaves both at -1, which gives a sample size of 1, and
     * the second decode then returns null.
     */
    protected static Bitmap decodeSampledBitmapFromPath(String srcPath, int ImageMaxWide, int ImageMaxHigh) throws OutOfMemoryError, Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = caculateInSampleSize(options, ImageMaxWide, ImageMaxHigh);
        System.out.println("压缩比例 = " + options.inSampleSize);
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(srcPath, options);
        return bm;
    }

    protected static Bitmap decodeSampledBitmapFromPath(byte[] data, int ImageMaxWide, int ImageMaxHigh) throws OutOfMemoryError, Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = caculateInSampleSize(options, ImageMaxWide,
                ImageMaxHigh);
        System.out.println("压缩比例 = " + options.inSampleSize);
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return bm;
    }

    /**
     * Returns 1 when the image already fits; otherwise it returns the larger of the rounded width
     * and height ratios. For 4000x3000 against 650x750, 4000/650 rounds to 6 and 3000/750 is 4, so
     * the result is 6, which the decoder may lower to the power of two 4.
     */
    public static int caculateInSampleSize(BitmapFactory.Options options, int reqWide, int reqHigh) {
        int width = options.outWidth;
        int height = options.outHeight;

        int inSampleSize = 1;
        if (width > reqWide || height > reqHigh) {
            int wideRadio = Math.round(width * 1.0f / reqWide);
            int hightRadio = Math.round(height * 1.0f / reqHigh);
            inSampleSize = Math.max(wideRadio, hightRadio);
        }
        return inSampleSize;
    }

    /*jpg转png格式*/
    public static Bitmap jpgToPngBitmap(Bitmap bitmap) {
        byte[] bytes = bitmap2Bytes(bitmap);
        return bytes2Bitmap(bytes);
    }

    /**
     * Bitmap转byte[]
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * byte[]转Bitmap
     */
    public static Bitmap bytes2Bitmap(byte[] bytes) {
        // BitmapFactory also returns null when the bytes are not a decodable image.
        if (null == bytes || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the bitmap as PNG to strUrl, and I/O errors are printed rather than thrown; new
     * Canvas(bitmap) throws IllegalStateException for an immutable bitmap.
     */
    public static void convertBitmap2png(Bitmap newBitmap, String strUrl) {
        Bitmap bitmap = newBitmap;
        Paint paint = new Paint();

        Canvas cv = new Canvas(bitmap);
        cv.drawBitmap(bitmap, 0, 0, paint);

        File file = new File(strUrl);
        FileOutputStream opt;
        try {
            opt = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, opt)) {
                opt.flush();
                opt.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns the path even when bitmap is null and nothing was written, and returns the empty
     * string if opening or writing the file throws.
     */
    public static String saveBitmap(Bitmap bitmap, String strUrl, Bitmap.CompressFormat compressFormat) {
        File file;
        try {
            file = new File(strUrl);
            if (bitmap != null) {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(compressFormat, 100, out);
                out.flush();
                out.close();
            }
            return file.getPath();
        } catch (Exception e) {
            new Exception(e.getMessage());
            return "";
        }
    }

    public static Bitmap getVideoThumbnail(String videoPath, int width, int height,
                                                  int kind) {
        Bitmap bitmap = null;
        // 获取视频的缩略图

        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap == null) {
            return null;
        }
        System.out.println("w" + bitmap.getWidth());
        System.out.println("h" + bitmap.getHeight());
        // Center-crops to exactly width by height; OPTIONS_RECYCLE_INPUT recycles the intermediate
        // thumbnail, leaving only the returned bitmap usable.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * sTime is in microseconds, the unit getFrameAtTime takes; OPTION_CLOSEST decodes the frame
     * nearest that time even when it falls between key frames, which is slower than seeking to a
     * sync frame.
     */
    public static Bitmap getVideoFrame(String uri, long sTime) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            mediaMetadataRetriever.setDataSource(uri);
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            bitmap = mediaMetadataRetriever.getFrameAtTime(sTime, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.fillInStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 获取随机时间轴上一帧图像
     */
    public static Bitmap getRandomVideoThumbnail(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            media.setDataSource(path);

            String mute = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // 时长为毫秒，乘以1000换算为微秒
            long random = (long) (new Random().nextDouble() * Long.parseLong(mute) * 1000);
            // OPTION_CLOSEST_SYNC snaps to the nearest sync frame, so the frame can sit a little
            // off the random time.
            bitmap = media.getFrameAtTime(random, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Encodes as JPEG at quality 100, which drops any transparency, then Base64-encodes the bytes;
     * a null bitmap yields null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            if (bitmap != null) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();

                // ByteArrayOutputStream.close has no effect, so reading the bytes after closing
                // still works.
                byte[] bitmapBytes = byteArrayOutputStream.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);//Base64编码中的换行符默认为\n
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


}
