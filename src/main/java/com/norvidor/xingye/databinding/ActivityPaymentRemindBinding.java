/*
 * Binds the activity_payment_remind layout, whose root is a ConstraintLayout, to a Button, an
 * ImageView and a TextView held in final fields. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks the three views up in order and builds the binding only if
 * all of them exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityPaymentRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivPayPrompt;

  @NonNull
  public final TextView tvPaymentDetail;

  /**
   * Only bind calls this, after it has checked every argument against null.
   */
  private ActivityPaymentRemindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivPayPrompt, @NonNull TextView tvPaymentDetail) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivPayPrompt = ivPayPrompt;
    this.tvPaymentDetail = tvPaymentDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The explicit
    // addView below attaches the root when asked to, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRemindBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // If btn_ok is missing, the block exits at once with id equal to R.id.btn_ok, and the other
    // two ids are never searched.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_pay_prompt;
      ImageView ivPayPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPayPrompt == null) {
        break missingId;
      }

      id = R.id.tv_payment_detail;
      TextView tvPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetail == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. This cast runs only after all three lookups have
      // succeeded.
      return new ActivityPaymentRemindBinding((ConstraintLayout) rootView, btnOk, ivPayPrompt,
          tvPaymentDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
