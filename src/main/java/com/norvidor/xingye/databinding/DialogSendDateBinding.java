/*
 * Binds a date dialog layout with a RelativeLayout root, a confirm button and one wheel view. bind
 * looks up dialog_ok and then wheelview_date and builds the instance only when both are found;
 * otherwise it throws an exception naming the first one missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.xingye.R;

public final class DialogSendDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogOk;

  /**
   * Same wheel view type as the date-time dialog binding uses, unlike the area and single-wheel
   * dialogs.
   */
  @NonNull
  public final WheelView wheelviewDate;

  private DialogSendDateBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogOk,
      @NonNull WheelView wheelviewDate) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.wheelviewDate = wheelviewDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendDateBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // If dialog_ok is missing, the error names it even when wheelview_date is missing too, because
    // the second lookup is never reached.
    missingId: {
      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.wheelview_date;
      WheelView wheelviewDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogSendDateBinding((RelativeLayout) rootView, dialogOk, wheelviewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
