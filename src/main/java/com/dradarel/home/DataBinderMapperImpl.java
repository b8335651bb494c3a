/*
 * Resolves data-binding requests for this module's five layouts. The static tables translate
 * between R.layout ids, small internal case numbers and the tag strings stored on root views.
 * getDataBinder uses the root view's tag to choose a binding class, and getLayoutId performs the
 * reverse lookup from tag to layout id. Layouts this mapper does not know produce null or 0, and
 * collectDependencies lists the mappers of the other modules.
 */
package com.dradarel.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarel.home.databinding.BottomSheetAuthorizeBindingImpl;
import com.dradarel.home.databinding.BottomSheetChangePasswordBindingImpl;
import com.dradarel.home.databinding.BottomSheetFilterSortBindingImpl;
import com.dradarel.home.databinding.FragmentSpeedListBindingImpl;
import com.dradarel.home.databinding.FragmentSpeedListBindingLandImpl;
import com.dradarel.home.databinding.RecordingOnOverlayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal case numbers start at 1 because the lookup below signals an unknown layout with 0, so
   * a layout numbered 0 could not be told apart from a miss.
   */
  private static final int LAYOUT_BOTTOMSHEETAUTHORIZE = 1;

  private static final int LAYOUT_BOTTOMSHEETCHANGEPASSWORD = 2;

  private static final int LAYOUT_BOTTOMSHEETFILTERSORT = 3;

  private static final int LAYOUT_FRAGMENTSPEEDLIST = 4;

  private static final int LAYOUT_RECORDINGONOVERLAY = 5;

  /**
   * Maps each R.layout id to its internal case number, so the switch can use constant cases
   * instead of resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_authorize, LAYOUT_BOTTOMSHEETAUTHORIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_change_password, LAYOUT_BOTTOMSHEETCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filter_sort, LAYOUT_BOTTOMSHEETFILTERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_list, LAYOUT_FRAGMENTSPEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recording_on_overlay, LAYOUT_RECORDINGONOVERLAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from another module fails the
    // check below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout variant inflated the view, and it is the only way to tell
      // variants of the same layout id apart.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETAUTHORIZE: {
          if ("layout/bottom_sheet_authorize_0".equals(tag)) {
            return new BottomSheetAuthorizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_authorize is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHANGEPASSWORD: {
          if ("layout/bottom_sheet_change_password_0".equals(tag)) {
            return new BottomSheetChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILTERSORT: {
          if ("layout/bottom_sheet_filter_sort_0".equals(tag)) {
            return new BottomSheetFilterSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_filter_sort is invalid. Received: " + tag);
        }
        // fragment_speed_list has two variants: the tag "layout-land/fragment_speed_list_0"
        // selects FragmentSpeedListBindingLandImpl, and the plain "layout/..." tag selects
        // FragmentSpeedListBindingImpl.
        case  LAYOUT_FRAGMENTSPEEDLIST: {
          if ("layout/fragment_speed_list_0".equals(tag)) {
            return new FragmentSpeedListBindingImpl(component, view);
          }
          if ("layout-land/fragment_speed_list_0".equals(tag)) {
            return new FragmentSpeedListBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDINGONOVERLAY: {
          if ("layout/recording_on_overlay_0".equals(tag)) {
            return new RecordingOnOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recording_on_overlay is invalid. Received: " + tag);
        }
      }
    }
    // Returns null for any layout id not in the lookup, so a layout this mapper does not own
    // yields no binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejects a null or empty array before views[0] is read. A known layout only has its first tag
    // checked, and every path of this overload then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Reverse lookup: for example, both fragment_speed_list tags give
    // R.layout.fragment_speed_list, while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, which maps to "_all", is known here; SparseArray.get returns null for any other
    // id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the library and the other modules, so their layouts can be resolved as
    // well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dradarel.core.common.DataBinderMapperImpl());
    result.add(new com.dradarel.core.data.DataBinderMapperImpl());
    result.add(new com.dradarel.ui.DataBinderMapperImpl());
    result.add(new com.dradarel.userprofile.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Six tags cover five layouts, because fragment_speed_list has both a plain tag and a
     * landscape tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/bottom_sheet_authorize_0", R.layout.bottom_sheet_authorize);
      sKeys.put("layout/bottom_sheet_change_password_0", R.layout.bottom_sheet_change_password);
      sKeys.put("layout/bottom_sheet_filter_sort_0", R.layout.bottom_sheet_filter_sort);
      sKeys.put("layout/fragment_speed_list_0", R.layout.fragment_speed_list);
      sKeys.put("layout-land/fragment_speed_list_0", R.layout.fragment_speed_list);
      sKeys.put("layout/recording_on_overlay_0", R.layout.recording_on_overlay);
    }
  }
}
