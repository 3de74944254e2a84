/*
 * Binds the activity_measure_cycle layout, whose root is a LinearLayout holding one required
 * ListView. inflate builds the tree and passes it to bind, which looks up lv_measure_cycle and
 * throws a NullPointerException naming that id if it is absent.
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

public final class ActivityMeasureCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMeasureCycle;

  private ActivityMeasureCycleBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvMeasureCycle) {
    this.rootView = rootView;
    this.lvMeasureCycle = lvMeasureCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so root stays the inflated view. A true attachToParent
    // with a null parent throws.
    View root = inflater.inflate(R.layout.activity_measure_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureCycleBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.lv_measure_cycle;
      ListView lvMeasureCycle = ViewBindings.findChildViewById(rootView, id);
      if (lvMeasureCycle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outer view is not a LinearLayout.
      return new ActivityMeasureCycleBinding((LinearLayout) rootView, lvMeasureCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
