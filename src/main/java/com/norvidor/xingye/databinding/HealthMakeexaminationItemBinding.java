/*
 * Binds the health_makeexamination_item layout to typed fields; it is a LinearLayout holding a
 * price text, a selection image and a title text. inflate produces the view tree and passes its
 * root to bind. bind resolves the three children by id in order and throws with the resource name
 * of the first missing one. Otherwise it returns a holder whose final fields never change.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class HealthMakeexaminationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView healthPrice;

  @NonNull
  public final ImageView makeSelected;

  @NonNull
  public final TextView titleName;

  private HealthMakeexaminationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView healthPrice, @NonNull ImageView makeSelected, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.healthPrice = healthPrice;
    this.makeSelected = makeSelected;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthMakeexaminationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthMakeexaminationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root stays the inflated view. attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.health_makeexamination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthMakeexaminationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The checking order is health_price, make_selected, title_name. If make_selected alone is
    // absent, id still holds its value when the block is left, so the message names make_selected.
    missingId: {
      id = R.id.health_price;
      TextView healthPrice = ViewBindings.findChildViewById(rootView, id);
      if (healthPrice == null) {
        break missingId;
      }

      id = R.id.make_selected;
      ImageView makeSelected = ViewBindings.findChildViewById(rootView, id);
      if (makeSelected == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new HealthMakeexaminationItemBinding((LinearLayout) rootView, healthPrice, makeSelected,
          titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
