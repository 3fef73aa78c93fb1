/*
 * Loads the device's local photos and videos from the MediaStore, merges them newest first and
 * hands them to a callback in batches from a background thread. getLocalMedia drives the scan: it
 * queries one or both content tables by the requested type, turns each row into a VidMediaFile
 * through generateVideoFile or generateImageFile, both of which drop rows whose file is gone, and
 * interleaves the two cursors by add time. getVideoDurationFromFile, mergeVideo and
 * readPictureDegree stand alone and catch their own errors, returning a fallback value.
 */
package com.renrifen.videoeditor.media;

import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.renrifen.videoeditor.model.VidMediaFile;
import com.cydadex.vidad.AdVidManage;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;

public class VidMediaUtils {

    /**
     * Type codes for getLocalMedia: PHOTO queries only images, VIDEO only videos, ALL both,
     * merged.
     */
    public static final int MEDIA_TYPE_PHOTO = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;
    public static final int MEDIA_TYPE_ALL = 2;
    /**
     * FIRST_NOTIFY_SIZE is the list size that triggers the first partial callback; each later
     * threshold is NOTIFY_SIZE_OFFSET higher.
     */
    public static final int FIRST_NOTIFY_SIZE = 20;
    public static final int NOTIFY_SIZE_OFFSET = 20;

