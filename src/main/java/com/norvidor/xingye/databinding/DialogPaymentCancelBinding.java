/*
 * Binds the dialog_payment_cancel layout, a LinearLayout root with four required TextViews: a
 * password prompt, a message, an OK control and view_spliteline. inflate creates the views and
 * hands them to bind. bind finds the four ids in sequence and either builds the binding or throws
 * for the first one that is absent.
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

public final class DialogPaymentCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInputPassword;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textOk;

  /**
   * Looked up and stored as a TextView, so the layout must declare view_spliteline as a TextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView viewSpliteline;

  private DialogPaymentCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textInputPassword, @NonNull TextView textMessage,
      @NonNull TextView textOk, @NonNull TextView viewSpliteline) {
    this.rootView = rootView;
    this.textInputPassword = textInputPassword;
    this.textMessage = textMessage;
    this.textOk = textOk;
    this.viewSpliteline = viewSpliteline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params at inflate time. The explicit addView attaches the root when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every search, so a break leaves it naming the missing view. For
    // example, if text_input_password and text_message are found but text_ok is absent, the
    // message gives the resource name of text_ok and view_spliteline is never looked for.
    missingId: {
      id = R.id.text_input_password;
      TextView textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.view_spliteline;
      TextView viewSpliteline = ViewBindings.findChildViewById(rootView, id);
      if (viewSpliteline == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogPaymentCancelBinding((LinearLayout) rootView, textInputPassword,
          textMessage, textOk, viewSpliteline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
