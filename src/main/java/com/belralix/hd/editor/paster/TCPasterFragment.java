package com.belralix.hd.editor.paster;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydadex.libvid.utils.FileUtils;
import com.belralix.hd.editor.adapter.BaseRecyclerAdapter;
import com.belralix.hd.editor.fragment.motion.VideoEditBaseFragment;
import com.belralix.hd.editor.media.PlayerManagerKit;
import com.belralix.hd.editor.media.VideoEditerSDK;
import com.belralix.hd.editor.model.TXPaster;
import com.belralix.hd.editor.model.TXRect;
import com.belralix.hd.editor.paster.view.PasterView;
import com.belralix.hd.editor.paster.view.TCPasterOperationViewFactory;
import com.belralix.hd.editor.utils.TimelineViewUtil;
import com.belralix.hd.editor.utils.Utility;
import com.belralix.hd.editor.widget.TimeLineView;
import com.belralix.hd.editor.widget.floatlayer.FloatLayerView;
import com.belralix.hd.editor.widget.floatlayer.FloatLayerViewGroup;
import com.belralix.hd.editor.widget.floatlayer.IFloatLayerView;
import com.belralix.hd.editor.widget.timeline.RangeSliderViewContainer;
import com.belralix.hd.editor.widget.timeline.VideoProgressController;
import com.belralix.videoclipeditviewtest.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸: a list of the bundled pasters and, last, a local image. A chosen paster is put in the middle
 * of the picture from the time line's time for DEFAULT_DURATION_MS, with a range slider of type 3
 * on the time line; pasters, sliders and the paster container's layers share one index. Only
 * confim writes to TCPasterViewInfoManager, so leaving by back keeps what was saved before.
 */
