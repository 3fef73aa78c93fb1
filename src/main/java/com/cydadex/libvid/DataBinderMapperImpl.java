/*
 * Resolves Android data-binding requests for this module's eleven layouts. A static table turns
 * each resource layout id into a local constant from 1 to 11. getDataBinder switches on that
 * constant, checks the root view's tag against the one expected string, and builds the matching
 * binding class. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns BR ids back into names. collectDependencies returns the mappers of the
 * base adapters library and the pay module as dependencies of this one.
 */
package com.cydadex.libvid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydadex.libvid.databinding.ActionbarLayoutBindingImpl;
import com.cydadex.libvid.databinding.ActivityGridBindingImpl;
import com.cydadex.libvid.databinding.ActivityListBindingImpl;
import com.cydadex.libvid.databinding.ActivityRecyclerListBindingImpl;
import com.cydadex.libvid.databinding.AppUpdateLayoutBindingImpl;
import com.cydadex.libvid.databinding.DialogCommentLayoutBindingImpl;
import com.cydadex.libvid.databinding.DialogImageSelectBindingImpl;
import com.cydadex.libvid.databinding.DialogOfflineTrainCommentBindingImpl;
import com.cydadex.libvid.databinding.GridMenuItemBindingImpl;
import com.cydadex.libvid.databinding.ImageDetailActivityBindingImpl;
import com.cydadex.libvid.databinding.ImageSelectGridItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 can
   * only mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIONBARLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYGRID = 2;

  private static final int LAYOUT_ACTIVITYLIST = 3;

  private static final int LAYOUT_ACTIVITYRECYCLERLIST = 4;

  private static final int LAYOUT_APPUPDATELAYOUT = 5;

  private static final int LAYOUT_DIALOGCOMMENTLAYOUT = 6;

  private static final int LAYOUT_DIALOGIMAGESELECT = 7;

  private static final int LAYOUT_DIALOGOFFLINETRAINCOMMENT = 8;

  private static final int LAYOUT_GRIDMENUITEM = 9;

  private static final int LAYOUT_IMAGEDETAILACTIVITY = 10;

  private static final int LAYOUT_IMAGESELECTGRIDITEM = 11;

  /**
   * Sized for the eleven layouts; filled once when the class loads and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_layout, LAYOUT_ACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grid, LAYOUT_ACTIVITYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_list, LAYOUT_ACTIVITYRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_update_layout, LAYOUT_APPUPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_layout, LAYOUT_DIALOGCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_select, LAYOUT_DIALOGIMAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline_train_comment, LAYOUT_DIALOGOFFLINETRAINCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_menu_item, LAYOUT_GRIDMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_detail_activity, LAYOUT_IMAGEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_select_grid_item, LAYOUT_IMAGESELECTGRIDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Maps the resource id to 1..11; any layout id not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A 0 result skips the switch and falls through to the null return at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag is rejected before any case is tried, even for a known layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, R.layout.grid_menu_item maps to 9,
      // and a root tagged "layout/grid_menu_item_0" yields a GridMenuItemBindingImpl. Any other
      // tag throws IllegalArgumentException naming the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARLAYOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // rather than throwing a cast error.
          if ("layout/actionbar_layout_0".equals(tag)) {
            return new ActionbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRID: {
          if ("layout/activity_grid_0".equals(tag)) {
            return new ActivityGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERLIST: {
          if ("layout/activity_recycler_list_0".equals(tag)) {
            return new ActivityRecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_list is invalid. Received: " + tag);
        }
        case  LAYOUT_APPUPDATELAYOUT: {
          if ("layout/app_update_layout_0".equals(tag)) {
            return new AppUpdateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_update_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENTLAYOUT: {
          if ("layout/dialog_comment_layout_0".equals(tag)) {
            return new DialogCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGESELECT: {
          if ("layout/dialog_image_select_0".equals(tag)) {
            return new DialogImageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINETRAINCOMMENT: {
          if ("layout/dialog_offline_train_comment_0".equals(tag)) {
            return new DialogOfflineTrainCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_train_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDMENUITEM: {
          if ("layout/grid_menu_item_0".equals(tag)) {
            return new GridMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEDETAILACTIVITY: {
          if ("layout/image_detail_activity_0".equals(tag)) {
            return new ImageDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESELECTGRIDITEM: {
          if ("layout/image_select_grid_item_0".equals(tag)) {
            return new ImageSelectGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_select_grid_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. There is no case to build from, so
    // the method then returns null for every layout id.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so 0 means no layout in both cases.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_list_0" gives R.layout.activity_list, and any string not among
    // the eleven keys gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a null Integer into int; a missing key returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, such as 3, so callers get null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; new instances are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.pay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR, from ids 0..2 to the field names declared there; the two must change together.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isBlackTitle");
      sKeys.put(2, "mViewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings getDataBinder compares
   * against. Adding a layout means adding it here, to that table and to the switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/actionbar_layout_0", R.layout.actionbar_layout);
      sKeys.put("layout/activity_grid_0", R.layout.activity_grid);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_recycler_list_0", R.layout.activity_recycler_list);
      sKeys.put("layout/app_update_layout_0", R.layout.app_update_layout);
      sKeys.put("layout/dialog_comment_layout_0", R.layout.dialog_comment_layout);
      sKeys.put("layout/dialog_image_select_0", R.layout.dialog_image_select);
      sKeys.put("layout/dialog_offline_train_comment_0", R.layout.dialog_offline_train_comment);
      sKeys.put("layout/grid_menu_item_0", R.layout.grid_menu_item);
      sKeys.put("layout/image_detail_activity_0", R.layout.image_detail_activity);
      sKeys.put("layout/image_select_grid_item_0", R.layout.image_select_grid_item);
    }
  }
}
