/*
 * Binds the dialog_family_upgrade_confirm_relation layout, exposing cancel and confirm Buttons and
 * a tips text view under a LinearLayout root. inflate creates the tree and bind verifies three IDs
 * in order. bind builds the binding only when all are present and throws on the first one missing.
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

public final class DialogFamilyUpgradeConfirmRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the view with btn_cancel in this layout must be a Button or subclass;
   * the assignment in bind enforces this at runtime.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvConfirmTips;

  private DialogFamilyUpgradeConfirmRelationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvConfirmTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvConfirmTips = tvConfirmTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyUpgradeConfirmRelationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyUpgradeConfirmRelationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards means the root is added at most once. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_family_upgrade_confirm_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyUpgradeConfirmRelationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // Reached only if both buttons were found. If tv_confirm_tips is then absent, id already
      // holds it, so the message names this view.
      id = R.id.tv_confirm_tips;
      TextView tvConfirmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTips == null) {
        break missingId;
      }

      return new DialogFamilyUpgradeConfirmRelationBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, tvConfirmTips);
    }
    // The message carries the full resource name, for example ending in id/btn_confirm when only
    // the confirm button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
