/*
 * Holds typed references to the views of the activity_sleep_aid_setting layout, whose root is a
 * LinearLayout. The title bar is an included layout, so it is exposed as a nested
 * SlThreepartTitlebarBinding rather than as a View. inflate inflates the layout and passes its
 * root to bind. bind finds each required child by id, and wraps the include by calling
 * SlThreepartTitlebarBinding.bind on the view it finds. If any plain lookup returns null, bind
 * throws a NullPointerException naming the first missing id. Otherwise it builds an instance whose
 * final fields are set once.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ColorCirclePicker;
import com.norvidor.doctor.view.SwitchView;
import com.norvidor.xingye.R;

public final class ActivitySleepAidSettingBinding implements ViewBinding {
  /**
   * The LinearLayout root handed out by getRoot. bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorCirclePicker colorpicker;

  @NonNull
  public final ImageView icSun;

  /**
   * A nested binding for the included title bar, so its inner views are reached through this
   * object instead of by separate lookups here.
   */
  @NonNull
  public final SlThreepartTitlebarBinding layoutTitlebar;

  @NonNull
  public final LinearLayout llContinuedTime;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final RadioButton rb15;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb45;

  @NonNull
  public final RadioButton rb60;

  @NonNull
  public final RadioGroup rgContinuedTime;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SwitchView svSmartEnd;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the nested title bar binding, not the include's root view, alongside the root and the
   * other twelve children. Private, so only bind creates instances.
   */
  private ActivitySleepAidSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ColorCirclePicker colorpicker, @NonNull ImageView icSun,
      @NonNull SlThreepartTitlebarBinding layoutTitlebar, @NonNull LinearLayout llContinuedTime,
      @NonNull LinearLayout llPicker, @NonNull RadioButton rb15, @NonNull RadioButton rb30,
      @NonNull RadioButton rb45, @NonNull RadioButton rb60, @NonNull RadioGroup rgContinuedTime,
      @NonNull SeekBar seekbarBrightness, @NonNull SwitchView svSmartEnd, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.colorpicker = colorpicker;
    this.icSun = icSun;
    this.layoutTitlebar = layoutTitlebar;
    this.llContinuedTime = llContinuedTime;
    this.llPicker = llPicker;
    this.rb15 = rb15;
    this.rb30 = rb30;
    this.rb45 = rb45;
    this.rb60 = rb60;
    this.rgContinuedTime = rgContinuedTime;
    this.seekbarBrightness = seekbarBrightness;
    this.svSmartEnd = svSmartEnd;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepAidSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then attaches through addView when asked. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySleepAidSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_aid_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepAidSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.colorpicker;
      ColorCirclePicker colorpicker = ViewBindings.findChildViewById(rootView, id);
      if (colorpicker == null) {
        break missingId;
      }

      id = R.id.ic_sun;
      ImageView icSun = ViewBindings.findChildViewById(rootView, id);
      if (icSun == null) {
        break missingId;
      }

      // The include is found as a plain View, because its concrete type is handled by
      // SlThreepartTitlebarBinding rather than here.
      id = R.id.layout_titlebar;
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the lookups that follow. If a later view is
      // missing, this nested binding is discarded when the exception is thrown. Any exception from
      // SlThreepartTitlebarBinding.bind propagates from this line, not through the missingId exit.
      SlThreepartTitlebarBinding binding_layoutTitlebar = SlThreepartTitlebarBinding.bind(layoutTitlebar);

      id = R.id.ll_continued_time;
      LinearLayout llContinuedTime = ViewBindings.findChildViewById(rootView, id);
      if (llContinuedTime == null) {
        break missingId;
      }

      id = R.id.ll_picker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      // Each radio button is required on its own and is checked before rgContinuedTime. A layout
      // that has the group but lacks rb_45, for example, fails at rb_45 before the group is
      // searched.
      id = R.id.rb_15;
      RadioButton rb15 = ViewBindings.findChildViewById(rootView, id);
      if (rb15 == null) {
        break missingId;
      }

      id = R.id.rb_30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb_45;
      RadioButton rb45 = ViewBindings.findChildViewById(rootView, id);
      if (rb45 == null) {
        break missingId;
      }

      id = R.id.rb_60;
      RadioButton rb60 = ViewBindings.findChildViewById(rootView, id);
      if (rb60 == null) {
        break missingId;
      }

      id = R.id.rg_continued_time;
      RadioGroup rgContinuedTime = ViewBindings.findChildViewById(rootView, id);
      if (rgContinuedTime == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.sv_smart_end;
      SwitchView svSmartEnd = ViewBindings.findChildViewById(rootView, id);
      if (svSmartEnd == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivitySleepAidSettingBinding((LinearLayout) rootView, colorpicker, icSun,
          binding_layoutTitlebar, llContinuedTime, llPicker, rb15, rb30, rb45, rb60,
          rgContinuedTime, seekbarBrightness, svSmartEnd, tvTips);
    }
    // For example, if sv_smart_end is absent, the eleven lookups before it succeed, id is left at
    // R.id.sv_smart_end, and the message ends with a name of the form package:id/sv_smart_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
