/*
 * Binds the two TextViews of the dialog_phone layout to public fields, with inflate delegating to
 * bind, which throws a NullPointerException naming the first required id that cannot be found.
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

public final class DialogPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneCancel;

  @NonNull
  public final TextView phoneNo;

  /**
   * Private, so instances only exist after bind has confirmed both text views are present.
   */
  private DialogPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneCancel,
      @NonNull TextView phoneNo) {
    this.rootView = rootView;
    this.phoneCancel = phoneCancel;
    this.phoneNo = phoneNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, and requesting it with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // phone_cancel is checked first; if it is missing, phone_no is never looked up and the
      // message names phone_cancel.
      id = R.id.phone_cancel;
      TextView phoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (phoneCancel == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new DialogPhoneBinding((LinearLayout) rootView, phoneCancel, phoneNo);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
