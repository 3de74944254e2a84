/*
 * Binds the single-comparison calendar measurement panel: one MeasureCompareLayout, a
 * ProgressLayout, three TextViews and a divider View inside a LinearLayout root. The inflate
 * overloads inflate the layout and pass the result to bind, which resolves every child in a fixed
 * order and then builds the immutable binding. A missing child stops binding with an exception
 * that names its resource, so no caller ever sees a partly filled binding.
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

import com.norvidor.doctor.activity.personal.content.MeasureCompareLayout;
import com.norvidor.doctor.activity.personal.content.ProgressLayout;
import com.norvidor.xingye.R;

public final class LayoutCalendarMeasureProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MeasureCompareLayout measureCompare;

  @NonNull
  public final ProgressLayout measureProgress;

  @NonNull
  public final TextView tvMonitionHistory;

  @NonNull
  public final TextView tvMonitionTip;

  @NonNull
  public final TextView tvMonitionType;

  @NonNull
  public final View viewVertical;

  private LayoutCalendarMeasureProgressBinding(@NonNull LinearLayout rootView,
      @NonNull MeasureCompareLayout measureCompare,
      @NonNull ProgressLayout measureProgress, @NonNull TextView tvMonitionHistory,
      @NonNull TextView tvMonitionTip, @NonNull TextView tvMonitionType,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.measureCompare = measureCompare;
    this.measureProgress = measureProgress;
    this.tvMonitionHistory = tvMonitionHistory;
    this.tvMonitionTip = tvMonitionTip;
    this.tvMonitionType = tvMonitionType;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarMeasureProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarMeasureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent yields correct layout params, and attaching by hand keeps one
    // attach path; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_calendar_measure_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarMeasureProgressBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so the value left after a break identifies the child
    // that was missing.
    int id;
    missingId: {
      id = R.id.measure_compare;
      // The lookup covers descendants of rootView, and the result is cast to MeasureCompareLayout;
      // a different view class under this id throws ClassCastException.
      MeasureCompareLayout measureCompare = ViewBindings.findChildViewById(rootView, id);
      if (measureCompare == null) {
        break missingId;
      }

      id = R.id.measure_progress;
      ProgressLayout measureProgress = ViewBindings.findChildViewById(rootView, id);
      if (measureProgress == null) {
        break missingId;
      }

      id = R.id.tv_monition_history;
      TextView tvMonitionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitionHistory == null) {
        break missingId;
      }

      id = R.id.tv_monition_tip;
      TextView tvMonitionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitionTip == null) {
        break missingId;
      }

      id = R.id.tv_monition_type;
      TextView tvMonitionType = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitionType == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout fails on
      // this cast.
      return new LayoutCalendarMeasureProgressBinding((LinearLayout) rootView, measureCompare,
          measureProgress, tvMonitionHistory, tvMonitionTip, tvMonitionType, viewVertical);
    }
    // For example, if measure_progress is missing, the measure_compare check passes, the second
    // lookup breaks, and the message ends with the resource name of measure_progress. When several
    // are missing, the first in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
