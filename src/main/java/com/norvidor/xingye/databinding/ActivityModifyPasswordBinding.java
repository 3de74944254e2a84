/*
 * Binds the password change layout, a LinearLayout root holding a LinearLayout, a TextView, three
 * SecurityEditText fields and three ImageViews, to typed fields. Callers inflate through either
 * inflate overload or pass an existing root to bind, and all paths end in bind. bind resolves the
 * eight children in the same order as the fields. It builds the binding only when all eight exist
 * and otherwise throws naming the first missing ID.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is separate from llPassword, which is a LinearLayout child found by
   * ID, since the lookup searches below the root and not the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView passwordChangeSure;

  /**
   * The three SecurityEditText fields are typed as that class, so each matching view in the layout
   * must be one, or the lookup's cast fails.
   */
  @NonNull
  public final SecurityEditText passwordNew;

  @NonNull
  public final SecurityEditText passwordNewAgain;

  @NonNull
  public final ImageView passwordNewClear;

  @NonNull
  public final ImageView passwordNewClearAgain;

  @NonNull
  public final SecurityEditText passwordOld;

  @NonNull
  public final ImageView passwordOldClear;

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPassword, @NonNull TextView passwordChangeSure,
      @NonNull SecurityEditText passwordNew, @NonNull SecurityEditText passwordNewAgain,
      @NonNull ImageView passwordNewClear, @NonNull ImageView passwordNewClearAgain,
      @NonNull SecurityEditText passwordOld, @NonNull ImageView passwordOldClear) {
    this.rootView = rootView;
    this.llPassword = llPassword;
    this.passwordChangeSure = passwordChangeSure;
    this.passwordNew = passwordNew;
    this.passwordNewAgain = passwordNewAgain;
    this.passwordNewClear = passwordNewClear;
    this.passwordNewClearAgain = passwordNewClearAgain;
    this.passwordOld = passwordOld;
    this.passwordOldClear = passwordOldClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. The root is attached before bind, so it
   * stays attached even if bind then throws.
   */
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, which is alphabetical by ID. If password_old is missing, the
    // first six succeed, the seventh breaks, and id still holds R.id.password_old.
    missingId: {
      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.password_change_sure;
      TextView passwordChangeSure = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeSure == null) {
        break missingId;
      }

      id = R.id.password_new;
      SecurityEditText passwordNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordNew == null) {
        break missingId;
      }

      id = R.id.password_new_again;
      SecurityEditText passwordNewAgain = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewAgain == null) {
        break missingId;
      }

      id = R.id.password_new_clear;
      ImageView passwordNewClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewClear == null) {
        break missingId;
      }

      id = R.id.password_new_clear_again;
      ImageView passwordNewClearAgain = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewClearAgain == null) {
        break missingId;
      }

      id = R.id.password_old;
      SecurityEditText passwordOld = ViewBindings.findChildViewById(rootView, id);
      if (passwordOld == null) {
        break missingId;
      }

      id = R.id.password_old_clear;
      ImageView passwordOldClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldClear == null) {
        break missingId;
      }

      // Constructed only here, after all eight lookups have returned non-null views. The root cast
      // comes last, so a non-LinearLayout root fails with ClassCastException.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, llPassword,
          passwordChangeSure, passwordNew, passwordNewAgain, passwordNewClear,
          passwordNewClearAgain, passwordOld, passwordOldClear);
    }
    // Only a break reaches this line. The message is the fixed prefix plus a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
