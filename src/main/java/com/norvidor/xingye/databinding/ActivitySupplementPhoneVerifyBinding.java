/*
 * Binds the widgets of the activity_supplement_phone_verify layout to typed final fields, so
 * callers reach each of the twelve views without looking them up again. Both inflate overloads
 * inflate the layout and end in bind, and a caller holding an already inflated root can call bind
 * directly. bind builds an instance only after every required child is found. Otherwise it throws,
 * naming the first id it could not find. The fields never change after construction, and getRoot
 * hands back the LinearLayout that was bound.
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

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivitySupplementPhoneVerifyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * root it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitle;

  @NonNull
  public final TextView suppApplyforSendMessagebtn;

  @NonNull
  public final TextView suppApplyforUserPhonenumber;

  @NonNull
  public final TextView suppMaincard;

  @NonNull
  public final EditText suppMessageCode;

  @NonNull
  public final EditText suppMessagePhonenumber;

  /**
   * Unlike the other fields, this one is a SecurityEditText from another package rather than a
   * framework widget, so its API comes from that class.
   */
  @NonNull
  public final SecurityEditText suppTextaccountpassword;

  @NonNull
  public final TextView suppTextecardpssword;

  @NonNull
  public final Button suppVerifyNext;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final RelativeLayout userAgreementBottom;

  /**
   * Private, so instances come only from bind, and every argument has already been checked to be
   * non-null there.
   */
  private ActivitySupplementPhoneVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commBack, @NonNull TextView commTitle,
      @NonNull TextView suppApplyforSendMessagebtn, @NonNull TextView suppApplyforUserPhonenumber,
      @NonNull TextView suppMaincard, @NonNull EditText suppMessageCode,
      @NonNull EditText suppMessagePhonenumber, @NonNull SecurityEditText suppTextaccountpassword,
      @NonNull TextView suppTextecardpssword, @NonNull Button suppVerifyNext,
      @NonNull RelativeLayout titlebar, @NonNull RelativeLayout userAgreementBottom) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commTitle = commTitle;
    this.suppApplyforSendMessagebtn = suppApplyforSendMessagebtn;
    this.suppApplyforUserPhonenumber = suppApplyforUserPhonenumber;
    this.suppMaincard = suppMaincard;
    this.suppMessageCode = suppMessageCode;
    this.suppMessagePhonenumber = suppMessagePhonenumber;
    this.suppTextaccountpassword = suppTextaccountpassword;
    this.suppTextecardpssword = suppTextecardpssword;
    this.suppVerifyNext = suppVerifyNext;
    this.titlebar = titlebar;
    this.userAgreementBottom = userAgreementBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, while
    // false keeps it unattached; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_supplement_phone_verify, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementPhoneVerifyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id for the error message.
    int id;
    // The label and the String declared after the block share the name missingId, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.comm_back;
      // findChildViewById searches the views below rootView for the id. A view that exists under
      // the id but has a different type fails the assignment with ClassCastException rather than
      // yielding null.
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_title;
      // For example, if comm_back is found but comm_title is missing, id holds R.id.comm_title at
      // the break, so the message names comm_title even if later ids are missing too.
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_send_messagebtn;
      TextView suppApplyforSendMessagebtn = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforSendMessagebtn == null) {
        break missingId;
      }

      id = R.id.supp_applyfor_user_phonenumber;
      TextView suppApplyforUserPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppApplyforUserPhonenumber == null) {
        break missingId;
      }

      id = R.id.supp_maincard;
      TextView suppMaincard = ViewBindings.findChildViewById(rootView, id);
      if (suppMaincard == null) {
        break missingId;
      }

      id = R.id.supp_message_code;
      EditText suppMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (suppMessageCode == null) {
        break missingId;
      }

      id = R.id.supp_message_phonenumber;
      EditText suppMessagePhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppMessagePhonenumber == null) {
        break missingId;
      }

      id = R.id.supp_textaccountpassword;
      SecurityEditText suppTextaccountpassword = ViewBindings.findChildViewById(rootView, id);
      if (suppTextaccountpassword == null) {
        break missingId;
      }

      id = R.id.supp_textecardpssword;
      TextView suppTextecardpssword = ViewBindings.findChildViewById(rootView, id);
      if (suppTextecardpssword == null) {
        break missingId;
      }

      id = R.id.supp_verify_next;
      Button suppVerifyNext = ViewBindings.findChildViewById(rootView, id);
      if (suppVerifyNext == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.user_agreement_bottom;
      RelativeLayout userAgreementBottom = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementBottom == null) {
        break missingId;
      }

      // Reached only after all twelve children are found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySupplementPhoneVerifyBinding((LinearLayout) rootView, commBack, commTitle,
          suppApplyforSendMessagebtn, suppApplyforUserPhonenumber, suppMaincard, suppMessageCode,
          suppMessagePhonenumber, suppTextaccountpassword, suppTextecardpssword, suppVerifyNext,
          titlebar, userAgreementBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives an instance with a null widget field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
