/*
 * Binds activity_bind_new_account: a LinearLayout root with two EditText fields, a CheckBox, a
 * RelativeLayout, two TextViews and a Button. inflate loads the layout detached, adds it to a
 * parent only on request, then passes the root to bind. bind finds each of the seven children by
 * id and builds the binding only when all of them are present. A missing child ends in a
 * NullPointerException that names it, so bind never returns a partial result.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityBindNewAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final CheckBox registerAgreeCheckbox;

  @NonNull
  public final RelativeLayout registerAgreeCheckboxLayout;

  @NonNull
  public final TextView registerPromise;

  @NonNull
  public final Button submitbtn;

  @NonNull
  public final TextView verifyObtainVerifycode;

  @NonNull
  public final EditText verifyPhoneNumber;

  private ActivityBindNewAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText authCode, @NonNull CheckBox registerAgreeCheckbox,
      @NonNull RelativeLayout registerAgreeCheckboxLayout, @NonNull TextView registerPromise,
      @NonNull Button submitbtn, @NonNull TextView verifyObtainVerifycode,
      @NonNull EditText verifyPhoneNumber) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.registerAgreeCheckbox = registerAgreeCheckbox;
    this.registerAgreeCheckboxLayout = registerAgreeCheckboxLayout;
    this.registerPromise = registerPromise;
    this.submitbtn = submitbtn;
    this.verifyObtainVerifycode = verifyObtainVerifycode;
    this.verifyPhoneNumber = verifyPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false at inflate time so the parent supplies only layout params; addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindNewAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Children are looked up in field order and the first missing one stops the search, so with
    // both submitbtn and verify_phone_number missing only submitbtn is named.
    missingId: {
      id = R.id.auth_code;
      // findChildViewById searches the root's descendants, not the root itself, so each child may
      // sit at any depth below it.
      EditText authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox;
      CheckBox registerAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox_layout;
      RelativeLayout registerAgreeCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.register_promise;
      TextView registerPromise = ViewBindings.findChildViewById(rootView, id);
      if (registerPromise == null) {
        break missingId;
      }

      id = R.id.submitbtn;
      Button submitbtn = ViewBindings.findChildViewById(rootView, id);
      if (submitbtn == null) {
        break missingId;
      }

      id = R.id.verify_obtain_verifycode;
      TextView verifyObtainVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (verifyObtainVerifycode == null) {
        break missingId;
      }

      id = R.id.verify_phone_number;
      EditText verifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here even after every child was found.
      return new ActivityBindNewAccountBinding((LinearLayout) rootView, authCode,
          registerAgreeCheckbox, registerAgreeCheckboxLayout, registerPromise, submitbtn,
          verifyObtainVerifycode, verifyPhoneNumber);
    }
    // Reached only through a break, when id holds the child that was not found; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
