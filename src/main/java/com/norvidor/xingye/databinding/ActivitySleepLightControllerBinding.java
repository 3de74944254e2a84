/*
 * Holds direct references to the views of the activity_sleep_light_controller layout, so callers
 * do not repeat id lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up each of the seventeen required child views by id in a fixed order and stops at the
 * first one that is absent. The title bar is kept as its own SlThreepartTitlebarBinding, so its
 * inner views are reached through layoutTitlebar rather than directly. Every field is final and is
 * set once in the private constructor.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ColorCirclePicker;
import com.norvidor.doctor.view.colorpicker.ColorPicker;
import com.norvidor.doctor.view.colorpicker.SaturationBar;
import com.norvidor.xingye.R;

public final class ActivitySleepLightControllerBinding implements ViewBinding {
  /**
   * The root passed to bind itself, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnColor;

  @NonNull
  public final ImageButton btnLoop;

  @NonNull
  public final ImageButton btnWhite;

  @NonNull
  public final ColorPicker colorpicker;

  @NonNull
  public final ColorCirclePicker colorpickerWhite;

  @NonNull
  public final ImageView icSun;

  @NonNull
  public final ImageView ivLightSwitch;

  @NonNull
  public final ImageView ivLoop;

  /**
   * A nested binding rather than a View, so the title bar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final SlThreepartTitlebarBinding layoutTitlebar;

  @NonNull
  public final SeekBar lightSeekbar;

  @NonNull
  public final LinearLayout llColorPicker;

  @NonNull
  public final LinearLayout llLightColor;

  @NonNull
  public final LinearLayout llLightLoop;

  @NonNull
  public final LinearLayout llLightWhite;

  @NonNull
  public final LinearLayout llSwitchLight;

  @NonNull
  public final SaturationBar saturationbar;

  @NonNull
  public final TextView tvLightSwitch;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySleepLightControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnColor, @NonNull ImageButton btnLoop, @NonNull ImageButton btnWhite,
      @NonNull ColorPicker colorpicker, @NonNull ColorCirclePicker colorpickerWhite,
      @NonNull ImageView icSun, @NonNull ImageView ivLightSwitch, @NonNull ImageView ivLoop,
      @NonNull SlThreepartTitlebarBinding layoutTitlebar, @NonNull SeekBar lightSeekbar,
      @NonNull LinearLayout llColorPicker, @NonNull LinearLayout llLightColor,
      @NonNull LinearLayout llLightLoop, @NonNull LinearLayout llLightWhite,
      @NonNull LinearLayout llSwitchLight, @NonNull SaturationBar saturationbar,
      @NonNull TextView tvLightSwitch) {
    this.rootView = rootView;
    this.btnColor = btnColor;
    this.btnLoop = btnLoop;
    this.btnWhite = btnWhite;
    this.colorpicker = colorpicker;
    this.colorpickerWhite = colorpickerWhite;
    this.icSun = icSun;
    this.ivLightSwitch = ivLightSwitch;
    this.ivLoop = ivLoop;
    this.layoutTitlebar = layoutTitlebar;
    this.lightSeekbar = lightSeekbar;
    this.llColorPicker = llColorPicker;
    this.llLightColor = llLightColor;
    this.llLightLoop = llLightLoop;
    this.llLightWhite = llLightWhite;
    this.llSwitchLight = llSwitchLight;
    this.saturationbar = saturationbar;
    this.tvLightSwitch = tvLightSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepLightControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from any container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepLightControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater resolve the root's layout parameters, while false stops
    // it from attaching the root; attaching, if asked for, happens on the next lines before bind
    // runs.
    View root = inflater.inflate(R.layout.activity_sleep_light_controller, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepLightControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still names the view
      // that was not found.
      id = R.id.btn_color;
      // findChildViewById searches below rootView and returns null rather than throwing when the
      // id is absent, which is what these null checks rely on.
      ImageButton btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_loop;
      ImageButton btnLoop = ViewBindings.findChildViewById(rootView, id);
      if (btnLoop == null) {
        break missingId;
      }

      id = R.id.btn_white;
      ImageButton btnWhite = ViewBindings.findChildViewById(rootView, id);
      if (btnWhite == null) {
        break missingId;
      }

      id = R.id.colorpicker;
      ColorPicker colorpicker = ViewBindings.findChildViewById(rootView, id);
      if (colorpicker == null) {
        break missingId;
      }

      id = R.id.colorpicker_white;
      ColorCirclePicker colorpickerWhite = ViewBindings.findChildViewById(rootView, id);
      if (colorpickerWhite == null) {
        break missingId;
      }

      id = R.id.ic_sun;
      ImageView icSun = ViewBindings.findChildViewById(rootView, id);
      if (icSun == null) {
        break missingId;
      }

      id = R.id.iv_light_switch;
      ImageView ivLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSwitch == null) {
        break missingId;
      }

      id = R.id.iv_loop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // built right after.
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      SlThreepartTitlebarBinding binding_layoutTitlebar = SlThreepartTitlebarBinding.bind(layoutTitlebar);

      id = R.id.light_seekbar;
      SeekBar lightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lightSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_color_picker;
      LinearLayout llColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (llColorPicker == null) {
        break missingId;
      }

      id = R.id.ll_light_color;
      LinearLayout llLightColor = ViewBindings.findChildViewById(rootView, id);
      if (llLightColor == null) {
        break missingId;
      }

      id = R.id.ll_light_loop;
      LinearLayout llLightLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLightLoop == null) {
        break missingId;
      }

      id = R.id.ll_light_white;
      LinearLayout llLightWhite = ViewBindings.findChildViewById(rootView, id);
      if (llLightWhite == null) {
        break missingId;
      }

      id = R.id.ll_switch_light;
      LinearLayout llSwitchLight = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchLight == null) {
        break missingId;
      }

      id = R.id.saturationbar;
      SaturationBar saturationbar = ViewBindings.findChildViewById(rootView, id);
      if (saturationbar == null) {
        break missingId;
      }

      id = R.id.tv_light_switch;
      TextView tvLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSwitch == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast assumes the layout's outermost
      // element is a RelativeLayout.
      return new ActivitySleepLightControllerBinding((RelativeLayout) rootView, btnColor, btnLoop,
          btnWhite, colorpicker, colorpickerWhite, icSun, ivLightSwitch, ivLoop,
          binding_layoutTitlebar, lightSeekbar, llColorPicker, llLightColor, llLightLoop,
          llLightWhite, llSwitchLight, saturationbar, tvLightSwitch);
    }
    // Turns the numeric id into its full resource name. For example, if btn_color and btn_loop are
    // present but btn_white is absent, id still holds R.id.btn_white and the message ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported even if several are absent, since the block is left
    // at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
