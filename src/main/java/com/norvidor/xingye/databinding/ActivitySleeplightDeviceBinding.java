/*
 * Binds the activity_sleeplight_device layout to ten required child views held in final fields,
 * including a ListView and a nested SlThreepartTitlebarBinding for the title bar. The
 * three-argument inflate builds the tree using the given parent for layout parameters, attaches it
 * if asked, and then calls bind. bind walks the ids in the same order as the fields. It either
 * returns a complete binding or throws a NullPointerException for the first absent id. No field
 * can be null once construction succeeds.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySleeplightDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final SlThreepartTitlebarBinding layoutTitlebar;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final RelativeLayout rlBuyDevice;

  @NonNull
  public final RelativeLayout rlRefreshScan;

  @NonNull
  public final RelativeLayout rlRefreshScaning;

  /**
   * Typed ListView in both the field and the lookup, so a view of another class under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ListView rvSlDeviceList;

  @NonNull
  public final TextView tvSlReason;

  @NonNull
  public final TextView tvTextRefresh;

  @NonNull
  public final TextView tvTipsNoDevice;

  private ActivitySleeplightDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTop, @NonNull SlThreepartTitlebarBinding layoutTitlebar,
      @NonNull LinearLayout llMiddle, @NonNull RelativeLayout rlBuyDevice,
      @NonNull RelativeLayout rlRefreshScan, @NonNull RelativeLayout rlRefreshScaning,
      @NonNull ListView rvSlDeviceList, @NonNull TextView tvSlReason,
      @NonNull TextView tvTextRefresh, @NonNull TextView tvTipsNoDevice) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutTitlebar = layoutTitlebar;
    this.llMiddle = llMiddle;
    this.rlBuyDevice = rlBuyDevice;
    this.rlRefreshScan = rlRefreshScan;
    this.rlRefreshScaning = rlRefreshScaning;
    this.rvSlDeviceList = rvSlDeviceList;
    this.tvSlReason = tvSlReason;
    this.tvTextRefresh = tvTextRefresh;
    this.tvTipsNoDevice = tvTipsNoDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleeplightDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleeplightDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up the parent's layout
    // parameters, while this method keeps control of attachment.
    View root = inflater.inflate(R.layout.activity_sleeplight_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleeplightDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_top;
      // Each lookup is a search under rootView that yields null for an absent id, so a missing
      // view ends at the break below instead of throwing at once.
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // Only reached when layout_titlebar exists, so the nested binding is never built from null.
      SlThreepartTitlebarBinding binding_layoutTitlebar = SlThreepartTitlebarBinding.bind(layoutTitlebar);

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.rl_buy_device;
      RelativeLayout rlBuyDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyDevice == null) {
        break missingId;
      }

      id = R.id.rl_refresh_scan;
      RelativeLayout rlRefreshScan = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshScan == null) {
        break missingId;
      }

      // rl_refresh_scan and rl_refresh_scaning are distinct ids looked up separately, and both
      // must be present.
      id = R.id.rl_refresh_scaning;
      RelativeLayout rlRefreshScaning = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshScaning == null) {
        break missingId;
      }

      id = R.id.rv_sl_device_list;
      ListView rvSlDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvSlDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_sl_reason;
      TextView tvSlReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSlReason == null) {
        break missingId;
      }

      id = R.id.tv_text_refresh;
      TextView tvTextRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tips_no_device;
      TextView tvTipsNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNoDevice == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point; the cast then requires the outermost layout
      // element to be a RelativeLayout.
      return new ActivitySleeplightDeviceBinding((RelativeLayout) rootView, ivTop,
          binding_layoutTitlebar, llMiddle, rlBuyDevice, rlRefreshScan, rlRefreshScaning,
          rvSlDeviceList, tvSlReason, tvTextRefresh, tvTipsNoDevice);
    }
    // For example, a layout lacking only tv_tips_no_device passes nine checks and leaves id equal
    // to R.id.tv_tips_no_device, so that resource's name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
