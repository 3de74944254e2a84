/*
 * Holds typed references to the views of the measure compare data layout, so callers can reach
 * them without doing their own lookups. The three-argument inflate creates the layout and passes
 * its root to bind. bind resolves each required child by id in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws, naming the first missing id. The
 * root must be a RelativeLayout, and it serves as both getRoot() and layoutHasData.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LayoutMeasureCompareDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object is also exposed as layoutHasData, so changes made
   * through either reference affect one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutHasData;

  @NonNull
  public final LinearLayout layoutMeasureEnd;

  @NonNull
  public final LinearLayout layoutMeasureStart;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMeasureEnd;

  @NonNull
  public final TextView tvMeasureEndUnit;

  @NonNull
  public final TextView tvMeasureStart;

  @NonNull
  public final TextView tvMeasureStartUnit;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View viewCircleBottom;

  @NonNull
  public final View viewCircleTop;

  private LayoutMeasureCompareDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutHasData,
      @NonNull LinearLayout layoutMeasureEnd, @NonNull LinearLayout layoutMeasureStart,
      @NonNull RelativeLayout layoutTop, @NonNull TextView tvEndDate,
      @NonNull TextView tvMeasureEnd, @NonNull TextView tvMeasureEndUnit,
      @NonNull TextView tvMeasureStart, @NonNull TextView tvMeasureStartUnit,
      @NonNull TextView tvStartDate, @NonNull View viewCircleBottom,
      @NonNull View viewCircleTop) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutHasData = layoutHasData;
    this.layoutMeasureEnd = layoutMeasureEnd;
    this.layoutMeasureStart = layoutMeasureStart;
    this.layoutTop = layoutTop;
    this.tvEndDate = tvEndDate;
    this.tvMeasureEnd = tvMeasureEnd;
    this.tvMeasureEndUnit = tvMeasureEndUnit;
    this.tvMeasureStart = tvMeasureStart;
    this.tvMeasureStartUnit = tvMeasureStartUnit;
    this.tvStartDate = tvStartDate;
    this.viewCircleBottom = viewCircleBottom;
    this.viewCircleTop = viewCircleTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureCompareDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureCompareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // is left to the explicit addView below; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_measure_compare_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, but rootView must be a RelativeLayout or the casts below
   * throw ClassCastException; a missing child raises NullPointerException instead.
   */
  @NonNull
  public static LayoutMeasureCompareDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view to report.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in the
      // sequence is reported; for example, if both tv_end_date and view_circle_top are absent, the
      // error names tv_end_date.
      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // the root's descendants, so no null check applies here.
      RelativeLayout layoutHasData = (RelativeLayout) rootView;

      id = R.id.layout_measure_end;
      LinearLayout layoutMeasureEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureEnd == null) {
        break missingId;
      }

      id = R.id.layout_measure_start;
      LinearLayout layoutMeasureStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureStart == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_measure_end;
      TextView tvMeasureEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureEnd == null) {
        break missingId;
      }

      id = R.id.tv_measure_end_unit;
      TextView tvMeasureEndUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureEndUnit == null) {
        break missingId;
      }

      id = R.id.tv_measure_start;
      TextView tvMeasureStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureStart == null) {
        break missingId;
      }

      id = R.id.tv_measure_start_unit;
      TextView tvMeasureStartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureStartUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.view_circle_bottom;
      View viewCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleBottom == null) {
        break missingId;
      }

      id = R.id.view_circle_top;
      View viewCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleTop == null) {
        break missingId;
      }

      return new LayoutMeasureCompareDataBinding((RelativeLayout) rootView, layoutBottom,
          layoutHasData, layoutMeasureEnd, layoutMeasureStart, layoutTop, tvEndDate, tvMeasureEnd,
          tvMeasureEndUnit, tvMeasureStart, tvMeasureStartUnit, tvStartDate, viewCircleBottom,
          viewCircleTop);
    }
    // Reached only through a break, with id left at the failed lookup; getResourceName turns it
    // into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
