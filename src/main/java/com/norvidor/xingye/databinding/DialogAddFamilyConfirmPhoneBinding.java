/*
 * Wraps the dialog_add_family_confirm_phone layout and exposes its LinearLayout root, cancel and
 * confirm Buttons and two TextViews as final fields. Both inflate overloads end in bind. bind
 * resolves the four children by id in a fixed order and throws on the first one that is absent, so
 * every field of a returned binding is non-null.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogAddFamilyConfirmPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  private DialogAddFamilyConfirmPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvPhone,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFamilyConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached anywhere, and the caller must add getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFamilyConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_family_confirm_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFamilyConfirmPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below rootView, so an id carried by the root
      // itself would not be matched here.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type fails here
      // with ClassCastException, even after all four lookups have succeeded.
      return new DialogAddFamilyConfirmPhoneBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvPhone, tvTips);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
