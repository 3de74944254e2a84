/*
 * Binds the set-new-password layout: a confirm Button, two SecurityEditText inputs and llPassword,
 * which is the LinearLayout root itself. bind looks up the three child ids in order and throws
 * with the first missing resource name. The root is never looked up by id, so it can never be
 * reported missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivityMyecardSetnewpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final SecurityEditText editNewConfimpassword;

  @NonNull
  public final SecurityEditText editNewPassword;

  /**
   * Refers to the same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout llPassword;

  private ActivityMyecardSetnewpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull SecurityEditText editNewConfimpassword,
      @NonNull SecurityEditText editNewPassword, @NonNull LinearLayout llPassword) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editNewConfimpassword = editNewConfimpassword;
    this.editNewPassword = editNewPassword;
    this.llPassword = llPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyecardSetnewpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyecardSetnewpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_myecard_setnewpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyecardSetnewpasswordBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Only the three child ids can fail here. For example, if edit_new_password alone is missing,
    // the first two lookups pass and the exception names edit_new_password.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_new_confimpassword;
      // Assigning to SecurityEditText casts the found view, so a view of another type with this id
      // throws ClassCastException.
      SecurityEditText editNewConfimpassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewConfimpassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      SecurityEditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      // Taken from rootView rather than found by id, so llPassword and getRoot() return the same
      // LinearLayout; a non-LinearLayout root fails this cast.
      LinearLayout llPassword = (LinearLayout) rootView;

      return new ActivityMyecardSetnewpasswordBinding((LinearLayout) rootView, btnConfirm,
          editNewConfimpassword, editNewPassword, llPassword);
    }
    // id holds whichever child lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
