/*
 * Binds the dialog_fingerprint_close layout: a LinearLayout root with four TextViews for cancel,
 * message, OK and a split line. Both inflate overloads funnel into bind. bind checks the IDs in
 * the order text_cancel, text_message, text_ok, view_spliteline and throws on the first that is
 * absent, so each returned binding holds four non-null views.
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

public final class DialogFingerprintCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textOk;

  /**
   * Bound as a TextView like the other three, so the view under view_spliteline must be a TextView
   * or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView viewSpliteline;

  private DialogFingerprintCloseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCancel, @NonNull TextView textMessage, @NonNull TextView textOk,
      @NonNull TextView viewSpliteline) {
    this.rootView = rootView;
    this.textCancel = textCancel;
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
  public static DialogFingerprintCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind expects; the
    // optional addView happens afterward.
    View root = inflater.inflate(R.layout.dialog_fingerprint_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintCloseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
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
      // This is the last of four lookups. When it fails, the three earlier views were already
      // found and the message names view_spliteline.
      TextView viewSpliteline = ViewBindings.findChildViewById(rootView, id);
      if (viewSpliteline == null) {
        break missingId;
      }

      // Casting the root after the lookups means a root that is not a LinearLayout throws
      // ClassCastException even when every child is present.
      return new DialogFingerprintCloseBinding((LinearLayout) rootView, textCancel, textMessage,
          textOk, viewSpliteline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
