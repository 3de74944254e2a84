/*
 * Wraps the inflated share-item layout: a LinearLayout root with a required ImageView and
 * TextView. bind looks the two up in turn and builds the binding only if both are found. Otherwise
 * it names the first missing one in a NullPointerException.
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

/**
 * Binding for layout_share_item, the shared health item included in layout_family_circle_list_item2.
 */
public final class LayoutShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHealthIcon;

  @NonNull
  public final TextView tvHealthDesc;

  private LayoutShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHealthIcon, @NonNull TextView tvHealthDesc) {
    this.rootView = rootView;
    this.ivHealthIcon = ivHealthIcon;
    this.tvHealthDesc = tvHealthDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives the same tree as attaching, provided
    // parent is not null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ImageView is checked first, then the TextView: if both are missing, the message names
      // only iv_health_icon.
      id = R.id.iv_health_icon;
      ImageView ivHealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthIcon == null) {
        break missingId;
      }

      id = R.id.tv_health_desc;
      TextView tvHealthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDesc == null) {
        break missingId;
      }

      // Reached only with both views found, so the @NonNull fields hold.
      return new LayoutShareItemBinding((LinearLayout) rootView, ivHealthIcon, tvHealthDesc);
    }
    // Example: a layout without tv_health_desc passes the first check, breaks at the second, and
    // the message names tv_health_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
