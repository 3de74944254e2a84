/*
 * Binds one calendar reminder row to typed fields. The row holds twenty-two children under a
 * LinearLayout root: two ImageViews, five LinearLayouts, two RelativeLayouts and thirteen
 * TextViews. Callers inflate through either overload, which both end in bind; bind resolves every
 * child by id in a fixed sequence and only then calls the private constructor. Because
 * construction happens in a single place after every lookup succeeds, each public field is
 * non-null for the life of the binding. The root view and the fields are shared with whoever holds
 * the binding, so no lookups repeat when the row is refreshed.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LayoutCalendarReminderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoImage;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutBottomSep;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutMeasureType;

  @NonNull
  public final LinearLayout layoutStep;

  @NonNull
  public final LinearLayout layoutStepTarget;

  @NonNull
  public final LinearLayout layoutStepToday;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final TextView tvDoctorSuggestion;

  @NonNull
  public final TextView tvFeatureStepTip;

  @NonNull
  public final TextView tvInfoDesc;

  @NonNull
  public final TextView tvMeasureDesc;

  @NonNull
  public final TextView tvReminderName;

  @NonNull
  public final TextView tvReminderSep;

  @NonNull
  public final TextView tvStepArm;

  @NonNull
  public final TextView tvStepToday;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayStepTip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeSep;

  @NonNull
  public final TextView tvTypeUnStart;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed a
   * null check there.
   */
  private LayoutCalendarReminderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfoImage, @NonNull ImageView ivTip,
      @NonNull LinearLayout layoutBottomSep, @NonNull RelativeLayout layoutInfo,
      @NonNull LinearLayout layoutMeasureType, @NonNull LinearLayout layoutStep,
      @NonNull LinearLayout layoutStepTarget, @NonNull LinearLayout layoutStepToday,
      @NonNull RelativeLayout layoutType, @NonNull TextView tvDoctorSuggestion,
      @NonNull TextView tvFeatureStepTip, @NonNull TextView tvInfoDesc,
      @NonNull TextView tvMeasureDesc, @NonNull TextView tvReminderName,
      @NonNull TextView tvReminderSep, @NonNull TextView tvStepArm,
      @NonNull TextView tvStepToday, @NonNull TextView tvTime,
      @NonNull TextView tvTodayStepTip, @NonNull TextView tvType, @NonNull TextView tvTypeSep,
      @NonNull TextView tvTypeUnStart) {
    this.rootView = rootView;
    this.ivInfoImage = ivInfoImage;
    this.ivTip = ivTip;
    this.layoutBottomSep = layoutBottomSep;
    this.layoutInfo = layoutInfo;
    this.layoutMeasureType = layoutMeasureType;
    this.layoutStep = layoutStep;
    this.layoutStepTarget = layoutStepTarget;
    this.layoutStepToday = layoutStepToday;
    this.layoutType = layoutType;
    this.tvDoctorSuggestion = tvDoctorSuggestion;
    this.tvFeatureStepTip = tvFeatureStepTip;
    this.tvInfoDesc = tvInfoDesc;
    this.tvMeasureDesc = tvMeasureDesc;
    this.tvReminderName = tvReminderName;
    this.tvReminderSep = tvReminderSep;
    this.tvStepArm = tvStepArm;
    this.tvStepToday = tvStepToday;
    this.tvTime = tvTime;
    this.tvTodayStepTip = tvTodayStepTip;
    this.tvType = tvType;
    this.tvTypeSep = tvTypeSep;
    this.tvTypeUnStart = tvTypeUnStart;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, narrowed from the View type of the
   * interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to generate layout params, so the root's
   * layout_ attributes from XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static LayoutCalendarReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching stays false here so the following addView
    // is the one attach; calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarReminderItemBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block and reassigned before every lookup. After any break it
    // names exactly the child that failed, which the code after the block needs to build its
    // message.
    int id;
    missingId: {
      id = R.id.iv_info_image;
      // findChildViewById looks under rootView for the id. Its generic result is cast to ImageView
      // at this assignment, so a view with this id but another class throws ClassCastException,
      // not the missing-view exception.
      ImageView ivInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoImage == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sep;
      // Lookups are by id anywhere beneath the root, not by position. This sequence only decides
      // which id is reported when more than one is missing.
      LinearLayout layoutBottomSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSep == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_measure_type;
      LinearLayout layoutMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureType == null) {
        break missingId;
      }

      id = R.id.layout_step;
      LinearLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layout_step_target;
      LinearLayout layoutStepTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepTarget == null) {
        break missingId;
      }

      id = R.id.layout_step_today;
      LinearLayout layoutStepToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepToday == null) {
        break missingId;
      }

      id = R.id.layout_type;
      RelativeLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_doctor_suggestion;
      TextView tvDoctorSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_feature_step_tip;
      TextView tvFeatureStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureStepTip == null) {
        break missingId;
      }

      id = R.id.tv_info_desc;
      TextView tvInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_measure_desc;
      TextView tvMeasureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDesc == null) {
        break missingId;
      }

      id = R.id.tv_reminder_name;
      TextView tvReminderName = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderName == null) {
        break missingId;
      }

      id = R.id.tv_reminder_sep;
      TextView tvReminderSep = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSep == null) {
        break missingId;
      }

      id = R.id.tv_step_arm;
      TextView tvStepArm = ViewBindings.findChildViewById(rootView, id);
      if (tvStepArm == null) {
        break missingId;
      }

      id = R.id.tv_step_today;
      TextView tvStepToday = ViewBindings.findChildViewById(rootView, id);
      if (tvStepToday == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today_step_tip;
      TextView tvTodayStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStepTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_sep;
      TextView tvTypeSep = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSep == null) {
        break missingId;
      }

      id = R.id.tv_type_un_start;
      TextView tvTypeUnStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUnStart == null) {
        break missingId;
      }

      // Every one of the twenty-two lookups returned a view. The root must itself be a
      // LinearLayout or this cast throws ClassCastException.
      return new LayoutCalendarReminderItemBinding((LinearLayout) rootView, ivInfoImage, ivTip,
          layoutBottomSep, layoutInfo, layoutMeasureType, layoutStep, layoutStepTarget,
          layoutStepToday, layoutType, tvDoctorSuggestion, tvFeatureStepTip, tvInfoDesc,
          tvMeasureDesc, tvReminderName, tvReminderSep, tvStepArm, tvStepToday, tvTime,
          tvTodayStepTip, tvType, tvTypeSep, tvTypeUnStart);
    }
    // Reached only by a break. For example, if tv_time is the only absent child, the first
    // seventeen lookups succeed, id holds R.id.tv_time, and getResourceName turns it into the full
    // package:type/entry string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
