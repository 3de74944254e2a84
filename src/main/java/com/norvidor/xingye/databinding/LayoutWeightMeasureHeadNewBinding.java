/*
 * Wraps the views of the layout_weight_measure_head_new layout, whose root is a RelativeLayout, in
 * typed fields. The inflate overloads inflate this layout and pass its root to bind. bind finds
 * six child views by id and uses the root itself as layoutHead. Only after every lookup returns a
 * view does bind build the object; if one is missing, it names that view in a
 * NullPointerException.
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

import com.norvidor.doctor.view.RiseNumberTextView;
import com.norvidor.xingye.R;

public final class LayoutWeightMeasureHeadNewBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot; layoutHead holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBodyShape;

  @NonNull
  public final ImageView ivBodyShapeExp;

  /**
   * Assigned from the root view in bind, not found by id, so it is always identical to getRoot().
   */
  @NonNull
  public final RelativeLayout layoutHead;

  /**
   * RiseNumberTextView comes from another package. bind looks it up by the rtv_body_score id and
   * stores it as that type, not as a plain TextView.
   */
  @NonNull
  public final RiseNumberTextView rtvBodyScore;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView tvBodyShape;

  @NonNull
  public final TextView tvMeasureTime;

  /**
   * Private; bind is the only caller, and each view argument has already been checked for null.
   */
  private LayoutWeightMeasureHeadNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBodyShape, @NonNull ImageView ivBodyShapeExp,
      @NonNull RelativeLayout layoutHead, @NonNull RiseNumberTextView rtvBodyScore,
      @NonNull TextView textFeedback, @NonNull TextView tvBodyShape,
      @NonNull TextView tvMeasureTime) {
    this.rootView = rootView;
    this.ivBodyShape = ivBodyShape;
    this.ivBodyShapeExp = ivBodyShapeExp;
    this.layoutHead = layoutHead;
    this.rtvBodyScore = rtvBodyScore;
    this.textFeedback = textFeedback;
    this.tvBodyShape = tvBodyShape;
    this.tvMeasureTime = tvMeasureTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightMeasureHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller has to add getRoot() to a layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightMeasureHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, while false stops the inflater from attaching it;
    // the attachToParent flag is applied just below instead.
    View root = inflater.inflate(R.layout.layout_weight_measure_head_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightMeasureHeadNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_body_shape;
      ImageView ivBodyShape = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyShape == null) {
        break missingId;
      }

      id = R.id.iv_body_shape_exp;
      ImageView ivBodyShapeExp = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyShapeExp == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another class fails here with ClassCastException. id keeps
      // the value iv_body_shape_exp, but no break can follow until id is set again.
      RelativeLayout layoutHead = (RelativeLayout) rootView;

      // The lookups resume in this order: rtv_body_score, text_feedback, tv_body_shape, then
      // tv_measure_time.
      id = R.id.rtv_body_score;
      RiseNumberTextView rtvBodyScore = ViewBindings.findChildViewById(rootView, id);
      if (rtvBodyScore == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.tv_body_shape;
      TextView tvBodyShape = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyShape == null) {
        break missingId;
      }

      id = R.id.tv_measure_time;
      TextView tvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTime == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutHead, so both fields refer to the same
      // view.
      return new LayoutWeightMeasureHeadNewBinding((RelativeLayout) rootView, ivBodyShape,
          ivBodyShapeExp, layoutHead, rtvBodyScore, textFeedback, tvBodyShape, tvMeasureTime);
    }
    // id is the first lookup that returned null. If text_feedback and tv_measure_time are both
    // absent, the message names text_feedback, because the search stops before reaching
    // tv_measure_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
