/*
 * Binds the dialog_smzp_payment_details layout and exposes its LinearLayout root, close icon,
 * payment mode row and texts, info and amount texts, and confirm-payment row as typed fields. The
 * root is exposed twice, through getRoot and as paymentDetailsRoot, and both hold the same view.
 * inflate creates the tree and bind checks nine children in a fixed order, throwing on the first
 * absent one. A caller therefore gets either every field non-null or no binding at all.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogSmzpPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentDetailsRoot;

  @NonNull
  public final TextView textConfirmPayment;

  @NonNull
  public final TextView textPaymentAmountContent;

  @NonNull
  public final TextView textPaymentInfo;

  @NonNull
  public final TextView textPaymentInfoContent;

  @NonNull
  public final TextView textPaymentMode;

  @NonNull
  public final TextView textPaymentModeContent;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final LinearLayout viewConfirmPayment;

  @NonNull
  public final RelativeLayout viewPaymentMode;

  private DialogSmzpPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentDetailsRoot, @NonNull TextView textConfirmPayment,
      @NonNull TextView textPaymentAmountContent, @NonNull TextView textPaymentInfo,
      @NonNull TextView textPaymentInfoContent, @NonNull TextView textPaymentMode,
      @NonNull TextView textPaymentModeContent, @NonNull ImageView viewClose,
      @NonNull LinearLayout viewConfirmPayment, @NonNull RelativeLayout viewPaymentMode) {
    this.rootView = rootView;
    this.paymentDetailsRoot = paymentDetailsRoot;
    this.textConfirmPayment = textConfirmPayment;
    this.textPaymentAmountContent = textPaymentAmountContent;
    this.textPaymentInfo = textPaymentInfo;
    this.textPaymentInfoContent = textPaymentInfoContent;
    this.textPaymentMode = textPaymentMode;
    this.textPaymentModeContent = textPaymentModeContent;
    this.viewClose = viewClose;
    this.viewConfirmPayment = viewConfirmPayment;
    this.viewPaymentMode = viewPaymentMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmzpPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmzpPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than the parent, and
    // bind needs that root. The addView below does the attaching, and a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.dialog_smzp_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmzpPaymentDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    LinearLayout paymentDetailsRoot = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any child is searched.
    int id;
    // The nine lookups run in the order the fields are declared. For example, when view_close is
    // absent, the six text views are found, id is left at R.id.view_close, and the two layout rows
    // after it are never searched.
    missingId: {
      id = R.id.text_confirm_payment;
      TextView textConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmPayment == null) {
        break missingId;
      }

      id = R.id.text_payment_amount_content;
      TextView textPaymentAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentAmountContent == null) {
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

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_confirm_payment;
      // findChildViewById is generic, so the variable decides the result type. A view with this id
      // that is not a LinearLayout throws ClassCastException at this assignment instead of being
      // reported as missing.
      LinearLayout viewConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPayment == null) {
        break missingId;
      }

      id = R.id.view_payment_mode;
      RelativeLayout viewPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMode == null) {
        break missingId;
      }

      return new DialogSmzpPaymentDetailsBinding((LinearLayout) rootView, paymentDetailsRoot,
          textConfirmPayment, textPaymentAmountContent, textPaymentInfo, textPaymentInfoContent,
          textPaymentMode, textPaymentModeContent, viewClose, viewConfirmPayment,
          viewPaymentMode);
    }
    // Reached only through a break, with id naming the first view not found; getResourceName
    // renders it as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
