/*
 * Runs video, audio, image and subtitle jobs through the Jni and VideoHandle ffmpeg wrappers and
 * reports results through AppResultCallback. Most operations build an argument array with
 * FFmpegUtils and hand it to exec, which runs FFmpegCmd.exec and posts success, failure and
 * progress to the main thread. A second path keeps one EpVideo as shared state: loadUrlPath sets
 * it and url, the chainable edit methods queue changes on it, and execute renders it through
 * EpEditor. The instance is a lazily created singleton, so url and the queued EpVideo are shared
 * by every caller.
 */
package com.renrifen.videoffmpeg.ffmpeg;

import Jni.FFmpegCmd;
import Jni.VideoUitls;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpText;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.system.ErrnoException;
import android.system.Os;

import com.cydadex.libvid.interfaces.AppResultCallback;
import com.cydadex.libvid.interfaces.VideoAppResultCallback;
import com.cydadex.libvid.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FFmpegManage {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FFmpegManage mFFmpegManage;
    /**
     * Source path set by loadUrlPath. toVideoFormatConversion, clearWarermatk and the two
     * output-path builders read it, so those need loadUrlPath to have run first.
     */
    private String url;
    /**
     * Bound to the main looper, so callback methods posted through it run on the UI thread
     * whatever thread the ffmpeg listener fires on.
     */
    private Handler handler=new Handler(Looper.getMainLooper());

    public static FFmpegManage getInstance(){
        if(mFFmpegManage==null){
            mFFmpegManage=new FFmpegManage();
        }
        return mFFmpegManage;
    }

    /**
     * Null until loadUrlPath runs. addText, addDraw, addImage, clip, crop, rotation and execute
     * all dereference it.
     */
    private EpVideo epVideo=null;

    public void loadUrlPath(String path){
        // Replacing the object drops any text, drawings, clips or crops queued on the previous
        // video.
        epVideo=null;
        epVideo=new EpVideo(path);
        this.url=path;
    }

    public void addText(EpText epText){
        epVideo.addText(epText);
    }

    public void addDraw(EpDraw epDraw){
        epVideo.addDraw(epDraw);
    }



    /**
     * mergeVideo uses this form to fix the output size. The single-argument form used by execute
     * sets only the path.
     */
    private EpEditor.OutputOption configOutputOption(String outpath,int width,int height){
        EpEditor.OutputOption outputOption=new EpEditor.OutputOption(outpath);
        outputOption.setWidth(width);
        outputOption.setHeight(height);
        return outputOption;
    }

    private EpEditor.OutputOption configOutputOption(String outpath){
        EpEditor.OutputOption outputOption=new EpEditor.OutputOption(outpath);
        return outputOption;
    }

    /** 多个MP4文件的拼接 */
    public void concatVideo(String inputPath,String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        // Passes 0 as the time argument, as do the other wrappers that do not look up the input's
        // duration.
        exec(FFmpegUtils.concatVideo(inputPath,outPath),outPaths,0,appResultCallback);
    }

    /** 视频缩放（视频宽高） */
    public void scaleVideo(String inputPath,int videoTime,int newW,int newH,int crf,int preset,String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        // Here the time argument is the caller's videoTime rather than a value read from the file.
        exec(FFmpegUtils.videoScale(inputPath,outPath,newW,newH,crf,preset),outPaths,videoTime,appResultCallback);
    }

    /** 视频转音频 mp4--->pcm  */
    public void vidConvertPcm(String inputPath,String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.vidConvertPcm(inputPath,outPath),outPaths,0,appResultCallback);
    }

    /** jpg-PNG  */
    public void jpgToPng(String inputPath,String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.jpgToPng(inputPath,outPath),outPaths,0,appResultCallback);
    }

    /** 给视频加ASS字幕  */
    public void addAssSubtitle(String inputPath, String assPath, String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        // The time argument is the input's duration from VideoUitls.getDuration, read before the
        // job starts.
        exec(FFmpegUtils.addAssSubtitle(inputPath, assPath, outPath),outPaths,VideoUitls.getDuration(inputPath),appResultCallback);
    }

    /** 给视频加字幕 */
    public void addSubtitle(String inputPath, String assPath, float value, boolean add, String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.addSubtitle(inputPath, assPath,value,add, outPath),outPaths,VideoUitls.getDuration(inputPath),appResultCallback);
    }

    /** 字幕边框样式设置：边框、阴影颜色宽度 */
    public void addSubtitleBorderStyle(String inputPath, String assPath, int fontSize, boolean bold, String inColor, String outColor,
                                       int outline, int shadow, String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.addSubtitleBorderStyle(inputPath, assPath, fontSize, bold, inColor, outColor, outline, shadow, outPath),outPaths,VideoUitls.getDuration(inputPath),appResultCallback);
    }

    /** srt-ass  */
    public void srtToAss(String inputPath, String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.srtToAss(inputPath,outPath),outPaths,0,appResultCallback);
    }

    /**
     * Sets the variable in this process's environment so later in-process ffmpeg runs see it.
     */
    public static void setFontConfigEnv() {
        try {
            // The overwrite flag true replaces any existing value. An ErrnoException is printed,
            // and the shell command still runs afterwards.
            Os.setenv("FONTCONFIG_FILE", "/sdcard/fonts/fonts.conf", true);
        } catch (ErrnoException e) {
            e.printStackTrace();
        }
        // The export inside this sh child changes only that child's environment. Its echo output
        // is read and dropped by runSystemCommand.
        runSystemCommand(new String[] {
                "sh", "-c", "export FONTCONFIG_FILE=/sdcard/fonts/fonts.conf;echo $FONTCONFIG_FILE"
        }, null);
    }

    /**
     * Runs the command in dirFile when one is given, otherwise in the current directory, with the
     * inherited environment, and blocks until the process exits. A null or empty command returns
     * without starting anything. IOException and InterruptedException are printed and swallowed,
     * so callers get no result or failure signal.
     */
    private static void runSystemCommand(String[] command, File dirFile) {
        if (command == null || command.length <= 0) return;
        try {
            Process exec;
            if (dirFile != null) {
                exec =
                        Runtime.getRuntime().exec(command, null, dirFile);
            } else {
                exec = Runtime.getRuntime().exec(command);
            }
            // drain both streams so the process cannot block on full pipes
            loadStream(exec.getInputStream());
            loadStream(exec.getErrorStream());
            try {
                exec.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String loadStream(InputStream in) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(in);
        int ch;
        StringBuffer sb = new StringBuffer();
        // Reads one byte at a time until end of stream.
        while ((ch = bis.read()) != -1) {
            sb.append((char) ch);
        }
        // Each byte became a char in the range 0–255, so encoding as ISO-8859-1 restores the exact
        // bytes (for example 0xC4 → U+00C4 → 0xC4), which are then decoded as GBK.
        String temp = new String(sb.toString().getBytes("ISO-8859-1"), "GBK");
        return temp;
    }

    /** 多个视频文件合并 */
    public void mergeVideo(List<String> list, int width, int height, String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        // Builds one EpVideo per path, in list order. An empty list is passed to EpEditor.merge
        // unchanged.
        ArrayList<EpVideo> epVideoList=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            epVideoList.add(new EpVideo(list.get(i)));
        }
        EpEditor.merge(epVideoList,configOutputOption(outPath,width,height),new OnEditorListener(){
            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appResultCallback.onSuccess(outPaths);
                    }
                });
            }

            @Override
            public void onFailure() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure reaches the caller with no error detail.
                        appResultCallback.onError("");
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appResultCallback.onProgress(progress);
                    }
                });
            }

            @Override
            public void onTime(final int time) {
                // Only a VideoAppResultCallback receives time updates. Unlike onProgress, this
                // call is not posted, so it runs on the listener's thread.
                if(appResultCallback instanceof VideoAppResultCallback){
                    VideoAppResultCallback videoAppResultCallback= (VideoAppResultCallback) appResultCallback;
                    if (videoAppResultCallback!=null){
                        videoAppResultCallback.onTime(time);
                    }
                }
            }
        });
    }

    /** 截取视频图片第几秒的图片 */
    public void screenShot(String inputPath,float time,String outPath, final AppResultCallback<Boolean> appResultCallback){
       final String outPaths=outPath;
        exec(FFmpegUtils.screenShot(inputPath, time, outPath),outPaths,0,appResultCallback);
    }

    /** 视频添加关键帧 */
    public void addKeyframe(String inputPath,int time,String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.addKeyframe(inputPath, time,outPath),outPaths,VideoUitls.getDuration(inputPath),appResultCallback);
    }

    /** 给视频插入文字水印 */
    public void videoAddText(String videoPath, String title, String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.videoAddText(videoPath,title, outPath),outPaths,VideoUitls.getDuration(videoPath), appResultCallback);
    }

    /** 将图片转换成视频 */
    public void imageToVideo(String imagePath,String videoPath,String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.image2Video3(imagePath,videoPath,outPath),outPaths,0, appResultCallback);
    }

    /** 视频格式转换  */
    public void toVideoFormatConversion(String output,String format,int frameRate,int mBiteRate, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=output;
        // The input is url from loadUrlPath, not a parameter.
        exec(FFmpegUtils.transformVideo(url, output,format,frameRate,mBiteRate),outPaths,VideoUitls.getDuration(url), appResultCallback);
    }

    /** 往视频上添加图片 */
    public FFmpegManage addImage(String path,int x,int y,float startTime,float endTime,boolean stay){
        EpDraw epDraw=new EpDraw(path,x,y,startTime,endTime,stay);
        epVideo.addDraw(epDraw);
        return this;
    }

    /** 裁剪视频 */
    public FFmpegManage clip(float x,float y){
        // The second argument is passed as a length. For example, clip(2, 5) becomes
        // EpVideo.clip(2, 3): start at 2 and keep 3.
        epVideo.clip(x,(y-x));
        return this;
    }

    /** 裁剪视频 */
    public FFmpegManage crop(int w,int h,int x,int y){
        // The parameters are reordered: callers give the size first, while EpVideo.crop takes the
        // position first.
        epVideo.crop(x,y,w,h);
        return this;
    }

    /** 给视频添加旋转滤镜 */
    public FFmpegManage rotation(int rotation){
        epVideo.rotation(rotation,true);
        return this;
    }

    /** 执行保存 */
    public void execute(String outPath,final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        // Renders the shared EpVideo with every queued edit. The output option carries only the
        // path, with no size override.
        EpEditor.exec(epVideo, configOutputOption(outPath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appResultCallback.onSuccess(outPaths);
                    }
                });
            }

            @Override
            public void onFailure() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appResultCallback.onError("");
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appResultCallback.onProgress(progress);
                    }
                });
            }

            @Override
            public void onTime(final int time) {
                // As in mergeVideo, time updates here are delivered directly on the listener's
                // thread, not through the handler.
                if(appResultCallback instanceof VideoAppResultCallback){
                    VideoAppResultCallback videoAppResultCallback= (VideoAppResultCallback) appResultCallback;
                    if (videoAppResultCallback!=null){
                        videoAppResultCallback.onTime(time);
                    }
                }
            }
        });
    }

    public void execute(final AppResultCallback<Boolean> appResultCallback){
        // The output file is named from the current time and the format of url's file.
        String outPath=getFileOutPath();
        execute(outPath,appResultCallback);
    }

    /**
     * Gives the same result as getFileOutPath: a file in FileUtils.getSystemDir("videos") named by
     * System.currentTimeMillis, a dot, and the format FileUtils.parseFormat takes from url's file
     * name. Two calls in the same millisecond give the same path. If url was never set, new
     * File(null) throws NullPointerException.
     */
    public String getFileOutPathRandomName(){
        File file=new File(url);
        String name=file.getName();
        File path=new File(FileUtils.getSystemDir("videos"),System.currentTimeMillis()+"."+FileUtils.parseFormat(name));
        return path.getPath();
    }

    public String getFileOutPath(){
        String name=new File(url).getName();
        File path=new File(FileUtils.getSystemDir("videos"),System.currentTimeMillis()+"."+FileUtils.parseFormat(name));
        return path.getPath();
    }

    /** 视频模糊 高斯模糊 */
    public void gblurVideo(String inputPath, boolean isRed,String color,String outPath,final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        String[] command=null;
        // isRed selects the colored blur command, which uses color. Otherwise color is ignored.
        if (isRed) {
            command = FFmpegUtils.gblurColorVideo(inputPath, color, outPath);
        }else {
            command = FFmpegUtils.gblurVideo(inputPath, outPath);
        }
        exec(command,outPaths,VideoUitls.getDuration(inputPath),appResultCallback);
    }

    /** 视频压缩 */
    public void videoCompress(String inputPath, String outPath,long time,int crf,final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        // The caller's time value, not a duration read from the file, goes to exec.
        exec(FFmpegUtils.videoCompress(inputPath, outPath,crf),outPaths,time,appResultCallback);
    }

    /** 音频裁剪 */
    public void cutAudio(String inputPath,int startTime,int time, int msTime,String outPath,final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        // msTime, not time, is passed as exec's time argument. startTime and time go only into the
        // command.
        exec(FFmpegUtils.cutAudio(inputPath,startTime,time,outPath),outPaths,msTime,appResultCallback);
    }

    /** 提取音频 */
    public void videoToAudio(String inputPath,long start,long end,String outPath,final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.extractAudio(inputPath,start,end,outPath),outPaths,VideoUitls.getDuration(inputPath),appResultCallback);
    }

    /** 插入音频 */
    public void audioToVideo(String inputPath,String inAudio,float value,String title,String singer, int outWidth, int outHeight, String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.audioToVideo(inputPath,inAudio,value,title,singer, outWidth,outHeight,outPath),outPaths,VideoUitls.getDuration(inputPath),appResultCallback);
    }

    /** 分屏*/
    public void multiVideo(String inputPath, int width, int height, String inputPath1,String outPath,final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        // The time argument comes from the second input, inputPath1. FFmpegUtils.multiVideo also
        // receives the width, the height and a fixed 1.
        exec(FFmpegUtils.multiVideo(inputPath,width,height,inputPath1,outPath,1),outPaths,VideoUitls.getDuration(inputPath1),appResultCallback);
    }

    /*** 多音乐组合为视频 */
    public void multiMusicToVideo(String inputPath, String musicPath, String outPath, final AppResultCallback<Boolean> appResultCallback){
    }

    public void videoToGif(String inputPath,String inImage,int time,int time1,int duration,int seg,String outPath, final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        exec(FFmpegUtils.video2Gif(inputPath,inImage,time,time1,duration,seg,outPath),outPaths,VideoUitls.getDuration(inputPath),appResultCallback);
    }

    /** 清除水印 */
    public void clearWarermatk(int x,int y,int crf,int preset, final AppResultCallback<Boolean> appResultCallback){
        // The input is url, and the output path is generated here. The path handed to onSuccess is
        // therefore the only way the caller learns where the file went.
        final String outPaths=getFileOutPath();
        exec(FFmpegUtils.clearWaterMark(url,x,y,crf,preset,outPaths),outPaths,VideoUitls.getDuration(url),appResultCallback);
    }

    /** 替换封面 */
    public void videoModifyCover(String videoPath, String thumbPath,final AppResultCallback<Boolean> appResultCallback){
        // The output extension comes from url's file name, not from videoPath.
        final String outPaths=getFileOutPathRandomName();
        exec(FFmpegUtils.videoModifyCover(videoPath, thumbPath,outPaths),outPaths,VideoUitls.getDuration(videoPath), appResultCallback);
    }

    /** 执行用户特例命令 */
    public void exec(String[] command,String outPath,long time,
                                       final AppResultCallback<Boolean> appResultCallback){
        final String outPaths=outPath;
        // FFmpegCmd.exec receives the caller's time value, which the wrappers set to 0 or to an
        // input duration.
        FFmpegCmd.exec(command,time, new OnEditorListener() {
            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appResultCallback.onSuccess(outPaths);
                    }
                });
            }

            @Override
            public void onFailure() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appResultCallback.onError("");
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        appResultCallback.onProgress(progress);
                    }
                });
            }

            @Override
            public void onTime(final int time) {
                // Unlike mergeVideo and execute, time updates here are posted to the main thread
                // like the other callbacks.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(appResultCallback instanceof VideoAppResultCallback){
                            VideoAppResultCallback videoAppResultCallback= (VideoAppResultCallback) appResultCallback;
                            if (videoAppResultCallback!=null){
                                videoAppResultCallback.onTime(time);
                            }
                        }
                    }
                });
            }
        });
    }

    public void setFontDirectory(Context context, String fontDir, Map<String, String> fontMap){
    }
}
