/*
 * Binds the dialog_password_reset_success layout: a LinearLayout root with two required TextViews,
 * text_old_success and text_success. inflate builds the views and calls bind. bind looks up both
 * and returns the binding only if both are present.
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

public final class DialogPasswordResetSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOldSuccess;

  @NonNull
  public final TextView textSuccess;

  private DialogPasswordResetSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textOldSuccess, @NonNull TextView textSuccess) {
    this.rootView = rootView;
    this.textOldSuccess = textOldSuccess;
    this.textSuccess = textSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent. It is
    // added afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_password_reset_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordResetSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // text_old_success is checked first. If it is missing, id still holds its value at the break
    // and text_success is never searched, so the exception names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.text_old_success;
      TextView textOldSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textOldSuccess == null) {
        break missingId;
      }

      id = R.id.text_success;
      TextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogPasswordResetSuccessBinding((LinearLayout) rootView, textOldSuccess,
          textSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
