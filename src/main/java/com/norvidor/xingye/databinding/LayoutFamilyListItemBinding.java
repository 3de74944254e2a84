/*
 * Binds R.layout.layout_family_list_item, whose root must be a LinearLayout, to an
 * ImageCircleView, a RelativeLayout and a TextView found beneath it. The inflate overloads produce
 * the view tree and hand it to bind. bind resolves iv_avatar, layout_iv_avatar and tv_name in that
 * order and throws a NullPointerException if any is absent, so a returned binding never holds a
 * null field.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class LayoutFamilyListItemBinding implements ViewBinding {
  /**
   * Root is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final RelativeLayout layoutIvAvatar;

  @NonNull
  public final TextView tvName;

  private LayoutFamilyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCircleView ivAvatar, @NonNull RelativeLayout layoutIvAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutIvAvatar = layoutIvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the new root that bind needs; parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_family_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_iv_avatar;
      RelativeLayout layoutIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting to LinearLayout fails if the layout's root element changes type, even when all
      // three ids are present.
      return new LayoutFamilyListItemBinding((LinearLayout) rootView, ivAvatar, layoutIvAvatar,
          tvName);
    }
    // Example: with iv_avatar and layout_iv_avatar found but tv_name missing, id holds
    // R.id.tv_name, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
