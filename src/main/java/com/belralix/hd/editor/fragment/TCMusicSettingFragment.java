/*
 * Lets the user add background music tracks to the edited video, place each one on the shared
 * timeline and set its volume, then saves them to the draft on confirm. Picked files arrive
 * through onActivityResult and become MusicInfo items in one list. The horizontal adapter shows
 * that list, the background player plays it, and timeline slider group 1 mirrors it index by
 * index. mCurrentSelectedPos ties these together: selection, slider drags, the volume dialog and
 * delete all act on that index. onViewCreated builds the list and player, then onActivityCreated
 * takes the timeline's progress controller and rebuilds items from the draft. onDestroyView
 * releases the player and unregisters the play listeners.
 */
package com.belralix.hd.editor.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.epf.GlPlayerView;
import com.belralix.hd.editor.adapter.BaseRecyclerAdapter;
import com.belralix.hd.editor.dialogs.MusicVolumeSettingDialog;
import com.belralix.hd.editor.fragment.motion.VideoEditBaseFragment;
import com.belralix.hd.editor.media.BgMediaPlayerWrapper;
import com.belralix.hd.editor.media.PlayerManagerKit;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.model.MusicFileBean;
import com.belralix.hd.editor.model.MusicInfo;
import com.belralix.hd.editor.music.AddMusicAdapter;
import com.belralix.hd.editor.paster.IPasterPannel;
import com.belralix.hd.editor.paster.TCPasterInfo;
import com.belralix.hd.editor.utils.DraftEditer;
import com.belralix.hd.editor.utils.TimelineViewUtil;
import com.belralix.hd.editor.widget.TimeLineView;
import com.belralix.hd.editor.widget.floatlayer.FloatLayerView;
import com.belralix.hd.editor.widget.floatlayer.FloatLayerViewGroup;
import com.belralix.hd.editor.widget.floatlayer.IFloatLayerView;
import com.belralix.hd.editor.widget.timeline.RangeSliderViewContainer;
import com.belralix.hd.editor.widget.timeline.VideoProgressController;
import com.belralix.videoclipeditviewtest.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 背景音乐设置界面 用来添加和配置背景音乐
 */

