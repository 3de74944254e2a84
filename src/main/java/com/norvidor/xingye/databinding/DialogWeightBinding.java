/*
 * Binds a RelativeLayout dialog layout with two Buttons and two WheelViews to final typed fields,
 * so callers reach those views without their own lookups. Callers either inflate
 * R.layout.dialog_weight through an inflate overload or pass a root they already have to bind.
 * Both paths end in bind, which finds the four children and only then calls the private
 * constructor. The fields are set once, so an instance keeps pointing at the view tree it was
 * bound from.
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

public final class DialogWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final Button dialogOkOld;

  @NonNull
  public final WheelView wheelviewDecimal;

  @NonNull
  public final WheelView wheelviewKg;

  /**
   * Private so that instances come only from bind, which passes this constructor only views it has
   * already found.
   */
  private DialogWeightBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogOk,
      @NonNull Button dialogOkOld, @NonNull WheelView wheelviewDecimal,
      @NonNull WheelView wheelviewKg) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.dialogOkOld = dialogOkOld;
    this.wheelviewDecimal = wheelviewDecimal;
    this.wheelviewKg = wheelviewKg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and it gets no layout params from a
    // container; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent. The call still returns the layout's own root, which bind needs, so any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_weight, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_ok_old;
      Button dialogOkOld = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkOld == null) {
        break missingId;
      }

      id = R.id.wheelview_decimal;
      WheelView wheelviewDecimal = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDecimal == null) {
        break missingId;
      }

      id = R.id.wheelview_kg;
      WheelView wheelviewKg = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewKg == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new DialogWeightBinding((RelativeLayout) rootView, dialogOk, dialogOkOld,
          wheelviewDecimal, wheelviewKg);
    }
    // For example, if dialog_ok is found but dialog_ok_old is not, id still holds
    // R.id.dialog_ok_old and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
