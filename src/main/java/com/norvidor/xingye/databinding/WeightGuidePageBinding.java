/*
 * Binds weight_guide_page, a RelativeLayout root holding four buttons, with one field per button.
 * inflate creates the view tree, adds it to a parent only on request, and hands its root to bind.
 * bind finds blue_first_next, blue_first_skip, blue_start_measure and blue_two_next in that order.
 * A returned binding always has all four buttons set; an absent one stops bind with a
 * NullPointerException naming its id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class WeightGuidePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button blueFirstNext;

  @NonNull
  public final Button blueFirstSkip;

  @NonNull
  public final Button blueStartMeasure;

  @NonNull
  public final Button blueTwoNext;

  private WeightGuidePageBinding(@NonNull RelativeLayout rootView, @NonNull Button blueFirstNext,
      @NonNull Button blueFirstSkip, @NonNull Button blueStartMeasure,
      @NonNull Button blueTwoNext) {
    this.rootView = rootView;
    this.blueFirstNext = blueFirstNext;
    this.blueFirstSkip = blueFirstSkip;
    this.blueStartMeasure = blueStartMeasure;
    this.blueTwoNext = blueTwoNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent; the caller attaches getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weight_guide_page, parent, false);
    // Adding the root by hand instead of letting the inflater attach it keeps root, not parent, as
    // the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightGuidePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blue_first_next;
      Button blueFirstNext = ViewBindings.findChildViewById(rootView, id);
      // Example: if only blue_first_skip were missing, this check passes, the next one breaks out
      // with id still set to blue_first_skip, and the thrown message names that id; the last two
      // buttons are never looked up.
      if (blueFirstNext == null) {
        break missingId;
      }

      id = R.id.blue_first_skip;
      Button blueFirstSkip = ViewBindings.findChildViewById(rootView, id);
      if (blueFirstSkip == null) {
        break missingId;
      }

      id = R.id.blue_start_measure;
      Button blueStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (blueStartMeasure == null) {
        break missingId;
      }

      id = R.id.blue_two_next;
      Button blueTwoNext = ViewBindings.findChildViewById(rootView, id);
      if (blueTwoNext == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only here, so a root of another type is reported by
      // ClassCastException after all four lookups succeed.
      return new WeightGuidePageBinding((RelativeLayout) rootView, blueFirstNext, blueFirstSkip,
          blueStartMeasure, blueTwoNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
