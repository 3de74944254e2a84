/*
 * Gives typed access to the activity_sleeplight_device_match layout. inflate creates the view
 * tree, and bind looks up each required child by id and passes them all to the private
 * constructor. Callers reach the tree through getRoot and single widgets through the public final
 * fields. A missing child stops binding with a NullPointerException that names that id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySleeplightDeviceMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnMactchBluetooth;

  @NonNull
  public final ImageView ivTop;

  /**
   * Holds a nested binding for an included layout, not a plain view. bind builds it from the view
   * found under layout_titlebar.
   */
  @NonNull
  public final SlThreepartTitlebarBinding layoutTitlebar;

  @NonNull
  public final TextView tvConnectedSkip;

  private ActivitySleeplightDeviceMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnMactchBluetooth, @NonNull ImageView ivTop,
      @NonNull SlThreepartTitlebarBinding layoutTitlebar, @NonNull TextView tvConnectedSkip) {
    this.rootView = rootView;
    this.btnMactchBluetooth = btnMactchBluetooth;
    this.ivTop = ivTop;
    this.layoutTitlebar = layoutTitlebar;
    this.tvConnectedSkip = tvConnectedSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleeplightDeviceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleeplightDeviceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind gets the layout's own root rather than parent, and
    // parent only supplies layout params. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sleeplight_device_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleeplightDeviceMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in declaration order and stop at the first null, so only the first missing id is
    // reported. For example, if both iv_top and tv_connected_skip are absent, the break happens at
    // iv_top and only iv_top is named.
    missingId: {
      id = R.id.btn_mactch_bluetooth;
      AppCompatButton btnMactchBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnMactchBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // The include's own child lookups run here, before tv_connected_skip is checked.
      SlThreepartTitlebarBinding binding_layoutTitlebar = SlThreepartTitlebarBinding.bind(layoutTitlebar);

      id = R.id.tv_connected_skip;
      TextView tvConnectedSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedSkip == null) {
        break missingId;
      }

      return new ActivitySleeplightDeviceMatchBinding((RelativeLayout) rootView, btnMactchBluetooth,
          ivTop, binding_layoutTitlebar, tvConnectedSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
