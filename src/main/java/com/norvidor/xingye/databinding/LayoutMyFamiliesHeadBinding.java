/*
 * Binds the my families head layout, a RelativeLayout with a button, an image and a text view, to
 * typed fields. The inflate methods inflate the layout and hand the root to bind. bind finds the
 * three children by id in order and throws naming the first missing one; otherwise it returns a
 * holder of those references.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LayoutMyFamiliesHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLook;

  @NonNull
  public final ImageView ivInvitedTips;

  @NonNull
  public final TextView tvInvitedTips;

  private LayoutMyFamiliesHeadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLook,
      @NonNull ImageView ivInvitedTips, @NonNull TextView tvInvitedTips) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.ivInvitedTips = ivInvitedTips;
    this.tvInvitedTips = tvInvitedTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFamiliesHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFamiliesHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. Attaching happens below
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_families_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFamiliesHeadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // If btn_look is found but iv_invited_tips is not, the break leaves id at
    // R.id.iv_invited_tips, and tv_invited_tips is never searched.
    missingId: {
      id = R.id.btn_look;
      Button btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.iv_invited_tips;
      ImageView ivInvitedTips = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitedTips == null) {
        break missingId;
      }

      id = R.id.tv_invited_tips;
      TextView tvInvitedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutMyFamiliesHeadBinding((RelativeLayout) rootView, btnLook, ivInvitedTips,
          tvInvitedTips);
    }
    // id is the first unfound view's id, converted to its resource name so the exception message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
