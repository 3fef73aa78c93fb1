/*
 * Renders the user's edits onto the original video as a chain of stages: filters, background
 * music, stickers, text, then bubble subtitles. startGenerate resets the progress list and calls
 * startVideoGenerate. That method picks the first stage not yet in mGenerateList, marks it, and
 * either starts that stage's asynchronous job or moves straight on if the stage has nothing to
 * apply. Each job writes a file in the cache "videos" folder, and its success callback calls
 * startVideoGenerate again with that file as the next input. When all stages are done, the last
 * file is copied out and reported through OnGenerateProgressListener.
 */
package com.belralix.hd.editor;

import VideoHandle.EpDraw;
import VideoHandle.EpText;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.daasuu.epf.filter.FilterType;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage;
import com.cydadex.libvid.application.VidBaseApplication;
import com.cydadex.libvid.interfaces.AppResultCallback;
import com.cydadex.libvid.utils.BitmapUtil;
import com.cydadex.libvid.utils.ColorUtils;
import com.cydadex.libvid.utils.FileUtils;
import com.cydadex.libvid.utils.StringUtils;
import com.cydadex.libvid.utils.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.belralix.egl.GlFilterList;
import com.belralix.egl.GlFilterPeriod;
import com.belralix.hd.editor.media.VideoEditorManage;
import com.belralix.hd.editor.model.MusicInfo;
import com.belralix.hd.editor.model.TXPaster;
import com.belralix.hd.editor.model.TXRect;
import com.belralix.hd.editor.paster.TCPasterViewInfoManager;
import com.belralix.hd.editor.utils.DraftEditer;
import com.belralix.hd.editor.widget.bubble.TCBubbleViewInfoManager;
import com.belralix.hd.editor.widget.bubble.TCTextViewInfoManager;
import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoGenerateKit {
	private static final String TAG = "VideoGenerateKit";
	private TXVideoGenerateListener mTXVideoGenerateListener = null;
	/**
	 * Lazily created single shared instance. Progress state lives in its fields, so only one
	 * generation can run at a time.
	 */
	private static VideoGenerateKit instance;
	/**
	 * Media info for the original video, built in startGenerate. Every stage that scales editor
	 * coordinates reads its width and height, so startGenerate must run before any of those
	 * stages.
	 */
	private PLMediaFile mPLMediaFile = null;
	/**
	 * Stage keys already started in the current run. startVideoGenerate reads this list to decide
	 * which stage comes next, and resumePaster adds the text key when it merges the text pass into
	 * its own job.
	 */
	private List<String> mGenerateList = new ArrayList<>();
	
	/**
	 * Main-thread handler. The Mp4Composer completion and failure callbacks post through it, so
	 * the next stage and the toast run on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Receives per-stage progress, stage switches, the final path and failures. Every call site
	 * checks it for null, so generation also runs with no listener set.
	 */
	public OnGenerateProgressListener mOnGenerateProgressListener = null;
	private String inputPath = null;
	
	public void setOnGenerateProgressListener(OnGenerateProgressListener onGenerateProgressListener){
		this.mOnGenerateProgressListener = onGenerateProgressListener;
	}
	private VideoGenerateKit() {
	}
	
	public static VideoGenerateKit getInstance() {
		if (instance == null) {
			instance = new VideoGenerateKit();
		}
		return instance;
	}


	/**
	 * Applies timed GL filters to inputPath with Mp4Composer, writing generate_filter.mp4. On
	 * success the chain continues from that file. On failure it reports the filter key and shows a
	 * toast, and the chain stops there.
	 */
	private void resumeFilter(final List<GlFilterPeriod> filterConfigList,final String inputPath){

		Log.i(TAG, "resumeFilter：开始>");
		GlFilterList glFilterList = new GlFilterList();
		for (GlFilterPeriod glFilterPeriod : filterConfigList) {
			// Each period keeps its time range but gets a new filter instance made from the stored
			// filter's type, so the composer does not reuse the filter objects held by the
			// editor's process params.
			GlFilterPeriod newFilterPeriod = new GlFilterPeriod(glFilterPeriod.startTimeMs, glFilterPeriod.endTimeMs,
					FilterType.createGlFilter(glFilterPeriod.filter.getType(), null, VidBaseApplication.getApp()));
			glFilterList.putGlFilter(newFilterPeriod);
		}
		final File file = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "videos"), "generate_filter.mp4");
		// The fixed output name is reused on every run, so any earlier file is removed before
		// composing.
		file.delete();
		final Mp4Composer mp4Composer = new Mp4Composer(inputPath,
				file.getPath())
				.frameRate(25)
				.filterList(glFilterList)
				.listener(new Mp4Composer.Listener() {
					@Override
					public void onProgress(double progress) {
						// The composer reports a fraction, which is scaled to a percent for the
						// listener; 0.42 becomes 42.
						double currentProgress = progress * 100;
						if (mOnGenerateProgressListener != null){
							mOnGenerateProgressListener.onProgress((int) currentProgress);
						}
					}

					@Override
					public void onCompleted() {
						handler.post(new Runnable() {

							@Override
							public void run() {
								Log.i(TAG, "resumeFilter：onCompleted>");
								startVideoGenerate(file.getPath());
							}
						});

					}

					@Override
					public void onCanceled() {

					}

					@Override
					public void onFailed(final Exception exception) {
						Log.i(TAG, "resumeFilter：onFailed>"+exception);
						if (mOnGenerateProgressListener != null){
							// The listener gets the raw exception message straight away. Only the
							// toast goes through the main-thread handler.
							mOnGenerateProgressListener.generateFailer(GENERATE_FILTER_TYPE,exception.getMessage());
						}
						handler.post(new Runnable() {

							@Override
							public void run() {
								ToastUtils.showToast("合成失败!");
							}
						});

					}
				})
				.start();
	}
	
	private void resumeText(TCTextViewInfoManager textViewInfoManager,String path,boolean isPaster){
		// Real pixel size of the source video, used to map editor coordinates onto the output
		// frame.
		float width = mPLMediaFile.getVideoWidth();// 视频的实际宽度
		float height = mPLMediaFile.getVideoHeight();// 视频的实际高度
		// When called from resumePaster, the paster stage has already loaded its input into
		// FFmpegManage. The text items are only appended to that pending job, and resumePaster
		// runs it.
		if (!isPaster){
			FFmpegManage.getInstance().loadUrlPath(path);
		}

		File singleTTFPath = null;
		if (textViewInfoManager.size() > 0) {
			for (int i = 0; i <textViewInfoManager.size() ; i++) {
				SubTitleUnit textUnit = textViewInfoManager.get(i);
				SubtitleText subtitleText = textUnit.subtitleText;
				double textY = textUnit.y;
				double textX = textUnit.x;
				double viewWidth = 720;
				double viewHeight = 1280;

				// Positions are stored in a 720x1280 editor space and scaled by ratio. For
				// example, x=360 on a 1080-wide video gives 360/720*1080 = 540.
				textX = (float) (textX / viewWidth);
				textX = (float) (textX * width);
				textY = (float) (textY / viewHeight);
				textY = (float) (textY * height);
				// Times are kept in milliseconds and FFmpeg text timing takes seconds, so 1500 ms
				// becomes 1.5.
				float startTime = (float) (textUnit.startTime / 1000f);
				float endTime = (float) (textUnit.endTime / 1000f);
				singleTTFPath = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "cache"), subtitleText.getTtfName());
				EpText epText = null;
				// Plain text uses the short EpText constructor. Items with stroke or shadow also
				// pass stroke color, alpha and width (scaled by 1/3.5), shadow offsets, shadow
				// color and shadow alpha. Font size is scaled by 1/1.3 in both branches.
				if (!subtitleText.isConfigShadowOrStroke()){
					epText = new EpText((int) textX, (int) textY, subtitleText.textSize / 1.3f, subtitleText.getColor(),
							singleTTFPath.getPath(), subtitleText.getText(),new EpText.Time(startTime, endTime),textUnit.isLeftCenter,subtitleText.isBold);
				}else {
					epText = new EpText((int) textX, (int) textY, subtitleText.textSize / 1.3f, subtitleText.getColor(),
							singleTTFPath.getPath(), subtitleText.getText(), subtitleText.strokeColor, subtitleText.getStrokeFFmpegColorAlpha(),
							subtitleText.strokeWidth / 3.5f,(int)subtitleText.shadowDx,(int)subtitleText.shadowDy,
							subtitleText.shadowColor, subtitleText.getShadowColorFFmpegColorAlpha(),
							new EpText.Time(startTime, endTime),textUnit.isLeftCenter,subtitleText.isBold);
				}


				FFmpegManage.getInstance().addText(epText);
			}
			// Only a standalone text stage runs FFmpeg here and writes generate_text.mp4. When
			// merged into the paster job, nothing is executed in this method.
			if (!isPaster){
				final File file = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "videos"), "generate_text.mp4");
				file.delete();
				FFmpegManage.getInstance().execute(file.getPath(), new AppResultCallback<Boolean>() {

					@Override
					public void onSuccess(String result) {
						Log.i(TAG, "resumeSubtitle：onSuccess>");
						startVideoGenerate(file.getPath());
					}

					@Override
					public void onProgress(int progress) {
						Log.i(TAG, "resumeSubtitle：onProgress>"+progress);
						if (mOnGenerateProgressListener != null){
							mOnGenerateProgressListener.onProgress(progress);
						}
					}

					@Override
					public void onError(String message) {
						if (mOnGenerateProgressListener != null){
							mOnGenerateProgressListener.generateFailer(GENERATE_TEXT_TYPE,message);
						}
						Log.i(TAG, "resumeSubtitle：onError>");
					}
				});
			}
		}
	}

	/**
	 * Same drawing as the text stage but for bubble items. It always loads the input itself and
	 * runs its own FFmpeg job into generate_subtitle.mp4, continuing the chain on success.
	 */
	private void resumeSubtitle(TCBubbleViewInfoManager bubbleViewInfoManager,String path){
		float width = mPLMediaFile.getVideoWidth();// 视频的实际宽度
		float height = mPLMediaFile.getVideoHeight();// 视频的实际高度
		FFmpegManage.getInstance().loadUrlPath(path);

		File singleTTFPath = null;
		if (bubbleViewInfoManager.size() > 0) {
			for (int i = 0; i <bubbleViewInfoManager.size() ; i++) {
				SubTitleUnit textUnit = bubbleViewInfoManager.get(i);
				SubtitleText subtitleText = textUnit.subtitleText;
				double textY = textUnit.y;
				double textX = textUnit.x;
				double viewWidth = 720;
				double viewHeight = 1280;
				
				textX = (float) (textX / viewWidth);
				textX = (float) (textX * width);
				textY = (float) (textY / viewHeight);
				textY = (float) (textY * height);
				float startTime = (float) (textUnit.startTime / 1000f);
				float endTime = (float) (textUnit.endTime / 1000f);
				singleTTFPath = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "cache"), subtitleText.getTtfName());
				EpText epText = null;
				if (!subtitleText.isConfigShadowOrStroke()){
					epText = new EpText((int) textX, (int) textY, subtitleText.textSize / 1.3f, subtitleText.getColor(),
							singleTTFPath.getPath(), subtitleText.getText(),new EpText.Time(startTime, endTime),textUnit.isLeftCenter,subtitleText.isBold);
				}else {
					epText = new EpText((int) textX, (int) textY, subtitleText.textSize / 1.3f, subtitleText.getColor(),
							singleTTFPath.getPath(), subtitleText.getText(), subtitleText.strokeColor, subtitleText.getStrokeFFmpegColorAlpha(),
							subtitleText.strokeWidth / 3.5f,(int)subtitleText.shadowDx,(int)subtitleText.shadowDy,
							subtitleText.shadowColor, subtitleText.getShadowColorFFmpegColorAlpha(),
							new EpText.Time(startTime, endTime),textUnit.isLeftCenter,subtitleText.isBold);
				}


				FFmpegManage.getInstance().addText(epText);
			}

			final File file = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "videos"), "generate_subtitle.mp4");
			file.delete();
			FFmpegManage.getInstance().execute(file.getPath(), new AppResultCallback<Boolean>() {

				@Override
				public void onSuccess(String result) {
					Log.i(TAG, "resumeSubtitle：onSuccess>");
					startVideoGenerate(file.getPath());
				}

				@Override
				public void onProgress(int progress) {
					Log.i(TAG, "resumeSubtitle：onProgress>"+progress);
					if (mOnGenerateProgressListener != null){
						mOnGenerateProgressListener.onProgress(progress);
					}
				}

				@Override
				public void onError(String message) {
					if (mOnGenerateProgressListener != null){
						mOnGenerateProgressListener.generateFailer(GENERATE_TEXT_TYPE,message);
					}
					Log.i(TAG, "resumeSubtitle：onError>");
				}
			});
		}
	}

	
	/**
	 * Renders bubble items as an SRT subtitle track instead of drawn text. It writes ed.srt in the
	 * cache "srt" folder, prepares a font directory, and asks FFmpegManage to burn the file into
	 * generate_subtitle.mp4.
	 */
	private void resumeSubtitle2(TCBubbleViewInfoManager bubbleViewInfoManager,String path){
		mPLMediaFile.getVideoHeight();
		
		BufferedWriter writer = null;
		FileOutputStream os = null;
		OutputStreamWriter osw =null;
		final File filesDir = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "srt"), "ed.srt");
		filesDir.delete();
		try {
			filesDir.createNewFile();
			os = new FileOutputStream(filesDir);
			osw = new OutputStreamWriter(os);
			writer = new BufferedWriter(osw);
		}catch (Exception e){

		}
		SubTitleUnit textUnit = null;
		if (bubbleViewInfoManager.size() > 0) {
			for (int i = 0; i <bubbleViewInfoManager.size() ; i++) {
				try {
					textUnit = bubbleViewInfoManager.get(i);
					SubtitleText subtitleText = textUnit.subtitleText;
					float startTime = textUnit.startTime;
					float endTime = textUnit.endTime;
					// Each SRT entry is a 1-based index, a "start --> end" timing line built from
					// the millisecond times, and the text wrapped in a font color tag.
					writer.write(""+(i+1));
					writer.newLine();
					writer.write(StringUtils.subtitleFormatDuration((int)startTime)+" --> "+StringUtils.subtitleFormatDuration((int)endTime));
					writer.newLine();
					writer.write("<font color="+ColorUtils.intToColorString(subtitleText.getColor())+">"+subtitleText.text+"</font>");
					// Entries are separated by one blank line. The last entry gets no trailing
					// newlines.
					if (i != bubbleViewInfoManager.size() - 1){
						writer.newLine();
						writer.newLine();
					}
				} catch (IOException e) {
				}
			}
			try {
				writer.flush();
				writer.close();
				osw.flush();
				osw.close();
				os.flush();
				os.close();
			} catch (Exception e) {
				
			}
			final File file = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "videos"), "generate_subtitle.mp4");
			file.delete();

			int targetY = textUnit.y;

			new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "fonts"), "ttfOut.ttf").delete();
			new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "fonts"), "ttfOut.otf").delete();
			// The font and text settings come from the last item read in the loop. Its cached font
			// is copied into the "fonts" folder as ttfOut with the font's own extension, after
			// both possible older copies are deleted.
			File ttfOut = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "fonts"), "ttfOut."+FileUtils.parseFormat(textUnit.subtitleText.ttfName));
			File cacheTTF = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "cache"),textUnit.subtitleText.ttfName);
			if (cacheTTF.exists()){
				FileUtils.copy(cacheTTF.getPath(), ttfOut.getPath());
			}

			// Points FFmpegManage at the "fonts" folder with a single name mapping. The subtitle
			// is only burned in when the last item has no shadow or stroke, and its size is scaled
			// by 1/4.5.
			Map<String, String> map = new HashMap<>();
			map.put("MyFontName", "DoppioOne");
			FFmpegManage.getInstance().setFontDirectory(VidBaseApplication.getApp(), FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "fonts").getPath(), map);

			if (!textUnit.subtitleText.isConfigShadowOrStroke()){
				FFmpegManage.getInstance().addSubtitle(path,filesDir.getPath(), textUnit.subtitleText.textSize / 4.5f, textUnit.subtitleText.isBold ,file.getPath(), new AppResultCallback<Boolean>() {

					@Override
					public void onSuccess(String result) {
						Log.i(TAG, "resumeSubtitle：onSuccess>");
						startVideoGenerate(file.getPath());
					}

					@Override
					public void onProgress(int progress) {
						Log.i(TAG, "resumeSubtitle：onProgress>"+progress);
						if (mOnGenerateProgressListener != null){
							mOnGenerateProgressListener.onProgress(progress);
						}
					}

					@Override
					public void onError(String message) {
						if (mOnGenerateProgressListener != null){
							mOnGenerateProgressListener.generateFailer(GENERATE_TEXT_TYPE,message);
						}
						Log.i(TAG, "resumeSubtitle：onError>");
					}
				});
			}
		}
	}
	/**
	 * Builds one FFmpeg drawtext filter expression for a text item: font file from the cache
	 * folder, text, position, color and size. Box and shadow options are added when stroke or
	 * shadow is set, and the item is only shown between startTime and endTime.
	 */
	public String getFilterString(SubtitleText subtitleText, int x, int y, int startTime, int endTime){
		File singleTTFPath = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "cache"), subtitleText.getTtfName());
		StringBuffer filterBuffer = new StringBuffer(
				"drawtext=fontfile='"
		);
		filterBuffer.append(singleTTFPath.getPath());
		filterBuffer.append("':text='").append(subtitleText.getText()).append("':x=");
		filterBuffer.append(x).append(":y=");
		filterBuffer.append(y).append(":fontcolor=");
		filterBuffer.append(subtitleText.getColor()).append(":fontsize=");
		// The font size is half the stored text size; 40 gives 20.
		filterBuffer.append(subtitleText.getTextSize() / 2).append(":");
		if (subtitleText.isConfigShadowOrStroke()){
			// 设置描边属性 边框大小 颜色 透明度
			filterBuffer.append(
					//描边
					"box=1:boxcolor="
			);
			filterBuffer.append(subtitleText.getStrokeColor()).append(":boxborderw=");
			filterBuffer.append(subtitleText.getStrokeWidth()).append(":shadowx=");

			//设置阴影属性
			filterBuffer.append(subtitleText.getShadowDx()).append(":shadowy=");
			filterBuffer.append(subtitleText.getShadowDy()).append(":shadowcolor=");
			filterBuffer.append(subtitleText.getShadowColor()).append(":");
		}
		// Commas inside between() are escaped with backslashes so the filter graph does not read
		// them as filter separators. With times 2 and 5 the string ends with
		// enable=between(t\,2\,5).
		return filterBuffer.append("enable=between(t\\," + startTime + "\\," + endTime + ")").toString();
	}
	/**
	 * Drives the chain one stage per call, in this order: filter, music, paster, text, subtitle. A
	 * stage's key is added before its work starts, so each later call skips it. Every branch
	 * either starts one job whose callback calls back here, or recurses at once. The return after
	 * each branch keeps a call from running more than one stage.
	 */
	private void startVideoGenerate(String outputPath){
		List<GlFilterPeriod> filterConfigList = VideoEditorManage.getInstance().getProcessParams().getFilterConfigList();
		List<GlFilterPeriod> staticFilterConfigList = VideoEditorManage.getInstance().getProcessParams().getStaticFilterConfigList();
		if (!mGenerateList.contains(GENERATE_FILTER_TYPE)){
			mGenerateList.add(GENERATE_FILTER_TYPE);
			//滤镜编辑
			if (filterConfigList.size() > 0){
				if (mOnGenerateProgressListener != null){
					mOnGenerateProgressListener.switch_generate(GENERATE_FILTER_TYPE);
				}
				resumeFilter(filterConfigList,outputPath);
			}else if (staticFilterConfigList.size() > 0){
				if (mOnGenerateProgressListener != null){
					mOnGenerateProgressListener.switch_generate(GENERATE_FILTER_TYPE);
				}
				resumeFilter(staticFilterConfigList,outputPath);
			}else {
				// With nothing to apply, the stage is already marked, and the recursive call moves
				// on to the next stage with the same input path.
				startVideoGenerate(outputPath);
			}
			return;
		}else if (!mGenerateList.contains(GENERATE_MUSIC_TYPE)){
			mGenerateList.add(GENERATE_MUSIC_TYPE);
			//背景音乐
			DraftEditer draftEditer = DraftEditer.getInstance();
			List<MusicInfo> musicInfoList = draftEditer.getMusicInfoList();
			if (musicInfoList.size() > 0){
				if (mOnGenerateProgressListener != null){
					mOnGenerateProgressListener.switch_generate(GENERATE_MUSIC_TYPE);
				}
				resumeMusic(draftEditer,outputPath);
			}else {
				startVideoGenerate(outputPath);
			}
			return;
		}else if (!mGenerateList.contains(GENERATE_PASTER_TYPE)){
			mGenerateList.add(GENERATE_PASTER_TYPE);
			//贴纸编辑
			List<TXPaster> txPasterList = TCPasterViewInfoManager.getInstance().getTXPasterList();
			if (txPasterList.size() > 0){
				// No switch_generate here, because resumePaster reports either the paster key or
				// the combined paster_text key once it knows whether text will be merged.
				resumePaster(txPasterList,outputPath);
			}else {
				startVideoGenerate(outputPath);
			}
			return;
		}else if (!mGenerateList.contains(GENERATE_TEXT_TYPE)){
			mGenerateList.add(GENERATE_TEXT_TYPE);
			//文字编辑
			TCTextViewInfoManager textViewInfoManager = TCTextViewInfoManager.getInstance();
			if (textViewInfoManager.size() > 0){
				if (mOnGenerateProgressListener != null){
					mOnGenerateProgressListener.switch_generate(GENERATE_TEXT_TYPE);
				}
				resumeText(textViewInfoManager,outputPath,false);
			}else {
				startVideoGenerate(outputPath);
			}
			return;
		}else if (!mGenerateList.contains(GENERATE_SUBTITLE_TYPE)){
			mGenerateList.add(GENERATE_SUBTITLE_TYPE);
			//字幕编辑
			TCBubbleViewInfoManager bubbleViewInfoManager = TCBubbleViewInfoManager.getInstance();
			if (bubbleViewInfoManager.size() > 0){
				if (mOnGenerateProgressListener != null){
					mOnGenerateProgressListener.switch_generate(GENERATE_SUBTITLE_TYPE);
				}
				resumeSubtitle(bubbleViewInfoManager,outputPath);
			}else {
				startVideoGenerate(outputPath);
			}
			return;
		}else {
			// All stages are marked. The latest output, or the untouched original if no stage ran,
			// is copied to the system "videos" folder under a millisecond-timestamp name, and that
			// path is reported.
			final File outFile = new File(FileUtils.getSystemDir("videos"), System.currentTimeMillis()+".mp4");
			FileUtils.copy(outputPath, outFile.getPath());
			if (mOnGenerateProgressListener != null){
				mOnGenerateProgressListener.generateSuccess(outFile.getPath());
			}
			Log.i(TAG, "完成编辑>");
		}
	}
	/**
	 * Entry point. It clears the stage list so a new run starts from the filter stage, takes the
	 * original video path from the process params, and loads its media info before starting the
	 * chain.
	 */
	public void startGenerate(){
		mGenerateList.clear();
		inputPath = VideoEditorManage.getInstance().getProcessParams().getOriginalVideoPath();
		mPLMediaFile = new PLMediaFile(inputPath);
		startVideoGenerate(inputPath);
	}

	/**
	 * Draws every sticker bitmap as a timed overlay in a single FFmpeg job. If text items exist,
	 * they are added to the same job and the result is generate_total.mp4; otherwise it is
	 * generate_paster.mp4. Success continues the chain from that file.
	 */
	private void resumePaster(final List<TXPaster> txPasterList, String path){
		final float width = mPLMediaFile.getVideoWidth();// 视频的实际宽度
		final float height = mPLMediaFile.getVideoHeight();// 视频的实际高度
		FFmpegManage.getInstance().loadUrlPath(path);
		File outputFile = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "videos"), "generate_paster.mp4");

		for (int i=0;i<txPasterList.size();i++) {
			TXPaster paster = txPasterList.get(i);
			Bitmap pasterBitmap = paster.pasterImage;
			TXRect frame = paster.frame;
			float startTime = (float) (paster.startTime / 1000.0f);
			float endTime = (float) (paster.endTime / 1000.0f);
			float y = frame.y;
			float viewWidth = 720;
			float viewHeight = 1280;
			float x = frame.x;
			// Sticker positions use the same 720x1280 editor-to-video scaling as text, with times
			// converted from milliseconds to seconds.
			x = (float) (x / viewWidth);
			x = (float) (x * width);
			y = (float) (y / viewHeight);
			y = (float) (y * height);

			// Both sides are scaled by the width ratio alone, so the aspect ratio is kept. For
			// example, a 100x50 sticker on a 1080-wide video becomes 150x75.
			Bitmap outBitmap = BitmapUtil.resizeImage(pasterBitmap,pasterBitmap.getWidth()*(width / 720),pasterBitmap.getHeight()*(width / 720));
			File keyBitmap = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "cache"), "paster"+i+".png");
			keyBitmap.delete();
			BitmapUtil.saveBitmap(outBitmap,keyBitmap.getPath(), Bitmap.CompressFormat.PNG);
			EpDraw epDraw = new EpDraw(keyBitmap.getPath(),(int)x,(int)y,outBitmap.getWidth(),outBitmap.getHeight(),false,startTime,endTime);
			FFmpegManage.getInstance().addDraw(epDraw);
			// The scaled bitmap is no longer needed once it has been saved as paster<i>.png,
			// because FFmpeg reads the PNG file.
			if (outBitmap != null && !outBitmap.isRecycled()){
				outBitmap.recycle();
			}
		}
		TCTextViewInfoManager textViewInfoManager = TCTextViewInfoManager.getInstance();
		if (textViewInfoManager.size() > 0){
			//文字编辑
			if (mOnGenerateProgressListener != null){
				mOnGenerateProgressListener.switch_generate(GENERATE_PASTER_TEXT_TYPE);
			}
			outputFile = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "videos"), "generate_total.mp4");
			// Marking text as done stops startVideoGenerate from drawing the same text a second
			// time after this merged job.
			mGenerateList.add(GENERATE_TEXT_TYPE);
			resumeText(textViewInfoManager,path,true);
		}else {
			if (mOnGenerateProgressListener != null){
				mOnGenerateProgressListener.switch_generate(GENERATE_PASTER_TYPE);
			}
		}
		final String outputPath = outputFile.getPath();
		FFmpegManage.getInstance().execute(outputPath, new AppResultCallback<Boolean>() {

			@Override
			public void onSuccess(String result) {
				Log.i(TAG, "resumePaster：onSuccess>");
				startVideoGenerate(outputPath);
			}

			@Override
			public void onProgress(int progress) {
				if (mOnGenerateProgressListener != null){
					mOnGenerateProgressListener.onProgress(progress);
				}
			}

			@Override
			public void onError(String message) {
				Log.i(TAG, "resumePaster：onError>");
				if (mOnGenerateProgressListener != null){
					mOnGenerateProgressListener.generateFailer(GENERATE_PASTER_TYPE,message);
				}
			}
		});
	}
	
	/**
	 * Mixes the background tracks into the video in one FFmpeg call, writing generate_music.mp4.
	 * For each track it builds the input arguments, a delay-and-volume filter, and a label for the
	 * final mix.
	 */
	private void resumeMusic(DraftEditer draftEditor,String inputPath){
		final File outputFile = new File(FileUtils.getCacheFilesDir(VidBaseApplication.getApp(), "videos"), "generate_music.mp4");
        outputFile.delete();
		List<MusicInfo> musicInfoList = draftEditor.getMusicInfoList();
		final StringBuilder srcPair = new StringBuilder();
		StringBuilder filter = new StringBuilder();
		StringBuilder mergeFilter = new StringBuilder();
		for (int j = 0; j < musicInfoList.size();j++) {
			MusicInfo musicInfo = musicInfoList.get(j);
			long startTime = musicInfo.startTime;
			long endTime = musicInfo.endTime;
			float startTime_s = startTime / 1000.0f;
			float endTime_s = endTime / 1000.0f;
			float sustained = endTime_s - startTime_s;
			// Each track plays for its time span on the timeline, capped at the track's own
			// length. For example, a span from 2000 to 12000 ms is 10 s, and an 8000 ms track caps
			// it to 8 s.
			if (sustained > (musicInfo.duration / 1000.0f)){
				sustained = musicInfo.duration / 1000.0f;
			}
			Log.i(TAG, "audioToVideo：开始位置>"+startTime_s+"持续时间>"+sustained);
			srcPair.append(" -ss 0 -t "+sustained+" -i "+musicInfo.path);
			// Input 0 is the video, so track j is input j+1. adelay takes milliseconds for both
			// channels. For example, the first track starting at 2000 ms gives
			// ";[1]adelay=2000|2000,volume=v[a1]", and the merge list collects [a1][a2]…
			filter.append(";["+(j+1)+"]adelay="+startTime+"|"+startTime+",volume="+musicInfo.bgmVolume+"[a"+(j+1)+"]");
			mergeFilter.append("[a"+(j+1)+"]");
		}
		// The list size plus one counts the video input together with one input per track.
		FFmpegManage.getInstance().audioToVideo(inputPath,srcPair.toString(),draftEditor.getVideoVolume(),filter.toString(),mergeFilter.toString(),
				musicInfoList.size()+1,musicInfoList.size()+1,outputFile.getPath(), new AppResultCallback<Boolean>() {

					@Override
					public void onSuccess(String result) {
						Log.i(TAG, "resumeMusic：onSuccess>");
						startVideoGenerate(outputFile.getPath());
					}

					@Override
					public void onProgress(int progress) {
						if (mOnGenerateProgressListener != null){
							mOnGenerateProgressListener.onProgress(progress);
						}
					}

					@Override
					public void onError(String message) {
						if (mOnGenerateProgressListener != null){
							mOnGenerateProgressListener.generateFailer(GENERATE_MUSIC_TYPE,message);
						}

						Log.i(TAG, "resumeMusic：onError>");
					}
				});
	}
	/**
	 * Stage keys stored in mGenerateList and passed to the listener in switch_generate and
	 * generateFailer. paster_text marks a paster stage that also draws the text items.
	 */
	public static final String GENERATE_FILTER_TYPE = "filter";
	public static final String GENERATE_MUSIC_TYPE = "music";
	public static final String GENERATE_PASTER_TEXT_TYPE = "paster_text";
	public static final String GENERATE_PASTER_TYPE = "paster";
	public static final String GENERATE_TEXT_TYPE = "text";
	public static final String GENERATE_SUBTITLE_TYPE = "subtitle";
	/**
	 * Progress callbacks for a generation run. onProgress gives a percent for the current stage
	 * only and restarts with each stage. switch_generate names a stage that is about to process.
	 * generateSuccess gives the final copied path. generateFailer gives the stage key and an error
	 * message, after which the chain does not continue.
	 */
	public interface OnGenerateProgressListener{
		public void onProgress(int progress);
		public void switch_generate(String generateType);
		public void generateSuccess(String resultPath);
		public void generateFailer(String generateType, String errorMessage);
	}
}
