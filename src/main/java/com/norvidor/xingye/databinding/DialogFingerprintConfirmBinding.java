/*
 * Binds the dialog_fingerprint_confirm layout: a LinearLayout root with five TextViews for cancel,
 * password entry, message, retry and a split line. It shares the IDs text_cancel, text_message and
 * view_spliteline with the fingerprint close binding, but each class resolves them only inside its
 * own root. bind checks all five in order and throws on the first missing one, so a returned
 * binding never holds a null view.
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

public final class DialogFingerprintConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textInputPassword;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTryAgain;

  @NonNull
  public final TextView viewSpliteline;

  private DialogFingerprintConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCancel, @NonNull TextView textInputPassword,
      @NonNull TextView textMessage, @NonNull TextView textTryAgain,
      @NonNull TextView viewSpliteline) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textInputPassword = textInputPassword;
    this.textMessage = textMessage;
    this.textTryAgain = textTryAgain;
    this.viewSpliteline = viewSpliteline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and left detached, without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_fingerprint_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so a layout missing both text_input_password
      // and text_try_again reports text_input_password.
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

      id = R.id.text_try_again;
      TextView textTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (textTryAgain == null) {
        break missingId;
      }

      id = R.id.view_spliteline;
      TextView viewSpliteline = ViewBindings.findChildViewById(rootView, id);
      if (viewSpliteline == null) {
        break missingId;
      }

      return new DialogFingerprintConfirmBinding((LinearLayout) rootView, textCancel,
          textInputPassword, textMessage, textTryAgain, viewSpliteline);
    }
    // getResourceName resolves id to its full name for the message; an id with no resource name
    // would instead make this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
