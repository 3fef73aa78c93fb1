/*
 * Maps this module's data-binding layouts to their generated binding classes. getDataBinder turns
 * a layout resource id into a local constant from 1 to 11 through a static table, checks that the
 * root view's tag is the one expected string, and builds the matching binding. getLayoutId does
 * the reverse lookup from a tag string to a resource id, and convertBrIdToString turns binding
 * variable ids into names. collectDependencies supplies the other mappers to consult beside this
 * one. All lookup data lives in static tables filled when their classes initialize.
 */
package com.cydadex.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.databinding.ActionbarLayoutBindingImpl;
import com.cydadex.library.databinding.ActivityGridBindingImpl;
import com.cydadex.library.databinding.ActivityListBindingImpl;
import com.cydadex.library.databinding.ActivityRecyclerListBindingImpl;
import com.cydadex.library.databinding.AppUpdateLayoutBindingImpl;
import com.cydadex.library.databinding.DialogCommentLayoutBindingImpl;
import com.cydadex.library.databinding.DialogImageSelectBindingImpl;
import com.cydadex.library.databinding.DialogOfflineTrainCommentBindingImpl;
import com.cydadex.library.databinding.GridMenuItemBindingImpl;
import com.cydadex.library.databinding.ImageDetailActivityBindingImpl;
import com.cydadex.library.databinding.ImageSelectGridItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this module.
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
   * The capacity of 11 matches the eleven puts below. Keys are R.layout ids and values are the
   * local constants above.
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
    // For example, a layout id from another module is absent, so get returns 0, the if fails, and
    // the method returns null without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout's tag must already be set on the root view passed in; a missing tag is treated
      // as a hard error, not as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARLAYOUT: {
          // Each case accepts exactly one tag string, ending in _0. Any other tag throws
          // IllegalArgumentException instead of returning null, so passing the wrong view fails at
          // once.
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
    // A null or empty array returns null before any lookup; otherwise only the tag of views[0] is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tag falls through to the final return
      // null. The only other outcome is the exception thrown for a missing tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; unknown tags also return 0, so 0 means "not
    // from this module".
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder, so its map is built on the first call here rather
    // than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing so that a missing key cannot throw. For example,
    // "layout/grid_menu_item_0" yields R.layout.grid_menu_item.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing key, so any id outside 0 to 2 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 fits the two mappers added: the library's base adapters mapper and the pay
    // module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.pay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names; id 0 is the "_all" entry, and the other two are the
   * variables used by these layouts.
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
   * The keys are the same tag strings that getDataBinder compares against. Adding a layout means
   * updating this map, INTERNAL_LAYOUT_ID_LOOKUP, a new constant and a new switch case together,
   * or the lookups disagree.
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
