/*
 * Binds a LinearLayout dialog layout with two ImageViews and two WheelViews to final fields for
 * direct access. inflate loads R.layout.dialog_weight_management and adds it to the given parent
 * when asked. Both overloads finish in bind, which resolves the four children in a fixed order and
 * builds the instance only after all are present. A missing child stops binding with a
 * NullPointerException that names its resource entry.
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

public final class DialogWeightManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final WheelView wheelviewDecimal;

  @NonNull
  public final WheelView wheelviewKg;

  /**
   * Reached only from bind, after each of the four views has been found under the root.
   */
  private DialogWeightManagementBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView btnOk, @NonNull WheelView wheelviewDecimal,
      @NonNull WheelView wheelviewKg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.wheelviewDecimal = wheelviewDecimal;
    this.wheelviewKg = wheelviewKg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for the root's layout params but returns
    // the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_weight_management, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightManagementBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The lookup order is btn_cancel, btn_ok, wheelview_decimal, wheelview_kg; when several are
      // missing, only the first in this order is reported.
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      // A root of any type other than LinearLayout throws ClassCastException here, after the
      // lookups.
      return new DialogWeightManagementBinding((LinearLayout) rootView, btnCancel, btnOk,
          wheelviewDecimal, wheelviewKg);
    }
    // getResourceName gives the package:type/entry form, so a missing btn_ok yields a message
    // ending in id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
