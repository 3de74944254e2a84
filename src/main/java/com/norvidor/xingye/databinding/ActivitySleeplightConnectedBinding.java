/*
 * Binds the activity_sleeplight_connected layout, whose root is a LinearLayout, to four required
 * child views, one of them wrapped as a nested title bar binding. inflate creates the tree and
 * passes its root to bind. bind checks each id in turn and throws on the first one not found,
 * naming it by its resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySleeplightConnectedBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcDevice;

  @NonNull
  public final SlThreepartTitlebarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout llDisconnect;

  @NonNull
  public final TextView tvNoxSeriesno;

  private ActivitySleeplightConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcDevice, @NonNull SlThreepartTitlebarBinding layoutTitleBar,
      @NonNull LinearLayout llDisconnect, @NonNull TextView tvNoxSeriesno) {
    this.rootView = rootView;
    this.ivIcDevice = ivIcDevice;
    this.layoutTitleBar = layoutTitleBar;
    this.llDisconnect = llDisconnect;
    this.tvNoxSeriesno = tvNoxSeriesno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleeplightConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleeplightConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here, with a manual addView afterwards, means bind works the same whether or not the
    // root ends up attached.
    View root = inflater.inflate(R.layout.activity_sleeplight_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleeplightConnectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_ic_device;
      ImageView ivIcDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivIcDevice == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // A separate binding object gives typed access to the title bar's children without adding
      // their fields to this class.
      SlThreepartTitlebarBinding binding_layoutTitleBar = SlThreepartTitlebarBinding.bind(layoutTitleBar);

      id = R.id.ll_disconnect;
      LinearLayout llDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (llDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_nox_seriesno;
      TextView tvNoxSeriesno = ViewBindings.findChildViewById(rootView, id);
      if (tvNoxSeriesno == null) {
        break missingId;
      }

      // Reached only after all four views were found; a root that is not a LinearLayout fails this
      // cast.
      return new ActivitySleeplightConnectedBinding((LinearLayout) rootView, ivIcDevice,
          binding_layoutTitleBar, llDisconnect, tvNoxSeriesno);
    }
    // If only tv_nox_seriesno is absent, the first three lookups pass and id holds
    // R.id.tv_nox_seriesno when the block is left, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
