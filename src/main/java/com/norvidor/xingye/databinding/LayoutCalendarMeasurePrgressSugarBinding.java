/*
 * Binds the sugar-measurement calendar panel into final fields: two MeasureCompareLayout views, a
 * ProgressLayout, three TextViews and a plain View under a LinearLayout root. Both inflate
 * overloads inflate the same layout and then call bind, which looks up each child once so later
 * code reads fields instead of searching the tree. A binding only comes back with every field
 * filled, because bind throws before calling the private constructor if any child cannot be found.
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

public final class LayoutCalendarMeasurePrgressSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MeasureCompareLayout measureCompareAfterMeal;

  @NonNull
  public final MeasureCompareLayout measureCompareFasting;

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

  private LayoutCalendarMeasurePrgressSugarBinding(@NonNull LinearLayout rootView,
      @NonNull MeasureCompareLayout measureCompareAfterMeal,
      @NonNull MeasureCompareLayout measureCompareFasting,
      @NonNull ProgressLayout measureProgress, @NonNull TextView tvMonitionHistory,
      @NonNull TextView tvMonitionTip, @NonNull TextView tvMonitionType,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.measureCompareAfterMeal = measureCompareAfterMeal;
    this.measureCompareFasting = measureCompareFasting;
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
  public static LayoutCalendarMeasurePrgressSugarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarMeasurePrgressSugarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attach is forced false so the explicit
    // addView is the single place the view joins the parent. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_calendar_measure_prgress_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarMeasurePrgressSugarBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block and is set before each lookup, so when a break leaves the
    // block it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.measure_compare_after_meal;
      // findChildViewById searches beneath rootView, and its result is cast to the declared type.
      // A view that has this id but a different class throws ClassCastException rather than the
      // missing-view error.
      MeasureCompareLayout measureCompareAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (measureCompareAfterMeal == null) {
        break missingId;
      }

      id = R.id.measure_compare_fasting;
      MeasureCompareLayout measureCompareFasting = ViewBindings.findChildViewById(rootView, id);
      if (measureCompareFasting == null) {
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

      // All seven children were found. The root itself must be a LinearLayout or this cast fails.
      return new LayoutCalendarMeasurePrgressSugarBinding((LinearLayout) rootView,
          measureCompareAfterMeal, measureCompareFasting, measureProgress, tvMonitionHistory,
          tvMonitionTip, tvMonitionType, viewVertical);
    }
    // Reached only through a break. For example, if tv_monition_tip is absent, the first four
    // lookups succeed, id holds R.id.tv_monition_tip, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
