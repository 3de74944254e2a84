/*
 * Binds the payment-success layout, rooted in a LinearLayout, to typed fields for its
 * fingerprint-setting row and pay-result text. Both inflate methods end in bind, and a caller
 * holding an already inflated root can call bind directly; bind then fails fast on the first
 * required child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fingerprintSetting;

  @NonNull
  public final TextView textPayResult;

  private ActivityPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fingerprintSetting, @NonNull TextView textPayResult) {
    this.rootView = rootView;
    this.fingerprintSetting = fingerprintSetting;
    this.textPayResult = textPayResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachToRoot stays false, so the returned
    // view is the layout root rather than the parent; attaching by hand afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view just
    // sought; if text_pay_result is absent, for example, the message below names that id.
    missingId: {
      id = R.id.fingerprint_setting;
      RelativeLayout fingerprintSetting = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSetting == null) {
        break missingId;
      }

      id = R.id.text_pay_result;
      TextView textPayResult = ViewBindings.findChildViewById(rootView, id);
      if (textPayResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ActivityPaymentSuccessBinding((LinearLayout) rootView, fingerprintSetting,
          textPayResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
