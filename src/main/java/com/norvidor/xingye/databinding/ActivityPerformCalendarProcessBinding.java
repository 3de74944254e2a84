/*
 * Binds the perform-calendar progress layout, rooted in a LinearLayout, to typed fields for a
 * centred title bar, the four measurement sections, a progress area with its bar, and the
 * current-calendar and rate texts. The inflate overloads produce the root view and pass it to
 * bind, which checks each required child in a fixed order and either builds the binding or throws
 * naming the first absent child.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.CenterTitleBar;
import com.norvidor.xingye.R;

public final class ActivityPerformCalendarProcessBinding implements ViewBinding {
  @NonNull  
  private final LinearLayout rootView;

  @NonNull 
  public final CenterTitleBar centerTitlebar;

  @NonNull 
  public final LinearLayout layoutBloodpressure;

  @NonNull 
  public final LinearLayout layoutBloodsugar;

  @NonNull 
  public final RelativeLayout layoutProgress;

  @NonNull 
  public final LinearLayout layoutUric;

  @NonNull 
  public final LinearLayout layoutWeight;

  @NonNull 
  public final ProgressBar pbRate;

  @NonNull 
  public final TextView tvCurCalendar;

  @NonNull 
  public final TextView tvRate;

  @NonNull 
  public final TextView tvRateTip;

  private ActivityPerformCalendarProcessBinding(@NonNull LinearLayout rootView,
      @NonNull CenterTitleBar centerTitlebar, @NonNull LinearLayout layoutBloodpressure,
      @NonNull LinearLayout layoutBloodsugar, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutUric, @NonNull LinearLayout layoutWeight,
      @NonNull ProgressBar pbRate, @NonNull TextView tvCurCalendar, @NonNull TextView tvRate,
      @NonNull TextView tvRateTip) {
    this.rootView = rootView;
    this.centerTitlebar = centerTitlebar;
    this.layoutBloodpressure = layoutBloodpressure;
    this.layoutBloodsugar = layoutBloodsugar;
    this.layoutProgress = layoutProgress;
    this.layoutUric = layoutUric;
    this.layoutWeight = layoutWeight;
    this.pbRate = pbRate;
    this.tvCurCalendar = tvCurCalendar;
    this.tvRate = tvRate;
    this.tvRateTip = tvRateTip;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformCalendarProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    /**
     * Inflating without attaching keeps the returned view as the layout root for bind; the manual
     * addView afterwards requires a non-null parent when attachToParent is true.
     */
    @NonNull
  public static ActivityPerformCalendarProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_perform_calendar_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ActivityPerformCalendarProcessBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks to the code after this block, leaving id at the view
    // that failed so the exception names it.
    missingId:
    {
      // Checked first, so a layout lacking both center_titlebar and later views reports
      // center_titlebar.
      id = R.id.center_titlebar;
      CenterTitleBar centerTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (centerTitlebar == null) {
        break missingId;
      }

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

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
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

      id = R.id.pb_rate;
      // Like every lookup here, the result is typed to the variable, so a view with this id that
      // is not a ProgressBar throws ClassCastException instead of reaching the missing-id message.
      ProgressBar pbRate = ViewBindings.findChildViewById(rootView, id);
      if (pbRate == null) {
        break missingId;
      }

      id = R.id.tv_cur_calendar;
      TextView tvCurCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCalendar == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_tip;
      TextView tvRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; arguments follow the field order, and since
      // several share LinearLayout or TextView types a reordering would compile but bind the wrong
      // views.
      return new ActivityPerformCalendarProcessBinding((LinearLayout) rootView, centerTitlebar,
          layoutBloodpressure, layoutBloodsugar, layoutProgress, layoutUric, layoutWeight,
          pbRate, tvCurCalendar, tvRate, tvRateTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
