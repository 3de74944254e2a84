/*
 * Binds the activity_select_height layout to five typed children under a LinearLayout root: a
 * Button, an ImageView, a LinearLayout, a TextView and a WheelView from another package. inflate
 * builds the tree from the resource and defers to bind. bind resolves the five children in field
 * order and throws on the first absent one.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.xingye.R;

public final class ActivitySelectHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBackArea;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final WheelView wheelHeight;

  private ActivitySelectHeightBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutBackArea,
      @NonNull TextView titlebarTitle, @NonNull WheelView wheelHeight) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivBack = ivBack;
    this.layoutBackArea = layoutBackArea;
    this.titlebarTitle = titlebarTitle;
    this.wheelHeight = wheelHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here while attach is false means a container-backed root gets layout
    // params matching that container before it is added below.
    View root = inflater.inflate(R.layout.activity_select_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHeightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup searches all descendants of rootView, so ivBack and layoutBackArea are found
    // independently; a layout that nests one inside the other still satisfies both lookups.
    missingId: {
      Button btnComplete = ViewBindings.findChildViewById(rootView, R.id.btn_complete);
      if (btnComplete == null) {
        id = R.id.btn_complete;
        break missingId;
      }

      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      LinearLayout layoutBackArea = ViewBindings.findChildViewById(rootView, R.id.layout_back_area);
      if (layoutBackArea == null) {
        id = R.id.layout_back_area;
        break missingId;
      }

      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, R.id.titlebar_title);
      if (titlebarTitle == null) {
        id = R.id.titlebar_title;
        break missingId;
      }

      // If wheel_height resolves to a view that is not a WheelView, the assignment's implied cast
      // throws ClassCastException here rather than taking the missing-view path.
      WheelView wheelHeight = ViewBindings.findChildViewById(rootView, R.id.wheel_height);
      if (wheelHeight == null) {
        id = R.id.wheel_height;
        break missingId;
      }

      // Construction happens only after all five lookups succeed, so no partly filled binding ever
      // exists; the cast demands a LinearLayout root.
      return new ActivitySelectHeightBinding((LinearLayout) rootView, btnComplete, ivBack,
          layoutBackArea, titlebarTitle, wheelHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
