/*
 * Holds typed references to the views of the dialog_province_city layout: two text views and three
 * WheelView instances. Callers either inflate the layout, which then binds it, or bind a view tree
 * they already have. The private constructor is reached only from bind, after every lookup has
 * succeeded, so no field is ever null.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.xingye.R;

public final class DialogProvinceCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final WheelView wheelviewCity;

  @NonNull
  public final WheelView wheelviewDistrict;

  @NonNull
  public final WheelView wheelviewProvince;

  private DialogProvinceCityBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull TextView dialogOk, @NonNull WheelView wheelviewCity,
      @NonNull WheelView wheelviewDistrict, @NonNull WheelView wheelviewProvince) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.wheelviewCity = wheelviewCity;
    this.wheelviewDistrict = wheelviewDistrict;
    this.wheelviewProvince = wheelviewProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvinceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvinceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the inflater returns the layout
    // root rather than the parent; a non-null parent still supplies layout params, and the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.dialog_province_city, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvinceCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups search the views beneath rootView and run in a fixed order, so only the first
      // absent view is reported even if several are missing.
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.wheelview_city;
      WheelView wheelviewCity = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewCity == null) {
        break missingId;
      }

      id = R.id.wheelview_district;
      WheelView wheelviewDistrict = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDistrict == null) {
        break missingId;
      }

      id = R.id.wheelview_province;
      WheelView wheelviewProvince = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewProvince == null) {
        break missingId;
      }

      return new DialogProvinceCityBinding((LinearLayout) rootView, dialogCancel, dialogOk,
          wheelviewCity, wheelviewDistrict, wheelviewProvince);
    }
    // Example: with dialog_cancel found but dialog_ok absent, id holds R.id.dialog_ok and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
