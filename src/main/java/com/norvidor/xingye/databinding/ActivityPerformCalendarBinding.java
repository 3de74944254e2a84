/*
 * Binds the perform-calendar layout, whose root is a ScrollView, to typed fields for its
 * measurement sections, header, family-info block, empty view, calendar list, rate texts and one
 * nested binding. The inflate overloads create the view tree and hand its root to bind, which
 * looks up every required child in a fixed order and builds the binding only if all are present.
 * On the first absent child bind throws a NullPointerException naming that child's resource, so
 * one missing view stops construction.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.activity.personal.content.MeasureFamilyInfoLayout;
import com.norvidor.doctor.view.EmptyView;
import com.norvidor.xingye.R;

public final class ActivityPerformCalendarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutBloodpressure;

  @NonNull
  public final LinearLayout layoutBloodsugar;

  @NonNull
  public final MeasureFamilyInfoLayout layoutFamilyInfo;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final LinearLayout layoutHealthPlanCal;

  @NonNull
  public final EmptyView layoutNoData;

  @NonNull
  public final LinearLayout layoutUric;

  @NonNull
  public final LinearLayout layoutWeight;

  @NonNull
  public final RecyclerView recyclerviewCalendar;

  @NonNull
  public final TextView tvCurCalendar;

  @NonNull
  public final TextView tvImplementationRate;

  @NonNull
  public final TextView tvImplementationRateMonth;

  /**
   * Holds the binding built over the view_addition child, not that child view itself.
   */
  @NonNull
  public final LayoutHealthRecommendBinding viewAddition;

  private ActivityPerformCalendarBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutBloodpressure, @NonNull LinearLayout layoutBloodsugar,
      @NonNull MeasureFamilyInfoLayout layoutFamilyInfo, @NonNull RelativeLayout layoutHead,
      @NonNull LinearLayout layoutHealthPlanCal, @NonNull EmptyView layoutNoData,
      @NonNull LinearLayout layoutUric, @NonNull LinearLayout layoutWeight,
      @NonNull RecyclerView recyclerviewCalendar, @NonNull TextView tvCurCalendar,
      @NonNull TextView tvImplementationRate, @NonNull TextView tvImplementationRateMonth,
      @NonNull LayoutHealthRecommendBinding viewAddition) {
    this.rootView = rootView;
    this.layoutBloodpressure = layoutBloodpressure;
    this.layoutBloodsugar = layoutBloodsugar;
    this.layoutFamilyInfo = layoutFamilyInfo;
    this.layoutHead = layoutHead;
    this.layoutHealthPlanCal = layoutHealthPlanCal;
    this.layoutNoData = layoutNoData;
    this.layoutUric = layoutUric;
    this.layoutWeight = layoutWeight;
    this.recyclerviewCalendar = recyclerviewCalendar;
    this.tvCurCalendar = tvCurCalendar;
    this.tvImplementationRate = tvImplementationRate;
    this.tvImplementationRateMonth = tvImplementationRateMonth;
    this.viewAddition = viewAddition;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs, instead of the
    // parent; when attachToParent is true the root is added explicitly, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_perform_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and id is updated before each one, so when several
    // views are absent the error reports the first in this sequence, for example
    // layout_bloodpressure ahead of tv_cur_calendar.
    missingId: {
      id = R.id.layout_bloodpressure;
      LinearLayout layoutBloodpressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodpressure == null) {
        break missingId;
      }

      id = R.id.layout_bloodsugar;
      LinearLayout layoutBloodsugar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodsugar == null) {
        break missingId;
      }

      id = R.id.layout_family_info;
      // findChildViewById returns its result typed to the variable, so a view under this id that
      // is not a MeasureFamilyInfoLayout fails with ClassCastException here rather than reaching
      // the missing-id path.
      MeasureFamilyInfoLayout layoutFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyInfo == null) {
        break missingId;
      }

      id = R.id.layout_head;
      RelativeLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_health_plan_cal;
      LinearLayout layoutHealthPlanCal = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthPlanCal == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      EmptyView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layout_uric;
      LinearLayout layoutUric = ViewBindings.findChildViewById(rootView, id);
      if (layoutUric == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      LinearLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.recyclerview_calendar;
      RecyclerView recyclerviewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCalendar == null) {
        break missingId;
      }

      id = R.id.tv_cur_calendar;
      TextView tvCurCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCalendar == null) {
        break missingId;
      }

      id = R.id.tv_implementation_rate;
      TextView tvImplementationRate = ViewBindings.findChildViewById(rootView, id);
      if (tvImplementationRate == null) {
        break missingId;
      }

      id = R.id.tv_implementation_rate_month;
      TextView tvImplementationRateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvImplementationRateMonth == null) {
        break missingId;
      }

      // Taken as a plain View because only its presence is checked here; its own contents are
      // handled by the nested bind call below.
      id = R.id.view_addition;
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // This call runs only after view_addition is found, and any exception it throws is not
      // caught here, so it propagates instead of producing this method's missing-id message.
      LayoutHealthRecommendBinding binding_viewAddition = LayoutHealthRecommendBinding.bind(viewAddition);

      // The root must be a ScrollView or this cast throws; the constructor argument order must
      // match the field list exactly, since several arguments share the LinearLayout and TextView
      // types and a swap would still compile.
      return new ActivityPerformCalendarBinding((ScrollView) rootView, layoutBloodpressure,
          layoutBloodsugar, layoutFamilyInfo, layoutHead, layoutHealthPlanCal, layoutNoData,
          layoutUric, layoutWeight, recyclerviewCalendar, tvCurCalendar, tvImplementationRate,
          tvImplementationRateMonth, binding_viewAddition);
    }
    // Reached only by a break, so id names the first view the lookups above failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
