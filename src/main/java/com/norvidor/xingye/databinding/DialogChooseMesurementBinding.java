/*
 * Binds the dialog_choose_mesurement layout and exposes its five Buttons as final fields on a
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up all five buttons in a fixed order and returns a binding only when each is found;
 * otherwise it throws and names the first one missing. Callers read the fields directly, and
 * getRoot returns the layout root.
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

public final class DialogChooseMesurementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBloodPressure;

  @NonNull
  public final Button btnBloodSugar;

  @NonNull
  public final Button btnUacid;

  @NonNull
  public final Button btnWeight;

  /**
   * menuCancel is bound like the other four and is just as required; bind fails without it.
   */
  @NonNull
  public final Button menuCancel;

  /**
   * Called only by bind, after all five buttons have been found.
   */
  private DialogChooseMesurementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBloodPressure, @NonNull Button btnBloodSugar, @NonNull Button btnUacid,
      @NonNull Button btnWeight, @NonNull Button menuCancel) {
    this.rootView = rootView;
    this.btnBloodPressure = btnBloodPressure;
    this.btnBloodSugar = btnBloodSugar;
    this.btnUacid = btnUacid;
    this.btnWeight = btnWeight;
    this.menuCancel = menuCancel;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMesurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMesurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root. The parent only provides
    // layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.dialog_choose_mesurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMesurementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The checks run btn_blood_pressure, btn_blood_sugar, btn_uacid, btn_weight, menu_cancel.
      // For example, if btn_uacid and menu_cancel were both absent, the exception names btn_uacid.
      id = R.id.btn_blood_pressure;
      Button btnBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodPressure == null) {
        break missingId;
      }

      id = R.id.btn_blood_sugar;
      Button btnBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodSugar == null) {
        break missingId;
      }

      id = R.id.btn_uacid;
      Button btnUacid = ViewBindings.findChildViewById(rootView, id);
      if (btnUacid == null) {
        break missingId;
      }

      id = R.id.btn_weight;
      Button btnWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnWeight == null) {
        break missingId;
      }

      id = R.id.menu_cancel;
      Button menuCancel = ViewBindings.findChildViewById(rootView, id);
      if (menuCancel == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new DialogChooseMesurementBinding((LinearLayout) rootView, btnBloodPressure,
          btnBloodSugar, btnUacid, btnWeight, menuCancel);
    }
    // id holds the first button that was not found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
