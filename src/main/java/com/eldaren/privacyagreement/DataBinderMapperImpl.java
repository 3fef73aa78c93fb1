/*
 * Maps layout resource ids and layout root tags to the generated binding classes for this module's
 * two data-bound layouts, and maps binding-variable ids back to their names. getDataBinder first
 * converts the resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag before constructing the binding. getLayoutId works in the tag-to-id direction.
 * collectDependencies lists the mappers of the modules this one relies on so their layouts resolve
 * too.
 */
package com.eldaren.privacyagreement;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaren.privacyagreement.databinding.ArreementContentBindingImpl;
import com.eldaren.privacyagreement.databinding.DialogPrivacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ARREEMENTCONTENT = 1;

  private static final int LAYOUT_DIALOGPRIVACY = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1.
   * Any layout id not registered here yields 0 and falls through to null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldaren.privacyagreement.R.layout.arreement_content, LAYOUT_ARREEMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldaren.privacyagreement.R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged root throws RuntimeException. A tagged root whose tag is not the exact
      // "layout/<name>_0" string throws IllegalArgumentException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ARREEMENTCONTENT: {
          if ("layout/arreement_content_0".equals(tag)) {
            return new ArreementContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for arreement_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a registered id with a tagged first view, the switch below has no cases, so this
    // overload returns null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same not-found value the id lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 and 2, which are the values declared in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.libvid.DataBinderMapperImpl());
    result.add(new com.cydadex.pay.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isBlackTitle");
      sKeys.put(2, "mViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/arreement_content_0", com.eldaren.privacyagreement.R.layout.arreement_content);
      sKeys.put("layout/dialog_privacy_0", com.eldaren.privacyagreement.R.layout.dialog_privacy);
    }
  }
}
