package com.belralix.videoclipeditviewtest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralix.videoclipeditviewtest.databinding.ActivityVideoEditerBindingImpl;
import com.belralix.videoclipeditviewtest.databinding.ActivityVideoEffectBindingImpl;
import com.belralix.videoclipeditviewtest.databinding.CaptureTemplateItemLayoutBindingImpl;
import com.belralix.videoclipeditviewtest.databinding.DialogMusicAudioVolumeSettingBindingImpl;
import com.belralix.videoclipeditviewtest.databinding.ItemSelectColorBindingImpl;
import com.belralix.videoclipeditviewtest.databinding.SubtitleEditLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and view tags to binding classes. Layouts or tags it does
 * not know yield null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYVIDEOEDITER = 151;

  private static final int LAYOUT_ACTIVITYVIDEOEFFECT = 1;

  private static final int LAYOUT_CAPTURETEMPLATEITEMLAYOUT = 2;

  private static final int LAYOUT_DIALOGMUSICAUDIOVOLUMESETTING = 3;

  private static final int LAYOUT_ITEMSELECTCOLOR = 4;

  private static final int LAYOUT_SUBTITLEEDITLAYOUT = 5;

  /**
   * Every value must stay above zero. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout. The capacity is only a starting size, and the
   * array grows past it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belralix.videoclipeditviewtest.R.layout.activity_video_editer, LAYOUT_ACTIVITYVIDEOEDITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belralix.videoclipeditviewtest.R.layout.activity_video_effect, LAYOUT_ACTIVITYVIDEOEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belralix.videoclipeditviewtest.R.layout.capture_template_item_layout, LAYOUT_CAPTURETEMPLATEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belralix.videoclipeditviewtest.R.layout.dialog_music_audio_volume_setting, LAYOUT_DIALOGMUSICAUDIOVOLUMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belralix.videoclipeditviewtest.R.layout.item_select_color, LAYOUT_ITEMSELECTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belralix.videoclipeditviewtest.R.layout.subtitle_edit_layout, LAYOUT_SUBTITLEEDITLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table reads as 0, so an unknown layout falls through to the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout it was inflated from. Without a tag, no case below can be
      // checked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOEDITER: {
          // Only the exact "_0" tag string is accepted. A root carrying any other tag throws
          // rather than being bound with this class.
          if ("layout/activity_video_editer_0".equals(tag)) {
            return new ActivityVideoEditerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_editer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEFFECT: {
          if ("layout/activity_video_effect_0".equals(tag)) {
            return new ActivityVideoEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_CAPTURETEMPLATEITEMLAYOUT: {
          if ("layout/capture_template_item_layout_0".equals(tag)) {
            return new CaptureTemplateItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for capture_template_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSICAUDIOVOLUMESETTING: {
          if ("layout/dialog_music_audio_volume_setting_0".equals(tag)) {
            return new DialogMusicAudioVolumeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_audio_volume_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCOLOR: {
          if ("layout/item_select_color_0".equals(tag)) {
            return new ItemSelectColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_color is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBTITLEEDITLAYOUT: {
          if ("layout/subtitle_edit_layout_0".equals(tag)) {
            return new SubtitleEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subtitle_edit_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here. A known layout whose first view has a tag therefore still returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unrecognised tag both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list, with new mapper instances, on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.libvid.DataBinderMapperImpl());
    result.add(new com.cydadex.pay.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is the "_all" entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "isBlackTitle");
      sKeys.put(2, "mViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key must equal the tag string checked in getDataBinder, and each value must be the
     * layout id registered in INTERNAL_LAYOUT_ID_LOOKUP. Otherwise getLayoutId and getDataBinder
     * disagree about the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_video_editer_0", com.belralix.videoclipeditviewtest.R.layout.activity_video_editer);
      sKeys.put("layout/activity_video_effect_0", com.belralix.videoclipeditviewtest.R.layout.activity_video_effect);
      sKeys.put("layout/capture_template_item_layout_0", com.belralix.videoclipeditviewtest.R.layout.capture_template_item_layout);
      sKeys.put("layout/dialog_music_audio_volume_setting_0", com.belralix.videoclipeditviewtest.R.layout.dialog_music_audio_volume_setting);
      sKeys.put("layout/item_select_color_0", com.belralix.videoclipeditviewtest.R.layout.item_select_color);
      sKeys.put("layout/subtitle_edit_layout_0", com.belralix.videoclipeditviewtest.R.layout.subtitle_edit_layout);
    }
  }
}
