package com.renrifen.videoeditor.music;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.videoeditor.R;
import com.renrifen.videoeditor.adapter.VidOnlineMusicAdapter;
import com.renrifen.videoeditor.model.VidMusicEntity;
import com.cydadex.libvid.media.MusicVoicePlayer;
import com.cydadex.libvid.utils.ToastUtils;
import com.belralix.hd.editor.model.MusicFileBean;

import java.io.File;
import java.util.ArrayList;

/**
 * 本地音乐选择：列出媒体库里的音乐，选中后从选择的起点循环试听一段 streamDuration，
 * 确定时把音乐和起点交给 MusicSelectListener。
 */
public class MusicChooseView extends FrameLayout {

    /**
     * Runs on the main looper. It drives the replay loop and delivers the loaded list to the
     * adapter.
     */
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());
    private VidOnlineMusicAdapter mMusicAdapter;
    private MusicSelectListener mMusicSelectListener;
    private VidMusicEntity mSelectMusic;
    /**
     * Preview start offset in milliseconds, passed to seekTo.
     */
    private int mStartTime;
    /**
     * 试听的时长，也是每次从起点重播的间隔
     */
    private int mStreamDuration = 10000;

    public MusicChooseView(Context context) {
        this(context, null);
    }

    public MusicChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.music_view_chooser_music, this, true);
        RecyclerView musicList = findViewById(R.id.aliyun_music_list);
        musicList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mMusicAdapter = new VidOnlineMusicAdapter();
        mMusicAdapter.setOnMusicSeekListener(new VidOnlineMusicAdapter.OnMusicSeek() {
            @Override
            public void onSeekStop(long startTime) {
                // The long start time is narrowed to int.
                mStartTime = (int) startTime;
                // The pending loop is removed before posting, so only one replay loop runs at a
                // time.
                mPlayHandler.removeCallbacks(mMusicRunnable);
                mPlayHandler.post(mMusicRunnable);
            }

            @Override
            public void onSelectMusic(VidMusicEntity music) {
                mSelectMusic = music;
                // Picking a music item confirms the choice straight away.
                AliyunCompeletBtn();
            }

            @Override
            public void onSelectMusic(int position, EffectBody<VidMusicEntity> musicBody) {
                mSelectMusic = musicBody.getData();
                // 新选的音乐从头试听
                mStartTime = 0;
                mPlayHandler.removeCallbacks(mMusicRunnable);
                // Plays the whole file on loop. The runnable then seeks back to mStartTime every
                // mStreamDuration.
                MusicVoicePlayer.getInstance().start(mSelectMusic.getPath());
                MusicVoicePlayer.getInstance().setLooping(true);
                mPlayHandler.post(mMusicRunnable);
            }
        });
        musicList.setAdapter(mMusicAdapter);
        loadLocalMusic();
    }

    public void setStreamDuration(int streamDuration) {
        mStreamDuration = streamDuration;
        // The adapter gets the same length so its preview range matches this loop.
        mMusicAdapter.setStreamDuration(streamDuration);
    }

    public void setEditVideoMusic(boolean isEditVideoMusic) {
        mMusicAdapter.setEditMusic(isEditVideoMusic);
    }

    public void setMusicSelectListener(MusicSelectListener listener) {
        mMusicSelectListener = listener;
    }

    /**
     * 确定选择：停止试听，回调选中的音乐和起点
     */
    public void AliyunCompeletBtn() {
        if (mSelectMusic == null) {
            ToastUtils.showToast("请选择配音");
            return;
        }
        // The loop is stopped before pausing, or the runnable would start playback again.
        mPlayHandler.removeCallbacks(mMusicRunnable);
        MusicVoicePlayer.getInstance().pause();
        MusicFileBean musicFileBean = new MusicFileBean();
        // Throws NumberFormatException if the duration is null or not numeric.
        musicFileBean.setDuration(Integer.valueOf(mSelectMusic.getDuration()));
        musicFileBean.setPath(mSelectMusic.getPath());
        musicFileBean.setDisplayName(mSelectMusic.getRingName());
        if (mMusicSelectListener != null) {
            mMusicSelectListener.onMusicSelect(musicFileBean, mStartTime);
        }
    }

    /**
     * 在后台线程查询媒体库里的音乐，文件已不存在的跳过
     */
    private void loadLocalMusic() {
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<EffectBody<VidMusicEntity>> list = new ArrayList<>();
                String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        // Rows whose file no longer exists are skipped.
                        if (path == null || !new File(path).exists()) {
                            continue;
                        }
                        VidMusicEntity music = new VidMusicEntity();
                        music.setPath(path);
                        music.setRingName(cursor.getString(1));
                        music.setSingerName(cursor.getString(2));
                        music.setDuration(String.valueOf(cursor.getLong(3)));
                        list.add(new EffectBody<>(music, true));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // The adapter is updated on the main thread.
                mPlayHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mMusicAdapter.setData(list);
                        mMusicAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop and playback so the preview does not keep playing after the view is gone.
        mPlayHandler.removeCallbacks(mMusicRunnable);
        MusicVoicePlayer.getInstance().pause();
    }

    private Runnable mMusicRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (MusicChooseView.class) {
                MusicVoicePlayer.getInstance().seekTo(mStartTime);
                MusicVoicePlayer.getInstance().play();
                // Reposts itself. With a 30000 start and a 10000 duration, it plays 30 to 40
                // seconds over and over.
                mPlayHandler.postDelayed(this, mStreamDuration);
            }
        }
    };
}
