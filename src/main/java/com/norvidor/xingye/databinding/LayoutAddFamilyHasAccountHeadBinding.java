/*
 * Binds the layout_add_family_has_account_head layout, a RelativeLayout root with an ImageView, an
 * ImageCircleView and two TextViews, into a holder of final fields. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up each child by id in declaration order and
 * returns the holder only when all four are found. Otherwise it throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class LayoutAddFamilyHasAccountHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddfamilyBackground;

  /**
   * The view at iv_avatar must be an ImageCircleView or a subclass; the generic lookup result is
   * cast at the assignment in bind and throws ClassCastException otherwise.
   */
  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private LayoutAddFamilyHasAccountHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddfamilyBackground, @NonNull ImageCircleView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAddfamilyBackground = ivAddfamilyBackground;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFamilyHasAccountHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied, since the
    // inflater has no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFamilyHasAccountHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_family_has_account_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFamilyHasAccountHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first absent view: with iv_avatar and tv_phone both absent, id holds
    // R.id.iv_avatar at the break and only that name is reported.
    missingId: {
      id = R.id.iv_addfamily_background;
      ImageView ivAddfamilyBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAddfamilyBackground == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new LayoutAddFamilyHasAccountHeadBinding((RelativeLayout) rootView,
          ivAddfamilyBackground, ivAvatar, tvName, tvPhone);
    }
    // getResourceName gives the package:type/name form of the id for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
