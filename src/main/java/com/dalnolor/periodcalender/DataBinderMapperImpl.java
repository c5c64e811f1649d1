/*
 * Turns a layout resource id and a root view into the generated binding class for one of three
 * layouts, and translates between tag strings, layout ids and binding variable names. Layout ids
 * first pass through a sparse lookup into local constants 1 to 3. The root view's tag is then
 * compared against the expected "layout/<name>_0" string before the matching binding is built. Two
 * nested holder classes hold the reverse lookups, and Java initialises each one on first use, so
 * neither map is built until getLayoutId or convertBrIdToString runs.
 */
package com.dalnolor.periodcalender;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dalnolor.periodcalender.databinding.ActivityAnimatedTextCarouselSampleBindingImpl;
import com.dalnolor.periodcalender.databinding.ActivityUserDetailsBindingImpl;
import com.dalnolor.periodcalender.databinding.CarroselItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYANIMATEDTEXTCAROUSELSAMPLE = 1;

  private static final int LAYOUT_ACTIVITYUSERDETAILS = 2;

  private static final int LAYOUT_CARROSELITEM = 3;

  /**
   * SparseIntArray.get returns 0 for a key not put here, which is why callers treat only values
   * above 0 as a known layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_animated_text_carousel_sample, LAYOUT_ACTIVITYANIMATEDTEXTCAROUSELSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details, LAYOUT_ACTIVITYUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carrosel_item, LAYOUT_CARROSELITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails at once with RuntimeException; a wrong tag
      // throws IllegalArgumentException naming the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANIMATEDTEXTCAROUSELSAMPLE: {
          if ("layout/activity_animated_text_carousel_sample_0".equals(tag)) {
            return new ActivityAnimatedTextCarouselSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_animated_text_carousel_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAILS: {
          if ("layout/activity_user_details_0".equals(tag)) {
            return new ActivityUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CARROSELITEM: {
          if ("layout/carrosel_item_0".equals(tag)) {
            return new CarroselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carrosel_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in the lookup, so unknown layouts yield null rather than an
    // exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view ends up returning null
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown and null tags both give 0, the same value this class uses for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from InnerBrLookup, so only 0 and 1 resolve
    // to names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Chains the data-binding library's own base-adapters mapper so its bindings are found too.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "carrosselText");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_animated_text_carousel_sample_0", R.layout.activity_animated_text_carousel_sample);
      sKeys.put("layout/activity_user_details_0", R.layout.activity_user_details);
      sKeys.put("layout/carrosel_item_0", R.layout.carrosel_item);
    }
  }
}
