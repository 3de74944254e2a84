/*
 * Binds R.layout.layout_family_invited_list_item: the root RelativeLayout, a Button, an
 * ImageCircleView and two TextViews. Callers obtain an instance from either inflate overload,
 * which inflate the layout and then call bind, or from bind directly on an existing tree. bind
 * resolves each id in field order and returns a binding only when all four children are found;
 * otherwise it throws a NullPointerException.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class LayoutFamilyInvitedListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLook;

  /**
   * Declared as ImageCircleView, so the view under R.id.iv_avatar must be of that class or a
   * subclass; another type fails with ClassCastException during bind.
   */
  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final TextView tvInvitedName;

  @NonNull
  public final TextView tvInvitedTips;

  private LayoutFamilyInvitedListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLook, @NonNull ImageCircleView ivAvatar, @NonNull TextView tvInvitedName,
      @NonNull TextView tvInvitedTips) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.ivAvatar = ivAvatar;
    this.tvInvitedName = tvInvitedName;
    this.tvInvitedTips = tvInvitedTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyInvitedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyInvitedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attach is false, and bind needs that
    // root; attaching happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.layout_family_invited_list_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyInvitedListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_look;
      Button btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_invited_name;
      TextView tvInvitedName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedName == null) {
        break missingId;
      }

      id = R.id.tv_invited_tips;
      TextView tvInvitedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedTips == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after all four lookups succeed.
      return new LayoutFamilyInvitedListItemBinding((RelativeLayout) rootView, btnLook, ivAvatar,
          tvInvitedName, tvInvitedTips);
    }
    // Example: if btn_look is found but iv_avatar is not, id holds R.id.iv_avatar, and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
