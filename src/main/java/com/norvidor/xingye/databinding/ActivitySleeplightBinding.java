/*
 * Binds the root of the activity_sleeplight layout and eight required child views to typed final
 * fields. Both inflate methods route the new tree through bind, and bind can also be called on a
 * view that is already inflated. Lookups run in a fixed order, and the first absent id ends
 * binding with a NullPointerException that names it. So a binding object only exists when every
 * view was found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ScrollUpLayout;
import com.norvidor.xingye.R;

public final class ActivitySleeplightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLetmeSleepSl;

  /**
   * Held as a SlThreepartTitlebarBinding built from the layout_title_bar view, so the title bar's
   * children are reached through it.
   */
  @NonNull
  public final SlThreepartTitlebarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout llLightController;

  @NonNull
  public final LinearLayout llSleepHelp;

  @NonNull
  public final ScrollUpLayout plSun;

  @NonNull
  public final TextView tvIndexTips;

  @NonNull
  public final TextView tvSlHelp;

  /**
   * Typed as a plain View, so bind accepts any view class that carries the v_mask id.
   */
  @NonNull
  public final View vMask;

  private ActivitySleeplightBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLetmeSleepSl, @NonNull SlThreepartTitlebarBinding layoutTitleBar,
      @NonNull LinearLayout llLightController, @NonNull LinearLayout llSleepHelp,
      @NonNull ScrollUpLayout plSun, @NonNull TextView tvIndexTips, @NonNull TextView tvSlHelp,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.btnLetmeSleepSl = btnLetmeSleepSl;
    this.layoutTitleBar = layoutTitleBar;
    this.llLightController = llLightController;
    this.llSleepHelp = llSleepHelp;
    this.plSun = plSun;
    this.tvIndexTips = tvIndexTips;
    this.tvSlHelp = tvSlHelp;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleeplightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleeplightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleeplight, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here, so callers passing true must supply
      // one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleeplightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_letme_sleep_sl;
      // The typed lookups take their type from the generic return of findChildViewById. A view
      // with the right id but a different class fails here with ClassCastException, not with the
      // missing-view message.
      Button btnLetmeSleepSl = ViewBindings.findChildViewById(rootView, id);
      if (btnLetmeSleepSl == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The title bar is wrapped as soon as it is found; the later lookups still run only if this
      // returns.
      SlThreepartTitlebarBinding binding_layoutTitleBar = SlThreepartTitlebarBinding.bind(layoutTitleBar);

      id = R.id.ll_light_controller;
      LinearLayout llLightController = ViewBindings.findChildViewById(rootView, id);
      if (llLightController == null) {
        break missingId;
      }

      id = R.id.ll_sleep_help;
      LinearLayout llSleepHelp = ViewBindings.findChildViewById(rootView, id);
      if (llSleepHelp == null) {
        break missingId;
      }

      id = R.id.pl_sun;
      ScrollUpLayout plSun = ViewBindings.findChildViewById(rootView, id);
      if (plSun == null) {
        break missingId;
      }

      id = R.id.tv_index_tips;
      TextView tvIndexTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTips == null) {
        break missingId;
      }

      id = R.id.tv_sl_help;
      TextView tvSlHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSlHelp == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a RelativeLayout.
      return new ActivitySleeplightBinding((RelativeLayout) rootView, btnLetmeSleepSl,
          binding_layoutTitleBar, llLightController, llSleepHelp, plSun, tvIndexTips, tvSlHelp,
          vMask);
    }
    // id holds the last value assigned before the break. For example, a missing tv_sl_help leaves
    // R.id.tv_sl_help here, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
