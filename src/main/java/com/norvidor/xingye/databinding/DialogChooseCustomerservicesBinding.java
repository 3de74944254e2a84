/*
 * Binds the dialog_choose_customerservices layout, which has a RelativeLayout root and three
 * required children: an ImageView, a LinearLayout and a TextView. Callers inflate through one of
 * the overloads or pass an existing root to bind. bind finds the children in order and builds the
 * binding only when all three exist; otherwise it throws and names the first one missing.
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

public final class DialogChooseCustomerservicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Held as a LinearLayout, so any children it contains are not bound here and must be reached
   * through this container.
   */
  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final TextView tvJbtcs;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private DialogChooseCustomerservicesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layoutService, @NonNull TextView tvJbtcs) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutService = layoutService;
    this.tvJbtcs = tvJbtcs;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCustomerservicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCustomerservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built, and attach stays false so the layout
    // root is returned. addView attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_choose_customerservices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCustomerservicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order is iv_arrow, layout_service, tv_jbtcs. If both layout_service and tv_jbtcs were
      // missing, only layout_service would be reported, because the block stops at the first
      // failure.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_service;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.tv_jbtcs;
      TextView tvJbtcs = ViewBindings.findChildViewById(rootView, id);
      if (tvJbtcs == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogChooseCustomerservicesBinding((RelativeLayout) rootView, ivArrow,
          layoutService, tvJbtcs);
    }
    // Only a break gets here, with id holding the child that was not found. The message uses its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
