/*
 * Gives typed access to the activity_scan_login layout: one ImageView and four TextViews under a
 * RelativeLayout root. Either inflate overload builds the tree and passes the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind checks the five children in field
 * order and builds the binding only when all are found, so a half-filled binding never exists.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityScanLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView scanMessage;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textRescan;

  private ActivityScanLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView scanMessage, @NonNull TextView textCancel, @NonNull TextView textOk,
      @NonNull TextView textRescan) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.scanMessage = scanMessage;
    this.textCancel = textCancel;
    this.textOk = textOk;
    this.textRescan = textRescan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block acts as an early exit: each failed lookup records its id and breaks out,
    // skipping the constructor call. Control therefore reaches the throw only with id set to the
    // first child not found. For example, if image_icon exists but scan_message does not, the
    // message names scan_message and text_cancel is never looked up.
    missingId: {
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, R.id.image_icon);
      if (imageIcon == null) {
        id = R.id.image_icon;
        break missingId;
      }

      TextView scanMessage = ViewBindings.findChildViewById(rootView, R.id.scan_message);
      if (scanMessage == null) {
        id = R.id.scan_message;
        break missingId;
      }

      TextView textCancel = ViewBindings.findChildViewById(rootView, R.id.text_cancel);
      if (textCancel == null) {
        id = R.id.text_cancel;
        break missingId;
      }

      TextView textOk = ViewBindings.findChildViewById(rootView, R.id.text_ok);
      if (textOk == null) {
        id = R.id.text_ok;
        break missingId;
      }

      TextView textRescan = ViewBindings.findChildViewById(rootView, R.id.text_rescan);
      if (textRescan == null) {
        id = R.id.text_rescan;
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException even though all children were found.
      return new ActivityScanLoginBinding((RelativeLayout) rootView, imageIcon, scanMessage,
          textCancel, textOk, textRescan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
