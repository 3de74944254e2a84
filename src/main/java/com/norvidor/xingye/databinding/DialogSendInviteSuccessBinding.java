/*
 * Binds a confirmation dialog layout with a LinearLayout root and two buttons, cancel and sure.
 * inflate hands the root to bind, which resolves both buttons by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogSendInviteSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  private DialogSendInviteSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendInviteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendInviteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching happens below so the layout root is
    // returned rather than the parent.
    View root = inflater.inflate(R.layout.dialog_send_invite_success, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendInviteSuccessBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // btn_cancel is checked before btn_sure, so when both are absent only btn_cancel is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogSendInviteSuccessBinding((LinearLayout) rootView, btnCancel, btnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not a resource exception, so a caller
    // catching the failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
