/*
 * Binds the network-error dialog layout and exposes cancel and retry buttons and the error text
 * view. Either inflate overload hands the root to bind. bind finds the three children in order and
 * only then constructs the holder; the first missing one aborts with a NullPointerException naming
 * it. The binding wires no click listeners and sets no message text.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Every field is final and set once, and bind is the only place instances are created.
 */
public final class DialogNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView errorMessage;

  private DialogNetworkErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRetry, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, using parent only for layout parameters, and attached
   * afterwards when attachToParent is true. That branch needs a non-null parent.
   */
  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only if btn_cancel was found. If btn_retry is absent, the message names the retry
      // id.
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      return new DialogNetworkErrorBinding((RelativeLayout) rootView, btnCancel, btnRetry,
          errorMessage);
    }
    // id holds the failing lookup, and getResourceName turns it into package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
