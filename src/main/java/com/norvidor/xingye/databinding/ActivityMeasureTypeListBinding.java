/*
 * Binds the activity_measure_type_list layout, whose LinearLayout root must contain a ListView
 * with id lv_measure_type. inflate creates the tree, and bind checks for that single child before
 * building the binding.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityMeasureTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMeasureType;

  private ActivityMeasureTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvMeasureType) {
    this.rootView = rootView;
    this.lvMeasureType = lvMeasureType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater. Attaching happens only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_measure_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureTypeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.lv_measure_type;
      // findChildViewById returns null when no descendant has this id, which jumps past the return
      // to the exception below.
      ListView lvMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (lvMeasureType == null) {
        break missingId;
      }

      // Also casts the root, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityMeasureTypeListBinding((LinearLayout) rootView, lvMeasureType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
