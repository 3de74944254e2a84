/*
 * Binds the claim-return-address layout. Its LinearLayout root must contain a confirm button,
 * three text inputs, a back image, a bar container and a title TextView. inflate builds the tree
 * from the layout resource and hands it to bind. bind resolves the seven children by id in
 * declaration order and constructs the instance only when every one is present. Otherwise it
 * throws a NullPointerException naming the first id it could not find. Because the fields are
 * final, the references stay bound to that single tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityClaimReturnAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The AppCompat types mean the layout must place these AppCompat widgets, or subclasses of them,
   * at the matching ids. A plain Button or EditText there would throw ClassCastException at
   * lookup.
   */
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText editAddress;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout layoutXyBar;

  @NonNull
  public final TextView tvXyTitle;

  private ActivityClaimReturnAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatEditText editAddress,
      @NonNull AppCompatEditText editName, @NonNull AppCompatEditText editPhone,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout layoutXyBar,
      @NonNull TextView tvXyTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editAddress = editAddress;
    this.editName = editName;
    this.editPhone = editPhone;
    this.ivBack = ivBack;
    this.layoutXyBar = layoutXyBar;
    this.tvXyTitle = tvXyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimReturnAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params, and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimReturnAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens through addView
    // below, so the returned root is the layout's own top view either way.
    View root = inflater.inflate(R.layout.activity_claim_return_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimReturnAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven checks run from btn_confirm to tv_xy_title. For example, if edit_name and
      // iv_back are both missing, only edit_name appears in the message.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_address;
      // Each lookup casts to its local's type. A wrong view class at edit_address throws
      // ClassCastException rather than the missing-view NullPointerException.
      AppCompatEditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_xy_bar;
      // layout_xy_bar must be a RelativeLayout or a subclass; only a missing view produces the
      // missing-id message.
      RelativeLayout layoutXyBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutXyBar == null) {
        break missingId;
      }

      id = R.id.tv_xy_title;
      TextView tvXyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXyTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the bound root to
      // be a LinearLayout.
      return new ActivityClaimReturnAddressBinding((LinearLayout) rootView, btnConfirm,
          editAddress, editName, editPhone, ivBack, layoutXyBar, tvXyTitle);
    }
    // getResourceName throws Resources.NotFoundException if the failed id cannot be resolved, in
    // which case that exception escapes instead of the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
