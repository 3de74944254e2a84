/*
 * Binds the views of the family item layout, whose RelativeLayout root is also exposed as
 * layoutRoot. The three-argument inflate creates the layout detached, attaches it only on request,
 * and binds it; bind checks four children by id and throws, naming the first one it cannot find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class LayoutMeasureFamilyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCircleView ivFamilyAvatar;

  @NonNull
  public final ImageCircleView ivFamilyAvatarBg;

  @NonNull
  public final TextView ivRedDot;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvFamilyCall;

  /**
   * Receives the root twice, as rootView and as layoutRoot, so both fields point to the same view.
   */
  private LayoutMeasureFamilyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageCircleView ivFamilyAvatar, @NonNull ImageCircleView ivFamilyAvatarBg,
      @NonNull TextView ivRedDot, @NonNull RelativeLayout layoutRoot,
      @NonNull TextView tvFamilyCall) {
    this.rootView = rootView;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivFamilyAvatarBg = ivFamilyAvatarBg;
    this.ivRedDot = ivRedDot;
    this.layoutRoot = layoutRoot;
    this.tvFamilyCall = tvFamilyCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureFamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureFamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_measure_family_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureFamilyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view to report.
    int id;
    missingId: {
      // Checks run avatar, avatar background, red dot, then call text, and the first null ends the
      // search with id still set to that view.
      id = R.id.iv_family_avatar;
      ImageCircleView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_family_avatar_bg;
      ImageCircleView ivFamilyAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      TextView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast directly, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      return new LayoutMeasureFamilyItemBinding((RelativeLayout) rootView, ivFamilyAvatar,
          ivFamilyAvatarBg, ivRedDot, layoutRoot, tvFamilyCall);
    }
    // Only reached through break, with id naming the missing child for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
