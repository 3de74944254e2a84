/*
 * Binds the dialog_unit_choose layout: a RelativeLayout root with a dialogOk button and a
 * WheelView named wheelviewUnit. inflate creates the view tree and passes it to bind, which looks
 * up dialog_ok and then wheelview_unit. It builds the binding only when both exist and otherwise
 * throws a NullPointerException naming the missing id.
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

public final class DialogUnitChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final WheelView wheelviewUnit;

  private DialogUnitChooseBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogOk,
      @NonNull WheelView wheelviewUnit) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.wheelviewUnit = wheelviewUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's own layout_ attributes from the XML are not
    // applied, so the container that later holds getRoot() sets its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unit_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitChooseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.wheelview_unit;
      WheelView wheelviewUnit = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewUnit == null) {
        break missingId;
      }

      return new DialogUnitChooseBinding((RelativeLayout) rootView, dialogOk, wheelviewUnit);
    }
    // Only the first missing id is reported. With dialog_ok absent, wheelview_unit is never
    // searched, so a layout missing both still names dialog_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
