/*
 * Binds the measure_result_addition layout to typed fields: a LinearLayout root with a
 * NoScrollGridView and a title TextView. Creation runs from inflate to bind. bind checks the grid
 * first and the title second, so when both are absent the error names the grid id. Callers show
 * the page through getRoot and fill it through the two fields.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

public final class MeasureResultAdditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView measureAdditionGridview;

  @NonNull
  public final TextView titlebarTitle;

  private MeasureResultAdditionBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView measureAdditionGridview, @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.measureAdditionGridview = measureAdditionGridview;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureResultAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureResultAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps parent-based layout params while returning the
    // inflated root itself, which bind must receive.
    View root = inflater.inflate(R.layout.measure_result_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureResultAdditionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.measure_addition_gridview;
      NoScrollGridView measureAdditionGridview = ViewBindings.findChildViewById(rootView, id);
      if (measureAdditionGridview == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast, so a root that is not a
      // LinearLayout fails with ClassCastException.
      return new MeasureResultAdditionBinding((LinearLayout) rootView, measureAdditionGridview,
          titlebarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
