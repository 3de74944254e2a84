/*
 * Binds the views of the account verification layout into one holder rooted at a LinearLayout, so
 * callers reach them as typed fields instead of repeating lookups. Either inflate overload builds
 * the tree from R.layout.activity_verify_account and hands its root to bind. bind finds four child
 * views by id and calls the private constructor only when all four are present. If any is absent,
 * bind throws before an object exists, so every field of a built instance refers to a real view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityVerifyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final Button submitbtn;

  @NonNull
  public final TextView verifyObtainVerifycode;

  @NonNull
  public final EditText verifyPhoneNumber;

  private ActivityVerifyAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText authCode,
      @NonNull Button submitbtn, @NonNull TextView verifyObtainVerifycode,
      @NonNull EditText verifyPhoneNumber) {
    this.rootView = rootView;
    this.authCode = authCode;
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
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching it; attaching is done by addView below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyAccountBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that could not be found.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. The lookups run
    // in order, so if auth_code is found but submitbtn is not, id is R.id.submitbtn and the
    // message names that id.
    missingId: {
      id = R.id.auth_code;
      EditText authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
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

      // The cast requires the given view to be a LinearLayout; any other root class ends in a
      // ClassCastException here.
      return new ActivityVerifyAccountBinding((LinearLayout) rootView, authCode, submitbtn,
          verifyObtainVerifycode, verifyPhoneNumber);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
