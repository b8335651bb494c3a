/*
 * Resolves bindings in two steps: INTERNAL_LAYOUT_ID_LOOKUP maps an R.layout id to a local number,
 * and the switch builds the matching binding only after the root tag matches exactly. getLayoutId
 * goes the other way, from a root tag to its R.layout id. Both tables are filled in static
 * initializers and only read afterwards. collectDependencies hands the base-adapters mapper to the
 * merging mapper so that its ids are served too.
 */
package com.dradarel.core.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarel.core.common.databinding.ContentMainBindingImpl;
import com.dradarel.core.common.databinding.CoreActivityMainBindingImpl;
import com.dradarel.core.common.databinding.FragmentInitialSplashScreenBindingImpl;
import com.dradarel.core.common.databinding.SignInActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the common module's data-binding layouts and their root tags to their binding classes. The
 * view-binding layouts (fragment_compose_container, number_circle) bind without a mapper and are
 * not listed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 must
   * stay free to mean the layout is not in this module.
   */
  private static final int LAYOUT_CONTENTMAIN = 1;

  private static final int LAYOUT_COREACTIVITYMAIN = 2;

  private static final int LAYOUT_FRAGMENTINITIALSPLASHSCREEN = 3;

  private static final int LAYOUT_SIGNINACTIVITY = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_activity_main, LAYOUT_COREACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_splash_screen, LAYOUT_FRAGMENTINITIALSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_activity, LAYOUT_SIGNINACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 means the layout belongs to another mapper, which yields null here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this mapper owns but whose root has no tag fails loudly instead of falling
      // through to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTMAIN: {
          // For example, R.layout.content_main reads back 1 and selects this case, and a root
          // tagged layout/content_main_0 yields ContentMainBindingImpl. Any other tag throws
          // rather than returning null.
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_COREACTIVITYMAIN: {
          if ("layout/core_activity_main_0".equals(tag)) {
            return new CoreActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINITIALSPLASHSCREEN: {
          if ("layout/fragment_initial_splash_screen_0".equals(tag)) {
            return new FragmentInitialSplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINACTIVITY: {
          if ("layout/sign_in_activity_0".equals(tag)) {
            return new SignInActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the merging mapper to ask its other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding first means views[0] below never reads past an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout listed above, the first view still needs a tag, yet a tagged view ends in
      // null because the switch has no cases.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module is bound through several root views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unmatched tags both give 0.
    if (tag == null) {
      return 0;
    }
    // For example, layout/sign_in_activity_0 gives R.layout.sign_in_activity; the null check
    // guards the unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to _all; any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list holding one new base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first access, so this table is built when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse index from each accepted root tag to its R.layout id, one entry per layout above.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Likewise built when getLayoutId first reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/core_activity_main_0", R.layout.core_activity_main);
      sKeys.put("layout/fragment_initial_splash_screen_0", R.layout.fragment_initial_splash_screen);
      sKeys.put("layout/sign_in_activity_0", R.layout.sign_in_activity);
    }
  }
}
