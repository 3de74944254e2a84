/*
 * Binds the views of the dialog_payment_manual layout to typed public fields, three of them of
 * type SecurityEditText. Both inflate methods end in bind, which may also be given an existing
 * root. bind searches for each required child in declaration order and throws a
 * NullPointerException naming the first id it cannot find. The private constructor only runs after
 * every lookup has succeeded, so each field of a returned instance is non-null and belongs to the
 * given tree.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class DialogPaymentManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three SecurityEditText fields are found by id like any other view. A view with one of
   * those ids but of a different class fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final SecurityEditText editCvv2Dialog;

  @NonNull
  public final SecurityEditText editPassword;

  @NonNull
  public final SecurityEditText editVerifyCodeDialog;

  @NonNull
  public final LinearLayout paymentManualRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textConfirmPayment;

  @NonNull
  public final TextView textGetVerifyCode;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final LinearLayout viewConfirmPayment;

  @NonNull
  public final RelativeLayout viewCvv2Area;

  /**
   * Private, so callers must go through bind and get its checks. Arguments are positional and must
   * line up with the order used in bind's final call.
   */
  private DialogPaymentManualBinding(@NonNull LinearLayout rootView,
      @NonNull SecurityEditText editCvv2Dialog, @NonNull SecurityEditText editPassword,
      @NonNull SecurityEditText editVerifyCodeDialog, @NonNull LinearLayout paymentManualRoot,
      @NonNull ProgressBar progressBar, @NonNull TextView textConfirmPayment,
      @NonNull TextView textGetVerifyCode, @NonNull ImageView viewClose,
      @NonNull LinearLayout viewConfirmPayment, @NonNull RelativeLayout viewCvv2Area) {
    this.rootView = rootView;
    this.editCvv2Dialog = editCvv2Dialog;
    this.editPassword = editPassword;
    this.editVerifyCodeDialog = editVerifyCodeDialog;
    this.paymentManualRoot = paymentManualRoot;
    this.progressBar = progressBar;
    this.textConfirmPayment = textConfirmPayment;
    this.textGetVerifyCode = textGetVerifyCode;
    this.viewClose = viewClose;
    this.viewConfirmPayment = viewConfirmPayment;
    this.viewCvv2Area = viewCvv2Area;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree that the caller must add to a container via getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params chosen by the inflater. Attaching happens
    // explicitly afterwards, and asking to attach with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_payment_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentManualBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after any break, it names the view that was
    // missing.
    missingId: {
      id = R.id.edit_cvv2_dialog;
      SecurityEditText editCvv2Dialog = ViewBindings.findChildViewById(rootView, id);
      if (editCvv2Dialog == null) {
        break missingId;
      }

      id = R.id.edit_password;
      SecurityEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_verify_code_dialog;
      SecurityEditText editVerifyCodeDialog = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCodeDialog == null) {
        break missingId;
      }

      // Here the root is cast only after the three edit fields were found, so a missing edit field
      // is reported before a wrongly typed root is. paymentManualRoot and rootView end up as the
      // same LinearLayout.
      LinearLayout paymentManualRoot = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_confirm_payment;
      TextView textConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmPayment == null) {
        break missingId;
      }

      id = R.id.text_get_verify_code;
      TextView textGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (textGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_confirm_payment;
      LinearLayout viewConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPayment == null) {
        break missingId;
      }

      id = R.id.view_cvv2_area;
      RelativeLayout viewCvv2Area = ViewBindings.findChildViewById(rootView, id);
      if (viewCvv2Area == null) {
        break missingId;
      }

      // Reached only when all nine child lookups produced non-null views.
      return new DialogPaymentManualBinding((LinearLayout) rootView, editCvv2Dialog, editPassword,
          editVerifyCodeDialog, paymentManualRoot, progressBar, textConfirmPayment,
          textGetVerifyCode, viewClose, viewConfirmPayment, viewCvv2Area);
    }
    // Example: if edit_password is absent, the search stops there, id holds R.id.edit_password,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
