/*
 * Inflates or wraps home_integral_dialog and keeps its RelativeLayout root, two ImageViews, a
 * LinearLayout and a TextView. home_map_Listview and home_mapmarkerlist_root are the same R.id
 * constants that HomeCouponDialogBinding looks up, but each binding searches only the tree it was
 * given. bind checks the four ids in order and throws an exception naming the first one missing.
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

/**
 * The constructor is private, so every instance comes from bind with all four views found.
 */
public final class HomeIntegralDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeMapListview;

  @NonNull
  public final LinearLayout homeMapmarkerlistRoot;

  @NonNull
  public final ImageView integralClose;

  @NonNull
  public final TextView leaveForLook;

  private HomeIntegralDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeMapListview, @NonNull LinearLayout homeMapmarkerlistRoot,
      @NonNull ImageView integralClose, @NonNull TextView leaveForLook) {
    this.rootView = rootView;
    this.homeMapListview = homeMapListview;
    this.homeMapmarkerlistRoot = homeMapmarkerlistRoot;
    this.integralClose = integralClose;
    this.leaveForLook = leaveForLook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIntegralDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes produce no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIntegralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the dialog root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.home_integral_dialog, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIntegralDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if integral_close is missing, the first two lookups succeed, id holds
    // R.id.integral_close at the break, and leave_for_look is never searched.
    missingId: {
      id = R.id.home_map_Listview;
      ImageView homeMapListview = ViewBindings.findChildViewById(rootView, id);
      if (homeMapListview == null) {
        break missingId;
      }

      id = R.id.home_mapmarkerlist_root;
      LinearLayout homeMapmarkerlistRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeMapmarkerlistRoot == null) {
        break missingId;
      }

      id = R.id.integral_close;
      ImageView integralClose = ViewBindings.findChildViewById(rootView, id);
      if (integralClose == null) {
        break missingId;
      }

      id = R.id.leave_for_look;
      TextView leaveForLook = ViewBindings.findChildViewById(rootView, id);
      if (leaveForLook == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout. Any other type throws a
      // ClassCastException here.
      return new HomeIntegralDialogBinding((RelativeLayout) rootView, homeMapListview,
          homeMapmarkerlistRoot, integralClose, leaveForLook);
    }
    // id still holds the value from the failed step, and it is expanded into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
