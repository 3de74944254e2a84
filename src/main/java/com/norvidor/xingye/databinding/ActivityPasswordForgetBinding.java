/*
 * Binds the activity_password_forget layout, whose root is a LinearLayout, to eight typed child
 * views. These are two EditTexts, a SecurityEditText, an ImageView, a CheckBox, two TextViews and
 * a RelativeLayout. Instances are made only by bind, which is reached directly or through either
 * inflate overload. bind checks every view before calling the private constructor, so no field is
 * left null. A missing view stops the lookup at that view and raises a NullPointerException
 * carrying its resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivityPasswordForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText forgetCode;

  @NonNull
  public final TextView forgetCodeGet;

  /**
   * The view under forget_edit_password must be a SecurityEditText or a subclass of it. Otherwise
   * the lookup in bind fails with ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final SecurityEditText forgetEditPassword;

  @NonNull
  public final EditText forgetMobileno;

  @NonNull
  public final ImageView forgetMobilenoClear;

  @NonNull
  public final CheckBox forgetPasswordVisible;

  @NonNull
  public final TextView forgetResetPassword;

  @NonNull
  public final RelativeLayout rlPassword;

  /**
   * Stores references that bind has already checked. The parameter order matches the argument
   * order in bind, so both must change together when a view is added or removed.
   */
  private ActivityPasswordForgetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText forgetCode, @NonNull TextView forgetCodeGet,
      @NonNull SecurityEditText forgetEditPassword, @NonNull EditText forgetMobileno,
      @NonNull ImageView forgetMobilenoClear, @NonNull CheckBox forgetPasswordVisible,
      @NonNull TextView forgetResetPassword, @NonNull RelativeLayout rlPassword) {
    this.rootView = rootView;
    this.forgetCode = forgetCode;
    this.forgetCodeGet = forgetCodeGet;
    this.forgetEditPassword = forgetEditPassword;
    this.forgetMobileno = forgetMobileno;
    this.forgetMobilenoClear = forgetMobilenoClear;
    this.forgetPasswordVisible = forgetPasswordVisible;
    this.forgetResetPassword = forgetResetPassword;
    this.rlPassword = rlPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element have no container to
   * resolve against.
   */
  @NonNull
  public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password_forget, parent, false);
    if (attachToParent) {
      // The root is inflated with attachToRoot false and added here, so it is attached exactly
      // once. parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // Checks run in field order. If forget_mobileno and rl_password were both absent, only
    // forget_mobileno would be reported, because the block exits at the first null.
    missingId: {
      id = R.id.forget_code;
      EditText forgetCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode == null) {
        break missingId;
      }

      id = R.id.forget_code_get;
      TextView forgetCodeGet = ViewBindings.findChildViewById(rootView, id);
      if (forgetCodeGet == null) {
        break missingId;
      }

      id = R.id.forget_edit_password;
      SecurityEditText forgetEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetEditPassword == null) {
        break missingId;
      }

      id = R.id.forget_mobileno;
      EditText forgetMobileno = ViewBindings.findChildViewById(rootView, id);
      if (forgetMobileno == null) {
        break missingId;
      }

      id = R.id.forget_mobileno_clear;
      ImageView forgetMobilenoClear = ViewBindings.findChildViewById(rootView, id);
      if (forgetMobilenoClear == null) {
        break missingId;
      }

      id = R.id.forget_password_visible;
      CheckBox forgetPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordVisible == null) {
        break missingId;
      }

      id = R.id.forget_reset_password;
      TextView forgetResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetResetPassword == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      // The LinearLayout cast must match the actual root type. A root of another class fails here
      // even though every child was found.
      return new ActivityPasswordForgetBinding((LinearLayout) rootView, forgetCode, forgetCodeGet,
          forgetEditPassword, forgetMobileno, forgetMobilenoClear, forgetPasswordVisible,
          forgetResetPassword, rlPassword);
    }
    // The message names the id that caused the break, in package:type/entry form. For example, it
    // names forget_code when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
