/*
 * Binds the media controller layout to typed view references. The root is a RelativeLayout holding
 * top and bottom bars, a seek bar, two progress bars, time labels and overlay images. Both inflate
 * methods inflate the layout and pass its root to bind, and bind may also be called with an
 * already inflated root. bind looks up thirteen child views by id in a fixed order and throws with
 * the resource name of the first one absent. layoutController is not looked up; it is taken as the
 * root itself.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LayoutMedidaControllerBinding implements ViewBinding {
  /**
   * Same object as layoutController; both fields refer to the inflated root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * Not a child of the root but the root view itself, so it needs no lookup and can never be
   * reported as the missing view.
   */
  @NonNull
  public final RelativeLayout layoutController;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final ImageView operationBg;

  @NonNull
  public final ImageView operationPreNextBg;

  @NonNull
  public final FrameLayout operationVolumeBrightness;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only bind calls this, after every lookup has succeeded; the first and sixth arguments receive
   * the same view.
   */
  private LayoutMedidaControllerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivToggle,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutController,
      @NonNull LinearLayout layoutTop, @NonNull SeekBar mediacontrollerProgress,
      @NonNull ImageView operationBg, @NonNull ImageView operationPreNextBg,
      @NonNull FrameLayout operationVolumeBrightness, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvCurTime,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivFullscreen = ivFullscreen;
    this.ivToggle = ivToggle;
    this.layoutBottom = layoutBottom;
    this.layoutController = layoutController;
    this.layoutTop = layoutTop;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.operationBg = operationBg;
    this.operationPreNextBg = operationPreNextBg;
    this.operationVolumeBrightness = operationVolumeBrightness;
    this.pbLoading = pbLoading;
    this.pbProgress = pbProgress;
    this.tvCurTime = tvCurTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedidaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedidaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params, and attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.layout_medida_controller, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedidaControllerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Example: if btn_back, iv_fullscreen and iv_toggle are found but layout_bottom is not, id
    // still holds R.id.layout_bottom after the break, and the exception names it.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The root is cast here, before layout_top and the later ids are looked up. A root that is
      // not a RelativeLayout therefore throws ClassCastException at this point, ahead of any
      // missing-view error for those later ids.
      RelativeLayout layoutController = (RelativeLayout) rootView;

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.mediacontroller_progress;
      SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.operation_bg;
      ImageView operationBg = ViewBindings.findChildViewById(rootView, id);
      if (operationBg == null) {
        break missingId;
      }

      id = R.id.operation_pre_next_bg;
      ImageView operationPreNextBg = ViewBindings.findChildViewById(rootView, id);
      if (operationPreNextBg == null) {
        break missingId;
      }

      id = R.id.operation_volume_brightness;
      FrameLayout operationVolumeBrightness = ViewBindings.findChildViewById(rootView, id);
      if (operationVolumeBrightness == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_cur_time;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // All thirteen lookups found a view; the root is cast again to fill the private rootView
      // field.
      return new LayoutMedidaControllerBinding((RelativeLayout) rootView, btnBack, ivFullscreen,
          ivToggle, layoutBottom, layoutController, layoutTop, mediacontrollerProgress,
          operationBg, operationPreNextBg, operationVolumeBrightness, pbLoading, pbProgress,
          tvCurTime, tvTotalTime);
    }
    // Only reached by a break, so id is the first id in lookup order whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
