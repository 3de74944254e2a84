/*
 * Binds the activity_pay_success layout, rooted in a LinearLayout, to a TextView and to a nested
 * CommonTitlebarBinding for the titlebar view. bind finds the titlebar container as a plain View
 * and hands it to CommonTitlebarBinding.bind. The outer binding is built only after that nested
 * bind returns.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payMoney;

  /**
   * Holds a nested binding rather than a view, so the titlebar's own views are reached through
   * this object's fields.
   */
  @NonNull
  public final CommonTitlebarBinding titlebar;

  private ActivityPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView payMoney,
      @NonNull CommonTitlebarBinding titlebar) {
    this.rootView = rootView;
    this.payMoney = payMoney;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Looked up as a plain View, because its children are resolved by the nested binding rather
      // than here.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // No null check follows this call, so any exception thrown by the nested bind propagates as
      // it is, instead of producing this class's missing-id message.
      CommonTitlebarBinding binding_titlebar = CommonTitlebarBinding.bind(titlebar);

      return new ActivityPaySuccessBinding((LinearLayout) rootView, payMoney, binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
