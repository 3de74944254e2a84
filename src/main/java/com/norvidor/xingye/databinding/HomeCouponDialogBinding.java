/*
 * Inflates or wraps home_coupon_dialog and binds its RelativeLayout root to two ImageViews, one
 * LinearLayout and one Button. Both inflate overloads feed bind, which checks the four ids in
 * order and throws with the name of the first one not found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Instances come only from bind, so all four public views are non-null and fixed once built.
 */
public final class HomeCouponDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView couponClose;

  @NonNull
  public final ImageView homeMapListview;

  @NonNull
  public final LinearLayout homeMapmarkerlistRoot;

  @NonNull
  public final Button useCoupon;

  private HomeCouponDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView couponClose, @NonNull ImageView homeMapListview,
      @NonNull LinearLayout homeMapmarkerlistRoot, @NonNull Button useCoupon) {
    this.rootView = rootView;
    this.couponClose = couponClose;
    this.homeMapListview = homeMapListview;
    this.homeMapmarkerlistRoot = homeMapmarkerlistRoot;
    this.useCoupon = useCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and its layout_ attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the dialog's own root for bind to cast. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.home_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCouponDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if use_coupon is absent, the three earlier lookups succeed and id holds
    // R.id.use_coupon when the block breaks.
    missingId: {
      id = R.id.coupon_close;
      ImageView couponClose = ViewBindings.findChildViewById(rootView, id);
      if (couponClose == null) {
        break missingId;
      }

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

      id = R.id.use_coupon;
      Button useCoupon = ViewBindings.findChildViewById(rootView, id);
      if (useCoupon == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, otherwise a ClassCastException is
      // thrown here.
      return new HomeCouponDialogBinding((RelativeLayout) rootView, couponClose, homeMapListview,
          homeMapmarkerlistRoot, useCoupon);
    }
    // The stored id is resolved to its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
