/*
 * Binds the layout dialog_share_platform_item, a LinearLayout root holding an ImageView and a
 * TextView, to a class with one final field per view. Each inflate overload creates a fresh tree
 * and hands it to bind, so every call yields a new root. bind checks iv_plat_logo before
 * tv_plat_name and throws on the first one absent.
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

public final class DialogSharePlatformItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlatLogo;

  @NonNull
  public final TextView tvPlatName;

  /**
   * Reachable only from bind, which passes views it has already checked against null.
   */
  private DialogSharePlatformItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlatLogo, @NonNull TextView tvPlatName) {
    this.rootView = rootView;
    this.ivPlatLogo = ivPlatLogo;
    this.tvPlatName = tvPlatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePlatformItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePlatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_platform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePlatformItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_plat_logo;
      ImageView ivPlatLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatLogo == null) {
        break missingId;
      }

      id = R.id.tv_plat_name;
      TextView tvPlatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatName == null) {
        break missingId;
      }

      return new DialogSharePlatformItemBinding((LinearLayout) rootView, ivPlatLogo, tvPlatName);
    }
    // If both views are missing, only iv_plat_logo is reported, since its lookup comes first and
    // breaks out before tv_plat_name is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
