/*
 * Binds the booking layout, whose LinearLayout root holds two RelativeLayout entries, layoutLtjzyy
 * and layoutPhysicalExaminationBooking. Inflation goes through bind. bind requires both ids to be
 * present and throws, naming the first one missing, otherwise.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityMybookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutLtjzyy;

  @NonNull
  public final RelativeLayout layoutPhysicalExaminationBooking;

  private ActivityMybookingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutLtjzyy,
      @NonNull RelativeLayout layoutPhysicalExaminationBooking) {
    this.rootView = rootView;
    this.layoutLtjzyy = layoutLtjzyy;
    this.layoutPhysicalExaminationBooking = layoutPhysicalExaminationBooking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mybooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybookingBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // If layout_ltjzyy is missing, the second lookup never runs, so the message names
    // layout_ltjzyy even if both are absent.
    missingId: {
      id = R.id.layout_ltjzyy;
      RelativeLayout layoutLtjzyy = ViewBindings.findChildViewById(rootView, id);
      if (layoutLtjzyy == null) {
        break missingId;
      }

      id = R.id.layout_physical_examination_booking;
      RelativeLayout layoutPhysicalExaminationBooking = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhysicalExaminationBooking == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; another root type fails this cast.
      return new ActivityMybookingBinding((LinearLayout) rootView, layoutLtjzyy,
          layoutPhysicalExaminationBooking);
    }
    // Builds the exception text from the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
