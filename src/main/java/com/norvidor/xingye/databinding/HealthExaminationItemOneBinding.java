/*
 * Holds the price and title text views of the health_examination_item_one layout, which has a
 * LinearLayout root. inflate builds the layout from the resource, attaches it only when asked, and
 * always finishes in bind. bind resolves both children by id and either returns a filled holder or
 * throws naming the first absent one. Fields are assigned once in the private constructor.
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

import com.norvidor.xingye.R;

public final class HealthExaminationItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView healthPrice;

  @NonNull
  public final TextView titleName;

  private HealthExaminationItemOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView healthPrice, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.healthPrice = healthPrice;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthExaminationItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthExaminationItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards keeps root as the inflated view. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.health_examination_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthExaminationItemOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // health_price is checked before title_name, so a layout lacking both reports health_price.
    // The root must be a LinearLayout for the final cast to succeed.
    missingId: {
      id = R.id.health_price;
      TextView healthPrice = ViewBindings.findChildViewById(rootView, id);
      if (healthPrice == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new HealthExaminationItemOneBinding((LinearLayout) rootView, healthPrice, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
