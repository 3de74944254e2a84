/*
 * Wraps the measure_common_middle_menu layout: a RelativeLayout root with six children found by
 * id, namely two ImageViews, two TextViews and two LinearLayouts. inflate builds the root without
 * attaching it, adds it to the parent only when asked, and then calls bind, the only caller of the
 * constructor. bind resolves the ids in a fixed order and throws a NullPointerException naming the
 * first one that is absent, so a returned binding has every field set.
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

public final class MeasureCommonMiddleMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvReminderSetting;

  @NonNull
  public final LinearLayout viewPlayVideo;

  @NonNull
  public final LinearLayout viewRemindSetting;

  private MeasureCommonMiddleMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivRemind, @NonNull TextView tvPlayVideo,
      @NonNull TextView tvReminderSetting, @NonNull LinearLayout viewPlayVideo,
      @NonNull LinearLayout viewRemindSetting) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.ivRemind = ivRemind;
    this.tvPlayVideo = tvPlayVideo;
    this.tvReminderSetting = tvReminderSetting;
    this.viewPlayVideo = viewPlayVideo;
    this.viewRemindSetting = viewRemindSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonMiddleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonMiddleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater so the returned view is the layout root, which bind
    // later casts to RelativeLayout.
    View root = inflater.inflate(R.layout.measure_common_middle_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonMiddleMenuBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found;
      // the first absent id in this order is the one reported.
      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tv_play_video;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tv_reminder_setting;
      TextView tvReminderSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSetting == null) {
        break missingId;
      }

      id = R.id.view_play_video;
      LinearLayout viewPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayVideo == null) {
        break missingId;
      }

      id = R.id.view_remind_setting;
      LinearLayout viewRemindSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewRemindSetting == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new MeasureCommonMiddleMenuBinding((RelativeLayout) rootView, ivPlayVideo, ivRemind,
          tvPlayVideo, tvReminderSetting, viewPlayVideo, viewRemindSetting);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
