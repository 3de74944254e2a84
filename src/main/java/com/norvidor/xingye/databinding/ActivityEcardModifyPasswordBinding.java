/*
 * Binds the activity_ecard_modify_password layout, rooted in a LinearLayout, to typed fields for
 * its three password inputs, their three clear images and a confirm text view. Inflate builds the
 * tree and calls bind, which checks seven child IDs in a fixed order and stops at the first null
 * to throw with its resource name. No lookup is made for rlPasswordParent; bind fills it with the
 * same object as rootView, so getRoot and rlPasswordParent return one view. Every field is final
 * and set once by the private constructor.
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

public final class ActivityEcardModifyPasswordBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind, so a non-LinearLayout root fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passwordChangeSure;

  /**
   * The three SecurityEditText fields come from a package outside this one, so changing that
   * class's type can break these casts.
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

  /**
   * Holds the same reference as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout rlPasswordParent;

  /**
   * Parameters are positional and several share a type, such as the three ImageView clears, so
   * swapped arguments compile but bind the wrong views.
   */
  private ActivityEcardModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView passwordChangeSure, @NonNull SecurityEditText passwordNew,
      @NonNull SecurityEditText passwordNewAgain, @NonNull ImageView passwordNewClear,
      @NonNull ImageView passwordNewClearAgain, @NonNull SecurityEditText passwordOld,
      @NonNull ImageView passwordOldClear, @NonNull LinearLayout rlPasswordParent) {
    this.rootView = rootView;
    this.passwordChangeSure = passwordChangeSure;
    this.passwordNew = passwordNew;
    this.passwordNewAgain = passwordNewAgain;
    this.passwordNewClear = passwordNewClear;
    this.passwordNewClearAgain = passwordNewClearAgain;
    this.passwordOld = passwordOld;
    this.passwordOldClear = passwordOldClear;
    this.rlPasswordParent = rlPasswordParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcardModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcardModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ecard_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcardModifyPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checks run confirm view, new, new-again, both new clears, old, then old clear, so if
      // password_old and password_new are both missing the message names password_new.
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

      // Last of the seven lookups that can fail; after it only the cast of the root remains.
      id = R.id.password_old_clear;
      ImageView passwordOldClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldClear == null) {
        break missingId;
      }

      // The root layout itself is the password parent.
      LinearLayout rlPasswordParent = (LinearLayout) rootView;

      // Passes the root twice, once as rootView and once as rlPasswordParent, so both fields point
      // at the same LinearLayout.
      return new ActivityEcardModifyPasswordBinding((LinearLayout) rootView, passwordChangeSure,
          passwordNew, passwordNewAgain, passwordNewClear, passwordNewClearAgain, passwordOld,
          passwordOldClear, rlPasswordParent);
    }
    // Reports the ID from the failed step as a full name, for example
    // com.norvidor.xingye:id/password_old_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
