/*
 * Binds the five required widgets of the activity_supplement_update_phonenumber layout into typed
 * final fields, with the phone number entered in a plain EditText. The inflate overloads and bind
 * share one path: inflate, optionally attach, then look up every child. bind builds an instance
 * only when no lookup returns null. Otherwise it throws with the name of the first missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySupplementUpdatePhonenumberBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button comfirmTheSubmission;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitle;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final EditText updatePhonenumber;

  /**
   * Private, so fields are set only from views bind has already found.
   */
  private ActivitySupplementUpdatePhonenumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button comfirmTheSubmission, @NonNull ImageView commBack,
      @NonNull TextView commTitle, @NonNull RelativeLayout titlebar,
      @NonNull EditText updatePhonenumber) {
    this.rootView = rootView;
    this.comfirmTheSubmission = comfirmTheSubmission;
    this.commBack = commBack;
    this.commTitle = commTitle;
    this.titlebar = titlebar;
    this.updatePhonenumber = updatePhonenumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementUpdatePhonenumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementUpdatePhonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params from that container without attaching it;
    // attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_supplement_update_phonenumber, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementUpdatePhonenumberBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id for the error message.
    int id;
    missingId: {
      // The first null result breaks out with id still set, so a layout missing both
      // comfirm_the_submission and update_phonenumber reports comfirm_the_submission.
      id = R.id.comfirm_the_submission;
      Button comfirmTheSubmission = ViewBindings.findChildViewById(rootView, id);
      if (comfirmTheSubmission == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_title;
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.update_phonenumber;
      // Declared as EditText, so any EditText subclass under this id binds; a non-EditText view
      // throws ClassCastException on assignment.
      EditText updatePhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (updatePhonenumber == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a LinearLayout, or the cast fails
      // here.
      return new ActivitySupplementUpdatePhonenumberBinding((LinearLayout) rootView,
          comfirmTheSubmission, commBack, commTitle, titlebar, updatePhonenumber);
    }
    // Converts the failed numeric id to its resource name so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
