/*
 * Binds the views of the measure reminder list item: a LinearLayout root with a toggle checkbox,
 * an avatar, a tips icon, an interval section and five text views. inflate creates the root
 * detached, adds it to parent only on request, and passes it to bind. bind looks up all nine
 * children by id in a fixed order; it builds the binding only when every one is present, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

/**
 * 测量提醒 列表item 布局
 */
public final class LayoutMeasureReminderListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(); unlike the nine children it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbToggle;

  @NonNull
  public final ImageCircleView ivHead;

  @NonNull
  public final ImageView ivMeasureTimeTips;

  @NonNull
  public final RelativeLayout layoutInterval;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvMeasureName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelationName;

  @NonNull
  public final TextView tvTimes;

  /**
   * Private so that instances exist only through bind, which has already rejected every null view.
   */
  private LayoutMeasureReminderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbToggle, @NonNull ImageCircleView ivHead,
      @NonNull ImageView ivMeasureTimeTips, @NonNull RelativeLayout layoutInterval,
      @NonNull TextView tvIntervalTime, @NonNull TextView tvMeasureName, @NonNull TextView tvName,
      @NonNull TextView tvRelationName, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.cbToggle = cbToggle;
    this.ivHead = ivHead;
    this.ivMeasureTimeTips = ivMeasureTimeTips;
    this.layoutInterval = layoutInterval;
    this.tvIntervalTime = tvIntervalTime;
    this.tvMeasureName = tvMeasureName;
    this.tvName = tvName;
    this.tvRelationName = tvRelationName;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureReminderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureReminderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the inflater from attaching, while still letting parent
    // supply layout params; when attachToParent is true, addView attaches the root and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_measure_reminder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureReminderListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view to report.
    int id;
    missingId: {
      // Order matters only for error reporting: if both cb_toggle and tv_times are missing, the
      // break at this first check leaves id at cb_toggle, and that name is what the exception
      // reports.
      id = R.id.cb_toggle;
      CheckBox cbToggle = ViewBindings.findChildViewById(rootView, id);
      if (cbToggle == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageCircleView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_measure_time_tips;
      ImageView ivMeasureTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureTimeTips == null) {
        break missingId;
      }

      id = R.id.layout_interval;
      RelativeLayout layoutInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterval == null) {
        break missingId;
      }

      id = R.id.tv_interval_time;
      TextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_measure_name;
      TextView tvMeasureName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation_name;
      TextView tvRelationName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationName == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all lookups; a root of another type passes every id
      // check and then throws ClassCastException.
      return new LayoutMeasureReminderListItemBinding((LinearLayout) rootView, cbToggle, ivHead,
          ivMeasureTimeTips, layoutInterval, tvIntervalTime, tvMeasureName, tvName, tvRelationName,
          tvTimes);
    }
    // getResourceName renders the id as package:type/name so the message identifies which view the
    // layout resource lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
