/*
 * Gives typed access to the cancel and OK views of the dialog_end_consult layout under a
 * RelativeLayout root. Callers inflate through either overload or bind an existing tree. bind
 * checks button_cancel, then button_ok, and returns only when both exist.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogEndConsultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  private DialogEndConsultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonOk) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_end_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndConsultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_cancel;
      // The found view is cast to TextView on assignment, so a view with this ID of an unrelated
      // class throws ClassCastException instead of the missing-view exception.
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      return new DialogEndConsultBinding((RelativeLayout) rootView, buttonCancel, buttonOk);
    }
    // Reached only through a break, with id holding the first ID that was not found. For example,
    // it names button_cancel even if button_ok is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