public class TCMusicSettingFragment extends VideoEditBaseFragment implements BaseRecyclerAdapter.OnItemClickListener,
        FloatLayerViewGroup.OnItemClickListener,IFloatLayerView.IOperationViewClickListener,
        IPasterPannel.OnItemClickListener,IPasterPannel.OnTabChangedListener,
        IPasterPannel.OnAddClickListener ,View.OnClickListener, PlayerManagerKit.OnPlayStateListener, PlayerManagerKit.OnPreviewListener
{
    private final String TAG = "TCPasterFragment";

    private View mFootView;

    private RecyclerView mRvPaster;

    private AddMusicAdapter mAddPasterAdapter;

    /**
     * Tracks in the order they were added or restored. The adapter is built on this same list, and
     * the item at index i is treated as owning the slider at index i in timeline group 1.
     */
    private List<MusicInfo> mAddPasterInfoList;

    private GlPlayerView mTXVideoEditer;

    private VideoProgressController mVideoProgressController;

    /**
     * Length of the cut range (cutter end minus start), given to every new slider as the total
     * span it lives in.
     */
    private long mDuration;

    private ImageView mIvDel;
    private ImageView imageAudioSetting ;

    private RangeSliderViewContainer.OnDurationChangeListener mOnDurationChangeListener;


    private MusicVolumeSettingDialog mMusicVolumeSettingDialog = null;

    /**
     * Index in mAddPasterInfoList of the item being edited, or -1 when none is selected.
     */
    private int mCurrentSelectedPos = -1;

    /**
     * Default range for the next added track, written by updateDefaultTime right before
     * onActivityResult reads it.
     */
    private long mDefaultWordStartTime ;
    private long mDefaultWordEndTime ;
    /**
     * Created in onViewCreated, then released and set to null in onDestroyView, which is why the
     * seek listener checks it for null.
     */
    private BgMediaPlayerWrapper mBgMediaPlayerWrapper = null;



    /**
     * Stops background playback, then hands the whole list, with each item's range and volume, to
     * the draft.
     */
    @Override
    public void confim() {
        super.confim();
        if(mBgMediaPlayerWrapper != null){
          mBgMediaPlayerWrapper.pause();
        }
        //音频设置保存
        DraftEditer.getInstance().saveRecordMusicInfo(mAddPasterInfoList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Request and result codes are not checked, so any non-null data is read as the picker's
        // MusicFileBean under "key1".
        if (data != null) {
            MusicFileBean musicFileBean = (MusicFileBean) data.getParcelableExtra("key1");
            String path = musicFileBean.path;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                MusicInfo musicInfo = new MusicInfo();
                musicInfo.path = file.getPath();
                musicInfo.name = musicFileBean.getDisplayName();
                if (TextUtils.isEmpty(musicInfo.path)) {
                    getActivity().finish();
                    return;
                }

                //获取音频文件时长
                try {
                    // A short-lived MediaPlayer is prepared synchronously only to read the length
                    // in ms. If setDataSource or prepare throws IOException, musicInfo.duration is
                    // not assigned here.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(musicInfo.path);
                    mediaPlayer.prepare();
                    long duration = mediaPlayer.getDuration();
                    musicInfo.duration = duration;
                    mediaPlayer.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Must run before the add below, because updateDefaultTime places the new track
                // after whatever item is currently last in the list. Example: the first track of
                // 5000 ms in a 10000 ms video gets 500 to 5000.
                updateDefaultTime((int)musicInfo.duration);
                musicInfo.bgmVolume = 0.5f;
                // The item is added before its range is set, which works because the list holds
                // this same object.
                mAddPasterInfoList.add(musicInfo);

                musicInfo.startTime = mDefaultWordStartTime;
                musicInfo.endTime = mDefaultWordEndTime;

                // The full list is passed again so the player picks up the new track.
                mBgMediaPlayerWrapper.setDataSource(mAddPasterInfoList);
                // Ends edit mode on the previously selected slider before the new slider is added
                // in edit mode.
                calcelAgainRangeSilder();
                //编辑时间轴
                RangeSliderViewContainer rangeSliderViewContainer = addRangeSlider(mDefaultWordStartTime, mDefaultWordEndTime);
                rangeSliderViewContainer.showEdit();

                // The new item becomes selected, and its index is also its slider's index in group
                // 1.
                mCurrentSelectedPos = mAddPasterInfoList.size() - 1;

                mAddPasterAdapter.setCurrentSelected(mCurrentSelectedPos);
                mAddPasterAdapter.notifyDataSetChanged();
                mIvDel.setVisibility(View.VISIBLE);
                imageAudioSetting.setVisibility(View.VISIBLE);
                // The preview is moved to the new start only when at least one track was there
                // before.
                if(mCurrentSelectedPos>=1){
                    mTXVideoEditer.seekTo(mDefaultWordStartTime);
                }

            }
        }


    }
    /**
     * Builds a slider from a start and a length (end minus start) inside the cut duration,
     * attaches the shared duration listener and appends it to timeline group 1, so the slider's
     * index matches the item's list index.
     */
    private RangeSliderViewContainer addRangeSlider(long start, long end){
        RangeSliderViewContainer rangeSliderViewContainer = new RangeSliderViewContainer(getActivity());
        rangeSliderViewContainer.init(mVideoProgressController,start, end-start, mDuration);
        rangeSliderViewContainer.setDurationChangeListener(mOnDurationChangeListener);
        mVideoProgressController.addRangeSliderView(1,rangeSliderViewContainer);
        return rangeSliderViewContainer;
    }
    /**
     * Puts the currently selected slider, if any, back to its non-edit state.
     */
    private void calcelAgainRangeSilder(){
        if(mCurrentSelectedPos >= 0){
            RangeSliderViewContainer containe = mVideoProgressController.getRangeSliderView(mCurrentSelectedPos);
            if(containe != null){
                containe.setEditComplete();
            }
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released and set to null, and the listeners added in onViewCreated are
        // removed, so no callback reaches this view after it is gone.
        if(mBgMediaPlayerWrapper != null){
            mBgMediaPlayerWrapper.release();
        }
        mBgMediaPlayerWrapper = null ;
        PlayerManagerKit.getInstance().removeOnPlayStateListener(this);
        PlayerManagerKit.getInstance().removeOnPreviewListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bgm, container, false);
        return view;
    }

    /**
     * The background player and the play-state listeners are set up here, with each view, and
     * released in onDestroyView. Order matters: initView creates the list and adapter that
     * initData, the listeners and the restore step rely on.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBgMediaPlayerWrapper = new BgMediaPlayerWrapper();

        PlayerManagerKit.getInstance().addOnPlayStateLitener(this);
        PlayerManagerKit.getInstance().addOnPreviewLitener(this);
        initView(view);
        initData();
        initRangeDurationChangeListener();
        preparePasterInfoToShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Group 1 sliders are shown only while this panel is visible.
        if(hidden){
            mVideoProgressController.showAllRangeSliderView(1,false);

        }else {
            mVideoProgressController.showAllRangeSliderView(1,true);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller comes from the shared timeline. If no timeline is registered it stays
        // unset, and recoverFromManager still uses it through addRangeSlider.
        TimeLineView videoTimeLine = TimelineViewUtil.getInstance().getTimeLineView();
        if(videoTimeLine != null) {
            mVideoProgressController = videoTimeLine.getVideoProgressController();
            videoTimeLine.setVideoProgressSeekListener(videoProgressSeekListener);
        }

        // Runs after the controller is taken because restoring adds sliders to it.
        recoverFromManager();
    }



    /**
     * Slider drags are applied to the selected item. Only one edge is previewed: a changed start
     * is previewed first, otherwise a changed end. Example: an item at 1000 to 4000 dragged to
     * 1500 to 4000 previews 1500. Both values are then stored. The listener expects
     * mCurrentSelectedPos to be a valid index.
     */
    private void initRangeDurationChangeListener()
    {
        mOnDurationChangeListener = new RangeSliderViewContainer.OnDurationChangeListener() {
            @Override
            public void onDurationChange(long start, long end) {

                MusicInfo musicInfo = mAddPasterInfoList.get(mCurrentSelectedPos);
                if(musicInfo.startTime != start){
                  PlayerManagerKit.getInstance().previewAtTime(start);
                }else if(musicInfo.endTime != end){

                    PlayerManagerKit.getInstance().previewAtTime(end);
                }
                musicInfo.startTime = start ;
                musicInfo.endTime = end ;

            }
        };
    }


    private void initView(View view)
    {
        // The footer built from item_add acts as the add button. onItemClick sees it as position
        // equal to the list size.
        mFootView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_add,null);
        TextView textView = mFootView.findViewById(R.id.add_paster_image);
        // The list is created here, empty, before any restore or add, so slider and list indices
        // start aligned.
        mAddPasterInfoList = new ArrayList<MusicInfo>();
        mRvPaster = view.findViewById(R.id.paster_rv_list);
        mRvPaster.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAddPasterAdapter = new AddMusicAdapter(mAddPasterInfoList,getActivity());
        mAddPasterAdapter.setOnItemClickListener(this);
        mRvPaster.setAdapter(mAddPasterAdapter);
        mAddPasterAdapter.setFooterView(mFootView);

        imageAudioSetting = (ImageView) view.findViewById(R.id.imageAudioSetting);
        mIvDel =  (ImageView)view.findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);
        imageAudioSetting.setOnClickListener(this);

    }

    /**
     * Example: a cut from 2000 to 12000 gives mDuration 10000, the span each slider covers.
     */
    private void initData()
    {
        mTXVideoEditer = VideoEditerSDK.getInstance().getEditer();
        long start =  VideoEditerSDK.getInstance().getCutterStartTime();
        long end = VideoEditerSDK.getInstance().getCutterEndTime();
        mDuration = end - start;

    }
    /**
     * Example: the last item ends at 3000 and the new track lasts 5000. It then starts at 4000 and
     * ends at 9000. A start in the video's last second or past its end is moved back 4000 ms, so it
     * stays before the clamped end. An end past the video end is
     * clamped to the video duration minus 1000. The first item starts at 500 and ends at the track
     * duration, capped at the video duration. That end is not shifted by the 500 ms start.
     */
    private void updateDefaultTime(int wordDuration){
        int size = mAddPasterInfoList!=null? mAddPasterInfoList.size():0;
        if(size>0){
            // The gap is counted from the last item in list order, which is add order and not
            // necessarily the latest time on the timeline.
            mDefaultWordStartTime = mAddPasterInfoList.get(size-1).endTime+1000; //间隔1000
            mDefaultWordEndTime = mDefaultWordStartTime + wordDuration;
            if(mDefaultWordStartTime>VideoEditerSDK.getInstance().getVideoDuration() - 1000){
                mDefaultWordStartTime -= 4000 ;
            }
            if(mDefaultWordEndTime > VideoEditerSDK.getInstance().getVideoDuration()){
                //超出极限，自动缩放
                mDefaultWordEndTime = VideoEditerSDK.getInstance().getVideoDuration() - 1000 ;
            }

        }else {
            mDefaultWordStartTime = 500;
            if(wordDuration > VideoEditerSDK.getInstance().getVideoDuration() ){
                mDefaultWordEndTime = VideoEditerSDK.getInstance().getVideoDuration();
            }else {
                mDefaultWordEndTime = wordDuration ;
            }
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

    }

    @Override
    public void onItemClick(View view,int position)
    {
        // Position equal to the list size is the footer, so it opens the picker instead of
        // selecting.
        if(position == mAddPasterInfoList.size()){
            clickBtnAdd();
         return;
        }
        mIvDel.setVisibility(View.VISIBLE);
        imageAudioSetting.setVisibility(View.VISIBLE);
        PlayerManagerKit.getInstance().pausePlay();
        mAddPasterAdapter.setCurrentSelectedPos(position);
        // The previous slider is looked up before mCurrentSelectedPos is updated at the end.
        // Reversing that order would close the newly chosen slider instead.
        RangeSliderViewContainer previewRangView = mVideoProgressController.getRangeSliderView(1,mCurrentSelectedPos);
        if (previewRangView != null){
            previewRangView.setEditComplete();
        }
        RangeSliderViewContainer currentRangView = mVideoProgressController.getRangeSliderView(1,position);
        if (currentRangView != null)
        {
            currentRangView.showEdit();
            // The timeline cursor and the preview both jump to the start of the chosen range.
            mVideoProgressController.setCurrentTimeMs(currentRangView.getStartTimeUs());
            PlayerManagerKit.getInstance().previewAtTime(currentRangView.getStartTimeUs());

        }
        // Music is paused so it does not keep playing against the repositioned preview.
        mBgMediaPlayerWrapper.pause();
        mCurrentSelectedPos = position ;
    }

    @Override
    public void onAddPaster()
    {
    }


    /**
     * Pauses both the video preview and the music before leaving for the picker.
     */
    private void clickBtnAdd() {
        //添加音乐
        PlayerManagerKit.getInstance().pausePlay();
        mBgMediaPlayerWrapper.pause();
         chooseBGM();
    }
    /**
     * 添加本地背景音乐
     */
    private void chooseBGM() {

        Intent it = new Intent();
        it.setClassName(getActivity(),
                "com.renrifen.videoeditor.MusicSelectActivityVid");
        // The video duration is sent as an int under "key1" along with two true flags, and the
        // result comes back with request code 1.
        it.putExtra("key1",(int)VideoEditerSDK.getInstance().getVideoDuration());
        it.putExtra("key2", true);
        it.putExtra("key3",true);
        startActivityForResult(it, 1);
    }


    @Override
    public void onLayerOperationViewItemClick(FloatLayerView view, int operationType,int position)
    {
        // pausePlay(true) puts the adapter's selected slider into edit mode. Then the slider at
        // operationType is closed and the one at position is opened.
        pausePlay(true);
        RangeSliderViewContainer previewRangView = mVideoProgressController.getRangeSliderView(operationType);
        if (previewRangView != null){
            previewRangView.setEditComplete();
        }
        RangeSliderViewContainer currentRangView = mVideoProgressController.getRangeSliderView(position);
        if (currentRangView != null)
        {
            currentRangView.showEdit();
        }
        mCurrentSelectedPos = position ;

    }

    /**
     * Pauses the preview, then switches the slider at the adapter's selected index to edit mode
     * when show is true, otherwise to its completed state. Nothing is switched when the adapter
     * has no selection (-1).
     */
    private void pausePlay(boolean show)
    {
       PlayerManagerKit.getInstance().pausePlay();
        int selectedPos = mAddPasterAdapter.getCurrentSelectedPos();
        if (selectedPos != -1)
        {
            RangeSliderViewContainer rangeSliderViewContainer = mVideoProgressController.getRangeSliderView(selectedPos);
            if (show)
            {
                rangeSliderViewContainer.showEdit();
            } else
            {
                rangeSliderViewContainer.setEditComplete();
            }
        }
    }

    private void changeListViewData(int tab)
    {

    }


    @Override
    public void onItemClick(TCPasterInfo pasterInfo, int index)
    {
        // Only closes the slider at index. A missing slider is logged and nothing else changes.
        RangeSliderViewContainer currentRangView = mVideoProgressController.getRangeSliderView(index);
        if (currentRangView != null)
        {
            currentRangView.setEditComplete();
        }else
        {
            Log.e(TAG, "onItemClick: slider view is null");
        }

    }

    @Override
    public void onEditClick()
    {

    }

    @Override
    public void onDeleteClick()
    {

    }

    @Override
    public void onRotateClick()
    {

    }

    @Override
    public void onTabChanged(int index) {
        changeListViewData(index);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_del) {
                deletePaster();
        } else if (v.getId() == R.id.imageAudioSetting) {
            // Volume dialog for the selected item. Its progress starts from the saved video volume
            // and this item's bgmVolume.
                //音量调节
                MusicInfo musicInfo = mAddPasterInfoList.get(mCurrentSelectedPos);
                mMusicVolumeSettingDialog = null;
                mMusicVolumeSettingDialog = new MusicVolumeSettingDialog(getActivity());
                mMusicVolumeSettingDialog.show();
                mMusicVolumeSettingDialog.setOnMusicAudioSettingChangeListener(mMusicAudioSettingChangeListener);
                mMusicVolumeSettingDialog.updateProgress(DraftEditer.getInstance().getVideoVolume(),musicInfo.bgmVolume);

        }
    }

    /**
     * Removes the slider, the list item and the player's track at the same index so the three stay
     * aligned, then clears the selection and hides both icons. With no selection nothing happens.
     */
    private void deletePaster() {
        if(mCurrentSelectedPos>=0){
            mIvDel.setVisibility(View.GONE);
            imageAudioSetting.setVisibility(View.GONE);
            mVideoProgressController.removeRangeSliderView(1,mCurrentSelectedPos);
            if(mAddPasterInfoList.size()>0){
                mAddPasterInfoList.remove(mCurrentSelectedPos);
                mBgMediaPlayerWrapper.removeMedia(mCurrentSelectedPos);
            }
            mAddPasterAdapter.notifyDataSetChanged();
            mCurrentSelectedPos = -1 ;
            mAddPasterAdapter.setCurrentSelectedPos(mCurrentSelectedPos);
        }
    }

    @Override
    public void onPlayStateStart() {

    }

    @Override
    public void onPlayStateStop() {

    }

    @Override
    public void onPlayStatePause() {
        // Music follows the video when the video pauses.
        mBgMediaPlayerWrapper.pause();
    }

    @Override
    public void onPlayStateResume() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onPreviewFinish() {

    }

    @Override
    public void onPreviewProgress(int current, boolean notification) {
        // Only progress reported with notification false moves the music, and the same position
        // value is passed straight to the player.
        if(!notification){
            mBgMediaPlayerWrapper.seekTo(current);
        }

    }


    /**
     * Dialog progress is on a 0 to 100 scale and is divided by 100. Example: 50 becomes 0.5.
     * Original-audio changes go to the draft and to the video player at once.
     */
    MusicVolumeSettingDialog.OnMusicAudioSettingChangeListener mMusicAudioSettingChangeListener = new MusicVolumeSettingDialog.OnMusicAudioSettingChangeListener() {
        @Override
        public void yuanAudioProgress(float progress) {

            float volume = progress/100.0f;
            DraftEditer.getInstance().setVideoVolume(volume);
            mTXVideoEditer.setVideoVolume(volume);

        }

        @Override
        public void backgroundAudioProgress(float progress,boolean isAllTracks) {

            float volume = progress/100.0f;
            // With isAllTracks every item gets the volume, otherwise only the selected one.
            // isChangeBgmVolume is set either way.
            if(isAllTracks){
                for(MusicInfo musicInfo : mAddPasterInfoList){
                    musicInfo.bgmVolume = volume;
                    musicInfo.isChangeBgmVolume = true;
                }
            }else {

                MusicInfo musicInfo = mAddPasterInfoList.get(mCurrentSelectedPos);
                musicInfo.bgmVolume = volume ;
                musicInfo.isChangeBgmVolume = true;
            }

            Log.i("BgMediaPlayer","修改背景音乐" + volume+"是否所有>" + isAllTracks);

        }
    };

    /**
     * Any timeline seek, while it moves and when it ends, pauses the music. The null check covers
     * seeks after onDestroyView has dropped the player.
     */
    TimeLineView.VideoProgressSeekListener videoProgressSeekListener = new TimeLineView.VideoProgressSeekListener(){

        @Override
        public void onVideoProgressSeek(long time) {
            if(mBgMediaPlayerWrapper != null){
                mBgMediaPlayerWrapper.pause();
            }
        }

        @Override
        public void onVideoProgressSeekFinish(long time) {
            if(mBgMediaPlayerWrapper != null){
                mBgMediaPlayerWrapper.pause();
            }
        }
    };



    private void preparePasterInfoToShow(){
    }
    /**
     * Rebuilds items from the draft: the first slider opens in edit mode and the others in their
     * completed state. Each draft object is appended to the list in the same order, so slider i
     * matches item i. Afterwards item 0 is selected, both icons are shown and the player is given
     * the restored list. An empty or null draft list leaves everything unselected.
     */
    private void recoverFromManager()
    {
        List<MusicInfo> musicInfoList = DraftEditer.getInstance().getMusicInfoList();
        if (musicInfoList != null && musicInfoList.size() > 0)
        {
            for(int i = 0 ;i < musicInfoList.size();i++)
            {
                MusicInfo musicInfo = musicInfoList.get(i);
                if(i == 0){
                    RangeSliderViewContainer container = addRangeSlider(musicInfo.startTime,musicInfo.endTime);
                    container.showEdit();
                }else {
                    RangeSliderViewContainer container = addRangeSlider(musicInfo.startTime,musicInfo.endTime);
                    container.setEditComplete();
                }
                mAddPasterInfoList.add(musicInfo);
            }
            mIvDel.setVisibility(View.VISIBLE);
            imageAudioSetting.setVisibility(View.VISIBLE);
            mBgMediaPlayerWrapper.setDataSource(mAddPasterInfoList);
            mCurrentSelectedPos = 0;
            mAddPasterAdapter.setCurrentSelected(mCurrentSelectedPos);
            mAddPasterAdapter.notifyDataSetChanged();
        }
    }
}
