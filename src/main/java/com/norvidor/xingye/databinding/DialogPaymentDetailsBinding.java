/*
 * Binds the views of the dialog_payment_details layout to seventeen typed public fields plus the
 * private root. The two inflate methods feed into bind, which may also be called directly on an
 * existing root. bind looks up each required child in a fixed order and stops at the first one
 * that is absent, reporting its resource name in a NullPointerException. The private constructor
 * only runs once every lookup has succeeded, so each field of a returned instance is non-null and
 * refers to a view inside the given root.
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

import com.norvidor.xingye.R;

public final class DialogPaymentDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentDetailsRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textConfirmPayment;

  @NonNull
  public final TextView textPaymentAmount;

  @NonNull
  public final TextView textPaymentAmountContent;

  @NonNull
  public final TextView textPaymentCardCash;

  @NonNull
  public final TextView textPaymentCash;

  @NonNull
  public final TextView textPaymentInfo;

  @NonNull
  public final TextView textPaymentInfoContent;

  @NonNull
  public final TextView textPaymentMode;

  @NonNull
  public final TextView textPaymentModeContent;

  @NonNull
  public final TextView tvPaymentCardCash;

  @NonNull
  public final TextView tvPaymentNeedCash;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final LinearLayout viewConfirmPayment;

  @NonNull
  public final RelativeLayout viewPaymentMode;

  @NonNull
  public final TextView viewUsePassword;

  /**
   * Private, so instances only come from bind after all of its checks have passed. The argument
   * order must match the order used at the end of bind.
   */
  private DialogPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentDetailsRoot, @NonNull ProgressBar progressBar,
      @NonNull TextView textConfirmPayment, @NonNull TextView textPaymentAmount,
      @NonNull TextView textPaymentAmountContent, @NonNull TextView textPaymentCardCash,
      @NonNull TextView textPaymentCash, @NonNull TextView textPaymentInfo,
      @NonNull TextView textPaymentInfoContent, @NonNull TextView textPaymentMode,
      @NonNull TextView textPaymentModeContent, @NonNull TextView tvPaymentCardCash,
      @NonNull TextView tvPaymentNeedCash, @NonNull ImageView viewClose,
      @NonNull LinearLayout viewConfirmPayment, @NonNull RelativeLayout viewPaymentMode,
      @NonNull TextView viewUsePassword) {
    this.rootView = rootView;
    this.paymentDetailsRoot = paymentDetailsRoot;
    this.progressBar = progressBar;
    this.textConfirmPayment = textConfirmPayment;
    this.textPaymentAmount = textPaymentAmount;
    this.textPaymentAmountContent = textPaymentAmountContent;
    this.textPaymentCardCash = textPaymentCardCash;
    this.textPaymentCash = textPaymentCash;
    this.textPaymentInfo = textPaymentInfo;
    this.textPaymentInfoContent = textPaymentInfoContent;
    this.textPaymentMode = textPaymentMode;
    this.textPaymentModeContent = textPaymentModeContent;
    this.tvPaymentCardCash = tvPaymentCardCash;
    this.tvPaymentNeedCash = tvPaymentNeedCash;
    this.viewClose = viewClose;
    this.viewConfirmPayment = viewConfirmPayment;
    this.viewPaymentMode = viewPaymentMode;
    this.viewUsePassword = viewUsePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; the caller is responsible for placing getRoot() into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets the inflater use the
    // parent for layout params. Attaching is done separately below so bind always receives the
    // inflated layout's own root. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any break skips the constructor call and
    // falls through to the exception below.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id can be reported. paymentDetailsRoot is therefore
      // the same object as rootView.
      LinearLayout paymentDetailsRoot = (LinearLayout) rootView;

      // Lookups run in this fixed order and stop at the first failure, so later views are never
      // checked when an earlier one is missing.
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

      id = R.id.text_payment_amount;
      TextView textPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentAmount == null) {
        break missingId;
      }

      id = R.id.text_payment_amount_content;
      TextView textPaymentAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentAmountContent == null) {
        break missingId;
      }

      id = R.id.text_payment_card_cash;
      TextView textPaymentCardCash = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentCardCash == null) {
        break missingId;
      }

      id = R.id.text_payment_cash;
      TextView textPaymentCash = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentCash == null) {
        break missingId;
      }

      id = R.id.text_payment_info;
      TextView textPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentInfo == null) {
        break missingId;
      }

      id = R.id.text_payment_info_content;
      TextView textPaymentInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentInfoContent == null) {
        break missingId;
      }

      id = R.id.text_payment_mode;
      TextView textPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMode == null) {
        break missingId;
      }

      id = R.id.text_payment_mode_content;
      TextView textPaymentModeContent = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentModeContent == null) {
        break missingId;
      }

      id = R.id.tv_payment_card_cash;
      TextView tvPaymentCardCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardCash == null) {
        break missingId;
      }

      id = R.id.tv_payment_need_cash;
      TextView tvPaymentNeedCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNeedCash == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_confirm_payment;
      // The generic return of findChildViewById is cast at this assignment, so a view with this id
      // that is not a LinearLayout throws ClassCastException rather than reaching the null check.
      // The same applies to the RelativeLayout below and every other typed lookup.
      LinearLayout viewConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPayment == null) {
        break missingId;
      }

      id = R.id.view_payment_mode;
      RelativeLayout viewPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMode == null) {
        break missingId;
      }

      id = R.id.view_use_password;
      TextView viewUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewUsePassword == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned non-null views.
      return new DialogPaymentDetailsBinding((LinearLayout) rootView, paymentDetailsRoot,
          progressBar, textConfirmPayment, textPaymentAmount, textPaymentAmountContent,
          textPaymentCardCash, textPaymentCash, textPaymentInfo, textPaymentInfoContent,
          textPaymentMode, textPaymentModeContent, tvPaymentCardCash, tvPaymentNeedCash, viewClose,
          viewConfirmPayment, viewPaymentMode, viewUsePassword);
    }
    // Example: a layout missing only view_use_password leaves id at R.id.view_use_password, and
    // the message ends with that id's package:id/view_use_password resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
