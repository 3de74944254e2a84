/*
 * Binds the activity_measure_heartrate layout, which has a RelativeLayout root and four required
 * views, two of them of the custom types PtrLayout and PullDownView. inflate builds the tree
 * without attaching it, adds it to parent by hand when asked, then calls bind. bind checks
 * iv_image, layout_container, pull_down_view and tv_measure_heartreate in that order, and throws
 * for the first one missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PtrLayout;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityMeasureHeartrateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final PtrLayout layoutContainer;

  @NonNull
  public final PullDownView pullDownView;

  @NonNull
  public final TextView tvMeasureHeartreate;

  /**
   * Private; bind is its only caller and has already made sure every argument is non-null.
   */
  private ActivityMeasureHeartrateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull PtrLayout layoutContainer,
      @NonNull PullDownView pullDownView, @NonNull TextView tvMeasureHeartreate) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutContainer = layoutContainer;
    this.pullDownView = pullDownView;
    this.tvMeasureHeartreate = tvMeasureHeartreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHeartrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureHeartrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated view, with parent used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_measure_heartrate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHeartrateBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // The lookup result is cast to the local variable's type. A view with this id but a
      // different class therefore causes ClassCastException rather than a null.
      PtrLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.pull_down_view;
      PullDownView pullDownView = ViewBindings.findChildViewById(rootView, id);
      if (pullDownView == null) {
        break missingId;
      }

      id = R.id.tv_measure_heartreate;
      TextView tvMeasureHeartreate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureHeartreate == null) {
        break missingId;
      }

      return new ActivityMeasureHeartrateBinding((RelativeLayout) rootView, ivImage, layoutContainer,
          pullDownView, tvMeasureHeartreate);
    }
    // Example: if iv_image and layout_container exist but pull_down_view does not, id still holds
    // R.id.pull_down_view here, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
