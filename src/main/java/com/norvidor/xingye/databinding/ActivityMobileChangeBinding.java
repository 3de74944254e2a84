/*
 * Binds the mobile change layout, whose root is a RelativeLayout, to eight typed child views: two
 * Buttons, a SecurityEditText, two EditTexts, a TextView and two LinearLayouts. Either inflate
 * overload inflates R.layout.activity_mobile_change and passes the root to bind, which may also be
 * called directly with a view inflated elsewhere. bind finds the children in a fixed order and
 * returns a binding only if all eight exist; otherwise it throws on the first one missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivityMobileChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to RelativeLayout only after every child is found, so a wrong
   * root type shows up as a ClassCastException rather than as a missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOk;

  /**
   * Typed as SecurityEditText, so the view with ID edit_password must be of that class, or the
   * assignment from the generic lookup fails with a cast error.
   */
  @NonNull
  public final SecurityEditText editPassword;

  @NonNull
  public final EditText newCode;

  @NonNull
  public final TextView newCodeGet;

  @NonNull
  public final EditText newMobileno;

  @NonNull
  public final LinearLayout viewCheckPassword;

  @NonNull
  public final LinearLayout viewNewMobile;

  private ActivityMobileChangeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnOk, @NonNull SecurityEditText editPassword, @NonNull EditText newCode,
      @NonNull TextView newCodeGet, @NonNull EditText newMobileno,
      @NonNull LinearLayout viewCheckPassword, @NonNull LinearLayout viewNewMobile) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.editPassword = editPassword;
    this.newCode = newCode;
    this.newCodeGet = newCodeGet;
    this.newMobileno = newMobileno;
    this.viewCheckPassword = viewCheckPassword;
    this.viewNewMobile = viewNewMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true requires a non-null parent, since the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileChangeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw, with id
    // still holding the ID that failed. If new_code is missing, btn_next through edit_password
    // resolve, the fourth lookup breaks, and the message names new_code.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_password;
      SecurityEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.new_code;
      EditText newCode = ViewBindings.findChildViewById(rootView, id);
      if (newCode == null) {
        break missingId;
      }

      id = R.id.new_code_get;
      TextView newCodeGet = ViewBindings.findChildViewById(rootView, id);
      if (newCodeGet == null) {
        break missingId;
      }

      id = R.id.new_mobileno;
      EditText newMobileno = ViewBindings.findChildViewById(rootView, id);
      if (newMobileno == null) {
        break missingId;
      }

      id = R.id.view_check_password;
      LinearLayout viewCheckPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckPassword == null) {
        break missingId;
      }

      id = R.id.view_new_mobile;
      LinearLayout viewNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewNewMobile == null) {
        break missingId;
      }

      return new ActivityMobileChangeBinding((RelativeLayout) rootView, btnNext, btnOk,
          editPassword, newCode, newCodeGet, newMobileno, viewCheckPassword, viewNewMobile);
    }
    // Only reached through a break. The NullPointerException carries the resource name, of the
    // form package:id/new_code in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
