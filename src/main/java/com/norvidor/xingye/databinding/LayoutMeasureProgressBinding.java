/*
 * Binds the measure progress views when they are inflated straight into an existing parent.
 * inflate attaches the inflated views to parent and then binds parent itself, so getRoot() returns
 * the caller's container rather than a root of this layout's own.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ProgressView;
import com.norvidor.xingye.R;

public final class LayoutMeasureProgressBinding implements ViewBinding {
  /**
   * Typed as a plain View, since the root is whatever container was bound, not a fixed layout
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView tvFinishedTargetDay;

  private LayoutMeasureProgressBinding(@NonNull View rootView, @NonNull ProgressView progress,
      @NonNull TextView tvFinishedTargetDay) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvFinishedTargetDay = tvFinishedTargetDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, since inflating attaches to parent and bind reads from it;
    // a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_measure_progress, parent);
    // bind searches parent's descendants, so both required views are found after the inflate call
    // attached them.
    return bind(parent);
  }

  @NonNull
  public static LayoutMeasureProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view to report.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_finished_target_day;
      TextView tvFinishedTargetDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedTargetDay == null) {
        break missingId;
      }

      // No cast is needed, so any View root is accepted as long as both children are present.
      return new LayoutMeasureProgressBinding(rootView, progress, tvFinishedTargetDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
