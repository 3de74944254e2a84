/*
 * Binds the dialog_chnage_record_time layout so callers get its two ImageViews and its WheelView
 * as typed fields. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves the three children in order and returns a binding only when all of them exist,
 * otherwise it throws with the name of the missing one. The root must be a LinearLayout for the
 * final cast to succeed.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.xingye.R;

public final class DialogChnageRecordTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * Typed as the WheelView from the doctor view package, so the view with this id in the layout
   * must be of that class.
   */
  @NonNull
  public final WheelView wheelRecordTime;

  /**
   * Private, so bindings are created only by bind after a complete lookup.
   */
  private DialogChnageRecordTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnConfirm,
      @NonNull WheelView wheelRecordTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.wheelRecordTime = wheelRecordTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChnageRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChnageRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout root itself. The
    // parent only supplies layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.dialog_chnage_record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChnageRecordTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order is btn_cancel, btn_confirm, then wheel_record_time. Whichever is missing first
      // ends the block with id still set to it.
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_record_time;
      WheelView wheelRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (wheelRecordTime == null) {
        break missingId;
      }

      return new DialogChnageRecordTimeBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          wheelRecordTime);
    }
    // id is the child that was not found. Its resource name makes the NullPointerException point
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
