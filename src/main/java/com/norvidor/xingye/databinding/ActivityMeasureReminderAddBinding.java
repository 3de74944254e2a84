/*
 * Binds the views of the activity_measure_reminder_add layout to typed fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each of the twenty child
 * ids in a fixed order and builds the binding only when all of them are present. The root must be
 * a LinearLayout, and the references sit in final fields, so each newly inflated tree needs its
 * own binding.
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

public final class ActivityMeasureReminderAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the view passed to bind, cast to LinearLayout and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ImageView fields come from the iv_* ids. Each is non-null once construction succeeds,
   * because bind rejects any missing id before calling the constructor.
   */
  @NonNull
  public final ImageView ivCycleTip;

  @NonNull
  public final ImageView ivFamilyRelationTip;

  @NonNull
  public final ImageView ivStartDateTip;

  @NonNull
  public final ImageView ivTimesTip;

  @NonNull
  public final ImageView ivTpyeTip;

  /**
   * The five RelativeLayout fields hold the layout_* ids, which bind checks right after the image
   * views.
   */
  @NonNull
  public final RelativeLayout layoutCycle;

  @NonNull
  public final RelativeLayout layoutFamilyInfo;

  @NonNull
  public final RelativeLayout layoutStartDate;

  @NonNull
  public final RelativeLayout layoutTimes;

  @NonNull
  public final RelativeLayout layoutType;

  /**
   * The ten TextView fields come from the tv_* ids, the last group bind looks up.
   */
  @NonNull
  public final TextView tvCycleTip;

  @NonNull
  public final TextView tvFamilyRelation;

  @NonNull
  public final TextView tvFamilyRelationTip;

  @NonNull
  public final TextView tvMeasureCycle;

  @NonNull
  public final TextView tvMeasureStartDate;

  @NonNull
  public final TextView tvMeasureTimes;

  @NonNull
  public final TextView tvMeasureType;

  @NonNull
  public final TextView tvStartDateTip;

  @NonNull
  public final TextView tvTimesTip;

  @NonNull
  public final TextView tvTypeTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityMeasureReminderAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCycleTip, @NonNull ImageView ivFamilyRelationTip,
      @NonNull ImageView ivStartDateTip, @NonNull ImageView ivTimesTip,
      @NonNull ImageView ivTpyeTip, @NonNull RelativeLayout layoutCycle,
      @NonNull RelativeLayout layoutFamilyInfo, @NonNull RelativeLayout layoutStartDate,
      @NonNull RelativeLayout layoutTimes, @NonNull RelativeLayout layoutType,
      @NonNull TextView tvCycleTip, @NonNull TextView tvFamilyRelation,
      @NonNull TextView tvFamilyRelationTip, @NonNull TextView tvMeasureCycle,
      @NonNull TextView tvMeasureStartDate, @NonNull TextView tvMeasureTimes,
      @NonNull TextView tvMeasureType, @NonNull TextView tvStartDateTip,
      @NonNull TextView tvTimesTip, @NonNull TextView tvTypeTip) {
    this.rootView = rootView;
    this.ivCycleTip = ivCycleTip;
    this.ivFamilyRelationTip = ivFamilyRelationTip;
    this.ivStartDateTip = ivStartDateTip;
    this.ivTimesTip = ivTimesTip;
    this.ivTpyeTip = ivTpyeTip;
    this.layoutCycle = layoutCycle;
    this.layoutFamilyInfo = layoutFamilyInfo;
    this.layoutStartDate = layoutStartDate;
    this.layoutTimes = layoutTimes;
    this.layoutType = layoutType;
    this.tvCycleTip = tvCycleTip;
    this.tvFamilyRelation = tvFamilyRelation;
    this.tvFamilyRelationTip = tvFamilyRelationTip;
    this.tvMeasureCycle = tvMeasureCycle;
    this.tvMeasureStartDate = tvMeasureStartDate;
    this.tvMeasureTimes = tvMeasureTimes;
    this.tvMeasureType = tvMeasureType;
    this.tvStartDateTip = tvStartDateTip;
    this.tvTimesTip = tvTimesTip;
    this.tvTypeTip = tvTypeTip;
  }

  /**
   * Returns the stored root typed as LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMeasureReminderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureReminderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false stops the inflater from attaching, so parent only supplies layout
    // parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_measure_reminder_add, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureReminderAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before every lookup, so when a break leaves this block it still holds the id that
    // failed. For example, if tv_cycle_tip is absent, the eleventh lookup breaks and the message
    // names that id.
    missingId: {
      id = R.id.iv_cycle_tip;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
      ImageView ivCycleTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleTip == null) {
        break missingId;
      }

      id = R.id.iv_family_relation_tip;
      ImageView ivFamilyRelationTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyRelationTip == null) {
        break missingId;
      }

      id = R.id.iv_start_date_tip;
      ImageView ivStartDateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDateTip == null) {
        break missingId;
      }

      id = R.id.iv_times_tip;
      ImageView ivTimesTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTimesTip == null) {
        break missingId;
      }

      id = R.id.iv_tpye_tip;
      ImageView ivTpyeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTpyeTip == null) {
        break missingId;
      }

      id = R.id.layout_cycle;
      RelativeLayout layoutCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCycle == null) {
        break missingId;
      }

      id = R.id.layout_family_info;
      RelativeLayout layoutFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyInfo == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      RelativeLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.layout_times;
      RelativeLayout layoutTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimes == null) {
        break missingId;
      }

      id = R.id.layout_type;
      RelativeLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_cycle_tip;
      TextView tvCycleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleTip == null) {
        break missingId;
      }

      id = R.id.tv_family_relation;
      TextView tvFamilyRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRelation == null) {
        break missingId;
      }

      id = R.id.tv_family_relation_tip;
      TextView tvFamilyRelationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRelationTip == null) {
        break missingId;
      }

      id = R.id.tv_measure_cycle;
      TextView tvMeasureCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureCycle == null) {
        break missingId;
      }

      id = R.id.tv_measure_start_date;
      TextView tvMeasureStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureStartDate == null) {
        break missingId;
      }

      id = R.id.tv_measure_times;
      TextView tvMeasureTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTimes == null) {
        break missingId;
      }

      id = R.id.tv_measure_type;
      TextView tvMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureType == null) {
        break missingId;
      }

      id = R.id.tv_start_date_tip;
      TextView tvStartDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTip == null) {
        break missingId;
      }

      id = R.id.tv_times_tip;
      TextView tvTimesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesTip == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityMeasureReminderAddBinding((LinearLayout) rootView, ivCycleTip,
          ivFamilyRelationTip, ivStartDateTip, ivTimesTip, ivTpyeTip, layoutCycle, layoutFamilyInfo,
          layoutStartDate, layoutTimes, layoutType, tvCycleTip, tvFamilyRelation, tvFamilyRelationTip,
          tvMeasureCycle, tvMeasureStartDate, tvMeasureTimes, tvMeasureType, tvStartDateTip,
          tvTimesTip, tvTypeTip);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate get this exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
