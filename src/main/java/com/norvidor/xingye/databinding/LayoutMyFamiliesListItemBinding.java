/*
 * Binds the my families list item layout to typed fields. These cover its avatar, phone call icon,
 * nickname and call labels, and the detail, message-call, upgrade and right-side containers.
 * Callers either inflate through inflate, which then calls bind, or pass an existing root to bind.
 * bind finds eight child views by id in a fixed order and throws with the resource name of the
 * first absent one. Otherwise it returns a holder whose final fields let callers reach the views
 * without repeated lookups.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class LayoutMyFamiliesListItemBinding implements ViewBinding {
  /**
   * Root of the item, exposed through getRoot; it must be a RelativeLayout, since bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final ImageView ivPhoneCall;

  @NonNull
  public final RelativeLayout layoutFamilyDetail;

  @NonNull
  public final LinearLayout layoutFamilyMsgCall;

  @NonNull
  public final LinearLayout layoutFamilyUpgrade;

  @NonNull
  public final FrameLayout layoutRight;

  @NonNull
  public final TextView tvFamilyCall;

  @NonNull
  public final TextView tvFamilyNickname;

  /**
   * Private, so bind is the only way to build an instance, and every field is known to be
   * non-null.
   */
  private LayoutMyFamiliesListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageCircleView ivAvatar, @NonNull ImageView ivPhoneCall,
      @NonNull RelativeLayout layoutFamilyDetail, @NonNull LinearLayout layoutFamilyMsgCall,
      @NonNull LinearLayout layoutFamilyUpgrade, @NonNull FrameLayout layoutRight,
      @NonNull TextView tvFamilyCall, @NonNull TextView tvFamilyNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPhoneCall = ivPhoneCall;
    this.layoutFamilyDetail = layoutFamilyDetail;
    this.layoutFamilyMsgCall = layoutFamilyMsgCall;
    this.layoutFamilyUpgrade = layoutFamilyUpgrade;
    this.layoutRight = layoutRight;
    this.tvFamilyCall = tvFamilyCall;
    this.tvFamilyNickname = tvFamilyNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFamiliesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFamiliesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent, when given, only shapes layout params. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_my_families_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFamiliesListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Example: if iv_avatar, iv_phone_call and layout_family_detail are found but
    // layout_family_msg_call is not, id is R.id.layout_family_msg_call at the break.
    // layout_family_upgrade and the later ids are then not searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_phone_call;
      ImageView ivPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCall == null) {
        break missingId;
      }

      id = R.id.layout_family_detail;
      RelativeLayout layoutFamilyDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyDetail == null) {
        break missingId;
      }

      id = R.id.layout_family_msg_call;
      LinearLayout layoutFamilyMsgCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyMsgCall == null) {
        break missingId;
      }

      id = R.id.layout_family_upgrade;
      LinearLayout layoutFamilyUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyUpgrade == null) {
        break missingId;
      }

      id = R.id.layout_right;
      FrameLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      id = R.id.tv_family_nickname;
      TextView tvFamilyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyNickname == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new LayoutMyFamiliesListItemBinding((RelativeLayout) rootView, ivAvatar, ivPhoneCall,
          layoutFamilyDetail, layoutFamilyMsgCall, layoutFamilyUpgrade, layoutRight, tvFamilyCall,
          tvFamilyNickname);
    }
    // getResourceName converts the int id back into its resource name. The thrown
    // NullPointerException carries that name, so the missing view is identified by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