public class TCPasterFragment extends VideoEditBaseFragment implements BaseRecyclerAdapter.OnItemClickListener,
        FloatLayerViewGroup.OnItemClickListener, IFloatLayerView.IOperationViewClickListener,
        PlayerManagerKit.OnPreviewListener {
    /**
     * Every slider call in this panel passes this type, so the paster sliders stay apart from
     * sliders of other types.
     */
    private static final int RANGE_SLIDER_TYPE = 3;
    private static final long DEFAULT_DURATION_MS = 2000;
    /**
     * The space of TXPaster.frame, which VideoGenerateKit.resumePaster maps onto the video.
     */
    private static final float VIDEO_SPACE_WIDTH = 720;
    private static final float VIDEO_SPACE_HEIGHT = 1280;

    private final List<TCPasterInfo> mPasterInfoList = new ArrayList<>();
    private FloatLayerViewGroup mPasterContainer;
    private VideoProgressController mVideoProgressController;
    private long mDuration;

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is started. A null uri means the picker was left without a choice.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> mPickImage =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) {
                    // An icon resource of 0 marks a local image, as in its list entry.
                    addPaster(PasterView.TYPE_LOCAL_PASTER, 0, FileUtils.getPath(getActivity(), uri));
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerManagerKit.getInstance().addOnPreviewLitener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlayerManagerKit.getInstance().removeOnPreviewListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paster, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first sticker group is offered.
        for (int iconResourse : Utility.stickerResIdList[0]) {
            mPasterInfoList.add(new TCPasterInfo(PasterView.TYPE_CHILD_VIEW_PASTER, iconResourse, ""));
        }
        // Added last with icon 0, so the adapter shows "+" and onItemClick opens the image picker.
        mPasterInfoList.add(new TCPasterInfo(PasterView.TYPE_LOCAL_PASTER, 0, "本地图片"));
        RecyclerView recyclerView = view.findViewById(R.id.paster_rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        TCPasterAdapter adapter = new TCPasterAdapter(mPasterInfoList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The time line and the paster container belong to the kit, which is laid out by now.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TimeLineView timeLineView = TimelineViewUtil.getInstance().getTimeLineView();
        mVideoProgressController = timeLineView.getVideoProgressController();
        // This is the length of the cut part. All paster times lie between 0 and this value.
        mDuration = VideoEditerSDK.getInstance().getCutterEndTime() - VideoEditerSDK.getInstance().getCutterStartTime();
        // The container belongs to the effect screen, not to this fragment's layout, so it is
        // looked up through the activity.
        mPasterContainer = getActivity().findViewById(R.id.paster_container);
        mPasterContainer.setVisibility(View.VISIBLE);
        mPasterContainer.setOnItemClickListener(this);
        mPasterContainer.setOperationViewClickListener(this);
        recoverFromManager();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mPasterInfoList, in the same order the adapter shows it.
        TCPasterInfo info = mPasterInfoList.get(position);
        if (info.getPasterType() == PasterView.TYPE_LOCAL_PASTER) {
            mPickImage.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        } else {
            addPaster(info.getPasterType(), info.getIconResourse(), null);
        }
    }

    /**
     * Puts the paster in the middle of the picture from the time line's time, pulled back so that
     * it lasts DEFAULT_DURATION_MS inside the video.
     */
    private void addPaster(int type, int iconResourse, String pasterPath) {
        // Pausing first keeps the time read next equal to the frame on screen.
        PlayerManagerKit.getInstance().pausePlay();
        // With mDuration 10000 and the time line at 9000, start is min(9000, 8000) = 8000 and end
        // is 10000. With a 1500 ms video, start is 0 and end is min(1500, 2000) = 1500.
        long startTime = Math.min(mVideoProgressController.getCurrentTimeMs(), Math.max(0, mDuration - DEFAULT_DURATION_MS));
        PasterView view = addPasterView(type, iconResourse, pasterPath, startTime,
                Math.min(mDuration, startTime + DEFAULT_DURATION_MS));
        // The centre is taken from the shown picture, not the container, because the picture can
        // be letterboxed inside it.
        RectF picture = getPictureRect();
        view.setCenterX(picture.centerX());
        view.setCenterY(picture.centerY());
    }

    /**
     * Adds the layer, selected, and its range slider in edit; a local image shows once loaded, at
     * most 500 x 500 as KitVideoEffect shows it.
     */
    private PasterView addPasterView(int type, int iconResourse, String pasterPath, long startTime, long endTime) {
        final PasterView view = TCPasterOperationViewFactory.newOperationView(getActivity());
        view.setChildType(type);
        view.setIconResourse(iconResourse);
        view.setPasterPath(pasterPath);
        view.setStartToEndTime(startTime, endTime);
        mPasterContainer.addOperationView(view);
        mPasterContainer.selectOperationView(view);
        if (type == PasterView.TYPE_CHILD_VIEW_PASTER) {
            // A bundled drawable is decoded at once and at full size.
            view.setImageBitamp(BitmapFactory.decodeResource(getResources(), iconResourse));
        } else {
            // Glide.with(this) ties the load to this fragment's lifecycle, so the load ends when
            // the fragment goes. Until onResourceReady runs, the layer has no bitmap.
            Glide.with(this).asBitmap().load(pasterPath).into(new SimpleTarget<Bitmap>(500, 500) {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    view.setImageBitamp(bitmap);
                }
            });
        }

        // Ends editing of the previous slider, so that only the new slider is in edit.
        mVideoProgressController.editCompleteRangeSliderView(RANGE_SLIDER_TYPE);
        RangeSliderViewContainer rangeSliderView = new RangeSliderViewContainer(getActivity());
        // Takes the start, the length and the whole duration, not the end time.
        rangeSliderView.init(mVideoProgressController, startTime, endTime - startTime, mDuration);
        rangeSliderView.setDurationChangeListener(new RangeSliderViewContainer.OnDurationChangeListener() {
            @Override
            public void onDurationChange(long startTime, long endTime) {
                // the layer takes its range first, so it shows at the edge that moved
                long edgeTime = view.getStartTime() != startTime ? startTime : endTime;
                view.setStartToEndTime(startTime, endTime);
                PlayerManagerKit.getInstance().previewAtTime(edgeTime);
            }
        });
        mVideoProgressController.addRangeSliderView(RANGE_SLIDER_TYPE, rangeSliderView);
        return view;
    }

    /**
     * The shown picture in the container: the player keeps the video's aspect in the middle of
     * the play area, which the container covers.
     */
    private RectF getPictureRect() {
        View picture = VideoEditerSDK.getInstance().getEditer();
        int[] pictureLocation = new int[2];
        int[] containerLocation = new int[2];
        picture.getLocationInWindow(pictureLocation);
        mPasterContainer.getLocationInWindow(containerLocation);
        // For example, a picture at window y 300 inside a container at window y 200 gives a top of
        // 100 in container coordinates.
        float left = pictureLocation[0] - containerLocation[0];
        float top = pictureLocation[1] - containerLocation[1];
        return new RectF(left, top, left + picture.getWidth(), top + picture.getHeight());
    }

    @Override
    public void onLayerOperationViewItemClick(FloatLayerView view, int lastSelectedViewPos, int currentSelectedViewPos) {
        mVideoProgressController.editCompleteRangeSliderView(RANGE_SLIDER_TYPE);
        // The layer's position doubles as its slider index, which holds only while layers and
        // sliders are added and removed together.
        mVideoProgressController.getRangeSliderView(RANGE_SLIDER_TYPE, currentSelectedViewPos).showEdit();
    }

    /**
     * The delete icon is on the selected layer only.
     */
    @Override
    public void onDeleteClick() {
        // The index is read before removal, because afterwards no layer is selected. The slider is
        // removed at the same index, so layers and sliders stay aligned.
        int index = mPasterContainer.getSelectedViewIndex();
        mPasterContainer.removeOperationView(mPasterContainer.getSelectedLayerOperationView());
        mVideoProgressController.removeRangeSliderView(RANGE_SLIDER_TYPE, index);
    }

    @Override
    public void onEditClick() {
    }

    @Override
    public void onRotateClick() {
    }

    /**
     * Saves each layer as placed, and for video generation as shown: the picture turned and
     * scaled into the 720 x 1280 space laid over the shown picture, at its top left there.
     */
    @Override
    public void confim() {
        super.confim();
        TCPasterViewInfoManager manager = TCPasterViewInfoManager.getInstance();
        // Clearing first makes the manager hold exactly the layers present now, so deleted layers
        // go as well.
        manager.clear();
        RectF picture = getPictureRect();
        // A picture shown 360 px wide gives 720 / 360 = 2 video units per screen pixel.
        float toVideoSpace = VIDEO_SPACE_WIDTH / picture.width();
        for (int i = 0; i < mPasterContainer.getChildCount(); i++) {
            PasterView view = (PasterView) mPasterContainer.getOperationView(i);
            // A skipped layer is not saved, so it is gone when the panel is opened again.
            Bitmap bitmap = view.getImageBitmap();
            // a local image still loading is not shown yet
            if (bitmap == null) {
                continue;
            }
            TCPasterViewInfo info = new TCPasterViewInfo();
            info.setViewType(view.getChildType());
            info.setIconResourse(view.getIconResourse());
            info.setPasterPath(view.getPasterPath());
            info.setViewCenterX(view.getCenterX());
            info.setViewCenterY(view.getCenterY());
            info.setImageScale(view.getImageScale());
            info.setRotation(view.getImageRotate());
            info.setStartTime(view.getStartTime());
            info.setEndTime(view.getEndTime());

            Matrix matrix = new Matrix();
            // Scaling comes first, then rotation about the origin. createBitmap then sizes the
            // result to the rotated bounds: a 100 x 100 image with scale 1.5 and factor 2 becomes
            // 300 x 300, or about 424 x 424 when turned 45 degrees.
            matrix.postScale(view.getImageScale() * toVideoSpace, view.getImageScale() * toVideoSpace);
            matrix.postRotate(view.getImageRotate());
            TXPaster txPaster = new TXPaster();
            txPaster.pasterImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            txPaster.frame = new TXRect();
            // This is the centre's distance from the picture's left edge in video units, less half
            // the width. A centre at 180 with left 0, factor 2 and width 300 gives 360 - 150 =
            // 210.
            txPaster.frame.x = (view.getCenterX() - picture.left) * toVideoSpace - txPaster.pasterImage.getWidth() / 2f;
            // Half the height is converted back to screen pixels, and then the top is scaled by
            // the height ratio. For a 360 x 640 picture with centre y 320 and height 300: 320 - 75
            // = 245, and 245 / 640 * 1280 = 490.
            float top = view.getCenterY() - txPaster.pasterImage.getHeight() / 2f / toVideoSpace;
            txPaster.frame.y = (top - picture.top) / picture.height() * VIDEO_SPACE_HEIGHT;
            txPaster.frame.width = txPaster.pasterImage.getWidth();
            txPaster.startTime = view.getStartTime();
            txPaster.endTime = view.getEndTime();
            // Both forms go in at the same index.
            manager.add(info, txPaster);
        }
    }

    /**
     * Puts the saved pasters back, editable, the last one selected.
     */
    private void recoverFromManager() {
        TCPasterViewInfoManager manager = TCPasterViewInfoManager.getInstance();
        for (int i = 0; i < manager.getSize(); i++) {
            TCPasterViewInfo info = manager.get(i);
            PasterView view = addPasterView(info.getViewType(), info.getIconResourse(), info.getPasterPath(),
                    info.getStartTime(), info.getEndTime());
            // Centres come back in container pixels as saved. They are not refitted if the
            // container's size has changed.
            view.setCenterX(info.getViewCenterX());
            view.setCenterY(info.getViewCenterY());
            view.setImageScale(info.getImageScale());
            view.setImageRotate(info.getRotation());
        }
    }

    /**
     * The layers show only inside their ranges, as the video plays or is previewed.
     */
    @Override
    public void onPreviewProgress(int time, boolean isPreviewAtTime) {
        // Preview progress can arrive before onActivityCreated has set the container.
        if (mPasterContainer != null) {
            mPasterContainer.updateFloatLayerView(time);
        }
    }

    @Override
    public void onPreviewFinish() {
    }

    @Override
    public void onPrepared() {
    }
}
