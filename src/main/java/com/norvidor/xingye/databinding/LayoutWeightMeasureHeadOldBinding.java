/*
 * Binds the views of the layout_weight_measure_head_old layout so callers get typed references
 * instead of repeated id lookups. Either inflate overload inflates the layout and hands its root
 * to bind, which resolves each child id in a fixed order and builds the immutable holder; bind can
 * also be called on a view that is already inflated. A missing child stops binding with an
 * exception naming the first absent id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.RiseNumberTextView;
import com.norvidor.xingye.R;

public final class LayoutWeightMeasureHeadOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a looked-up child: bind assigns the root view itself to this field, so it and
   * getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final RelativeLayout layoutWeight;

  @NonNull
  public final TextView textBmi;

  @NonNull
  public final TextView textFat;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final RiseNumberTextView textWeight;

  @NonNull
  public final TextView tvTizhi;

  @NonNull
  public final View viewSeperator;

  private LayoutWeightMeasureHeadOldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutHead, @NonNull RelativeLayout layoutWeight,
      @NonNull TextView textBmi, @NonNull TextView textFat, @NonNull TextView textFeedback,
      @NonNull RiseNumberTextView textWeight, @NonNull TextView tvTizhi,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutWeight = layoutWeight;
    this.textBmi = textBmi;
    this.textFat = textFat;
    this.textFeedback = textFeedback;
    this.textWeight = textWeight;
    this.tvTizhi = tvTizhi;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightMeasureHeadOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightMeasureHeadOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, but attachToRoot is always false, so
    // inflate returns the layout's own root rather than parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_weight_measure_head_old, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightMeasureHeadOldBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id;
    // only a complete set of views reaches the return inside it.
    missingId: {
      RelativeLayout layoutHead = (RelativeLayout) rootView;

      // Lookups run in the order the fields are declared, so when several views are missing the
      // error names the first in this sequence, here layout_weight.
      id = R.id.layout_weight;
      RelativeLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.text_bmi;
      TextView textBmi = ViewBindings.findChildViewById(rootView, id);
      if (textBmi == null) {
        break missingId;
      }

      id = R.id.text_fat;
      TextView textFat = ViewBindings.findChildViewById(rootView, id);
      if (textFat == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.text_weight;
      RiseNumberTextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      id = R.id.tv_tizhi;
      TextView tvTizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvTizhi == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      return new LayoutWeightMeasureHeadOldBinding((RelativeLayout) rootView, layoutHead,
          layoutWeight, textBmi, textFat, textFeedback, textWeight, tvTizhi, viewSeperator);
    }
    // Turns the numeric id into its full resource name in package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