    //获取视频时长
    public static long getVideoDurationFromFile(Context context, Uri videoUri) throws IOException {
        // Stays 0 when the retriever cannot open the Uri or the duration key is missing or not a
        // number, since every exception is caught below.
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoUri);
            String data = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration key holds milliseconds as a decimal string; a null value makes
            // parseLong throw and the result stays 0.
            duration = Long.parseLong(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the retriever is freed on both the success and the failure
            // path.
            retriever.release();
        }
        return duration;
    }

    /**
     * Get the all image & video list,this interface is asynchronous invoke, the result should be
     * realized with the callback interface.
     *
     * @param context  Context
     * @param callback Callback
     */
    public static synchronized void getLocalMedia(final Context context, final int MEDIA_TYPE, final LocalMediaCallback callback) {

        // The scan runs on a new thread, so the method returns at once and every callback runs on
        // that worker thread; the synchronized modifier only covers starting the thread, not the
        // scan itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cursor videoCursor = null;
                Cursor imageCursor = null;
                List<VidMediaFile> fileList = null;
                // These flags only ever hold -1 or 1; 1 marks the side whose item was added on the
                // last pass.
                int lastImageState = -1;
                int lastVideoState = -1;
                // The one row from each cursor that has been read but not yet added; null means
                // that side must be read again.
                VidMediaFile currentVideo = null;
                VidMediaFile currentImage = null;
                try {
                    //get all of the videos file
                    if(MEDIA_TYPE == MEDIA_TYPE_VIDEO || MEDIA_TYPE == MEDIA_TYPE_ALL) {
                        Uri url = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        String[] videoProjection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE,
                                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DISPLAY_NAME,
                                MediaStore.Video.Media.DATE_MODIFIED};
                        // With isShowAd() true, six video MIME types are passed as selection
                        // values; otherwise only mp4 and 3gp are passed.
                        if(AdVidManage.getAdManage().isShowAd()) {
                            String selectionMimeType = MediaStore.MediaColumns.MIME_TYPE + "=? or " +
                                    MediaStore.MediaColumns.MIME_TYPE + "=? or " +
                                    MediaStore.MediaColumns.MIME_TYPE + "=? or " +
                                    MediaStore.MediaColumns.MIME_TYPE + "=? or " +
                                    MediaStore.MediaColumns.MIME_TYPE + "=? or " +
                                    MediaStore.MediaColumns.MIME_TYPE + "=?";
                            String[] selectionArgsporn = new String[]{"video/mp4","video/3gp","video/flv","video/mkv","video/mov","video/mpg"};
                            // Sorting by add time descending makes each cursor yield newest first,
                            // which the merge below depends on.
                            videoCursor = context.getContentResolver().query(url, videoProjection, selectionMimeType, selectionArgsporn, MediaStore.Images.Media.DATE_ADDED + " DESC ");
                        } else {
                            String selectionMimeType = MediaStore.MediaColumns.MIME_TYPE + "=? or " +
                                    MediaStore.MediaColumns.MIME_TYPE + "=? or " +
                                    MediaStore.MediaColumns.MIME_TYPE + "=? or " +
                                    MediaStore.MediaColumns.MIME_TYPE + "=? or " +
                                    MediaStore.MediaColumns.MIME_TYPE + "=? or " +
                                    MediaStore.MediaColumns.MIME_TYPE + "=?";
                            String[] selectionArgsporn = new String[]{"video/mp4","video/3gp"};

                            videoCursor = context.getContentResolver().query(url, videoProjection, selectionMimeType, selectionArgsporn, MediaStore.Images.Media.DATE_ADDED + " DESC ");
                        }

                    }
                    if(MEDIA_TYPE == MEDIA_TYPE_PHOTO || MEDIA_TYPE == MEDIA_TYPE_ALL) {
                        //get all of the images file
                        Uri imgUrl = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                                MediaStore.Images.Media.TITLE, MediaStore.Images.Media.MIME_TYPE,
                                MediaStore.Images.Media.DATE_ADDED};

                        // Images are not filtered by MIME type; every row of the external images
                        // table is read.
                        imageCursor = context.getContentResolver().query(imgUrl, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC ");
                    }
                    // Counts include rows whose file is missing, so totalCount is an upper bound
                    // on the merged length and some passes add nothing.
                    int imageCount = imageCursor == null ? 0 : imageCursor.getCount();
                    int videoCount = videoCursor == null ? 0 : videoCursor.getCount();
                    int totalCount = imageCount + videoCount;

                    // Indices default to 0 and are used only when their cursor exists;
                    // getColumnIndexOrThrow throws on an absent column, which ends the scan
                    // through the catch below.
                    int _idImage = 0;
                    int imageData = 0;
                    int imageTitle = 0;
                    int imageAddTime = 0;

                    int videoData = 0;
                    int videoId = 0;
                    int videoDuration = 0;
                    int videoTitle = 0;
                    int videoAddTime = 0;

                    if (videoCursor != null) {
                        videoAddTime = videoCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED);
                        videoData = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        videoId = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                        videoDuration = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                        videoTitle = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);

                    }
                    if (imageCursor != null) {
                        imageData = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        _idImage = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                        imageTitle = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
                        imageAddTime = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                    }
                    fileList = new ArrayList<>();
                    int nextNotifySize = FIRST_NOTIFY_SIZE;

                    // merge both cursors by add time, newest first
                    for (int i = 0; i < totalCount; i++) {
                        // Reads forward past rows that give null until a video is found or the
                        // cursor runs out; nothing is read while a video is pending, so an item
                        // not chosen carries over to the next pass.
                        if (videoCursor != null) {
                            while (currentVideo == null && (lastVideoState == -1 || lastVideoState == 1)) {
                                lastVideoState = -1;// 每次进来的时候要重置
                                if (videoCursor.moveToNext()) {
                                    currentVideo = generateVideoFile(context, videoCursor, videoId, videoData, videoDuration, videoTitle, videoAddTime, 0);
                                } else {
                                    break;
                                }
                            }
                        }
                        if (imageCursor != null) {
                            // The same refill for images, reading only when no image is pending.
                            while (currentImage == null && (lastImageState == -1 || lastImageState == 1)) {
                                lastImageState = -1;// 每次进来的时候要重置
                                if (imageCursor.moveToNext()) {
                                    currentImage = generateImageFile(context, imageCursor, _idImage, imageData, imageTitle, imageAddTime);
                                } else {
                                    break;
                                }

                            }
                        }
                        // When only one side has an item it is added directly; the emitted side is
                        // cleared so it is refilled next pass while the other keeps its item.
                        if (currentVideo != null && currentImage == null) {
                            fileList.add(currentVideo);
                            lastImageState = -1;
                            lastVideoState = 1;
                            currentVideo = null;
                        } else if (currentVideo == null && currentImage != null) {
                            fileList.add(currentImage);
                            lastImageState = 1;
                            lastVideoState = -1;
                            currentImage = null;
                        } else if (currentVideo != null) {
                            // With both pending the later add time wins and ties go to the image;
                            // e.g. video 200 and image 150 add the video and keep the image for
                            // the next pass.
                            if (currentVideo.getAddTime() > currentImage.getAddTime()) {
                                fileList.add(currentVideo);
                                lastImageState = -1;
                                lastVideoState = 1;
                                currentVideo = null;
                            } else {
                                fileList.add(currentImage);
                                lastImageState = 1;
                                lastVideoState = -1;
                                currentImage = null;
                            }
                        }
                        // The list restarts empty while the threshold grows by 20, so batch sizes
                        // grow: the first call gets 20 items, the next 40, then 60. Each call
                        // receives a list the scan no longer writes to.
                        if (fileList.size() == nextNotifySize) {
                            if (callback != null) {
                                callback.onLocalMediaFileUpdate(fileList);
                            }
                            fileList = new ArrayList<>();
                            nextNotifySize += NOTIFY_SIZE_OFFSET;
                        }
                    }

                    // 关闭游标，防止内存泄露
                    if (videoCursor != null) {
                        // Closed and nulled before the final callback so the finally block does
                        // not close them a second time.
                        videoCursor.close();
                        videoCursor = null;
                    }
                    if (imageCursor != null) {
                        imageCursor.close();
                        imageCursor = null;
                    }
                    if (callback != null) {
                        // Sends the remainder, which may be empty: exactly 20 items give a batch
                        // of 20 and then an empty list, 15 items give a single list of 15.
                        callback.onLocalMediaFileUpdate(fileList);
                        fileList = null;
                    }
                } catch (Exception e) {
                    // Any failure ends the scan with only this message; batches already sent stay
                    // delivered and no final call follows.
                    System.out.println("游标出错");
                } finally {

                    // Closes cursors an exception left open before the normal close ran.
                    if (videoCursor != null) {
                        videoCursor.close();
                    }
                    if (imageCursor != null) {
                        imageCursor.close();
                    }
                }
            }
        }).start();
    }

    /**
     * 判断文件是否存在
     */
    private static boolean isFileExists(String path) {
        try {
            // Returns false when the file is missing or when building the File throws, as new
            // File(null) does.
            File file = new File(path);
            if(!file.exists()) {
                return false;
            }
        }catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 将游标里的视频内容复制到一个VideoFile对象里
     */
    private static VidMediaFile generateVideoFile(Context context, Cursor cursor, int idIndex, int dataIndex, int durationIndex, int titleIndex, int addTimeIndex, long duration) throws Exception {

        VidMediaFile video = null;
        // Holds the class lock while reading the row; a null path makes new File throw, which ends
        // getLocalMedia's scan through its catch.
        synchronized (VidMediaUtils.class) {

            String path = cursor.getString(dataIndex);
            // A row whose file is gone returns null, and the caller's refill loop moves to the
            // next row.
            if(!new File(path).exists()) {
                return video;
            }
            int id = cursor.getInt(idIndex);
            long videoDuration = cursor.getLong(durationIndex);//时长
            String title = cursor.getString(titleIndex);//标题
            long addTime = cursor.getLong(addTimeIndex);//创建时间

            // Videos pass 0 as the second argument and the path twice, images pass 1; duration is
            // the caller's value, 0 from getLocalMedia, apart from the MediaStore duration read
            // above.
            video = new VidMediaFile(id, 0, path, path, videoDuration, title, addTime, duration);
        }

        return video;

    }


    /**
     * 将游标里的图片内容复制到一个ImageFile对象里
     */
    private static VidMediaFile generateImageFile(Context context, Cursor cursor, int idIndex, int dataIndex, int titleIndex, int addTimeIndex) {

        String path = cursor.getString(dataIndex);
        File img = new File(path);
        if (!img.exists()) {
            return null;
        }
        int id = cursor.getInt(idIndex);
        String title = cursor.getString(titleIndex);//标题
        long addTime = cursor.getLong(addTimeIndex);//创建时间
        // Looks up a stored thumbnail for this image id, so each image row costs one extra query.
        Cursor thumbCursor = context.getContentResolver().query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Thumbnails.IMAGE_ID},
                MediaStore.Images.Thumbnails.IMAGE_ID + "=?", new String[]{String.valueOf(id)}, null);
        String thumbPath = null;
        if (thumbCursor != null) {
            if (thumbCursor.moveToFirst()) {
                // Only the first matching thumbnail row is used.
                thumbPath = thumbCursor.getString(thumbCursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
            }
            thumbCursor.close();
        }

        // Falls back to the full image path when no thumbnail is found, so that argument is never
        // null here.
        return new VidMediaFile(id, 1, path, thumbPath == null ? path : thumbPath, title, addTime);
    }

    /**
     * 合并视频
     */
    public static String mergeVideo(List<String> list, String savePath) {

        try {

            // MovieCreator.build parses each input; one unreadable file throws and the whole merge
            // drops into the catch.
            List<Movie> movies = new ArrayList<>();
            for (String fileUrl : list) {
                Movie mi = MovieCreator.build(fileUrl);
                movies.add(mi);
            }
            List<Track> videoTracks = new LinkedList<>();
            List<Track> audioTracks = new LinkedList<>();
            for (Movie m : movies) {
                for (Track t : m.getTracks()) {
                    // Tracks are sorted by handler type; a track with any other handler is not
                    // included in the output.
                    if ("soun".equals(t.getHandler())) {
                        audioTracks.add(t);
                    }
                    if ("vide".equals(t.getHandler())) {
                        videoTracks.add(t);
                    }
                }
            }

            Movie outputMovie = new Movie();

            // AppendTrack joins the tracks in input order, so clips of 3 s and 5 s give one 8 s
            // track; audio is added before video, and a kind with no tracks is left out.
            if (audioTracks.size() > 0) {
                outputMovie.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                outputMovie.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }

            // The built container is written through a FileChannel opened in "rw" mode, which
            // creates the file if it does not exist.
            Container out = new DefaultMp4Builder().build(outputMovie);
            FileChannel channel = new RandomAccessFile(String.format(savePath), "rw").getChannel();
            out.writeContainer(channel);
            channel.close();
            return savePath;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MediaObject", "出错" + e);
        }
        // On any failure the first input path is returned in place of savePath.
        return list.get(0);
    }

    /**
     * 判断图片旋转角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path) {
        ExifInterface exifInterface = null;
        try {
            // An unreadable file leaves exifInterface null, so the result is 0.
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int degree = 0;
        if (exifInterface != null) {
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three pure rotation values map to angles; every other value, including
            // undefined, normal and the mirrored ones, gives 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        return degree;
    }


    /**
     * Receives each batch from getLocalMedia, possibly several times per scan plus once with the
     * remainder, always on the scan's worker thread.
     */
    public interface LocalMediaCallback {
        void onLocalMediaFileUpdate(List<VidMediaFile> mediaFiles);
    }

}
