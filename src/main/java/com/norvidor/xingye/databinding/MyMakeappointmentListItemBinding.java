/*
 * Wraps one inflated my_makeappointment_list_item row so callers can reach its nine named child
 * views as typed final fields instead of repeated id lookups. Both inflate overloads create the
 * view tree and pass its root to bind, and the constructor is private, so bind is the only way to
 * build an instance. bind checks each required child in a fixed order and either returns a fully
 * populated binding or throws. Nothing is shared between instances, and each binding only holds
 * references to views owned by the inflated tree.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Immutable once built: every field is final and assigned only in the private constructor, and
 * only bind calls that constructor after every lookup has succeeded.
 */
public final class MyMakeappointmentListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to LinearLayout, so binding a tree
   * whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAppoinment;

  @NonNull
  public final ImageView dataType;

  @NonNull
  public final TextView makeAppointmentTexttype;

  @NonNull
  public final TextView makeAppoitmentAddress;

  @NonNull
  public final TextView makeAppoitmentName;

  @NonNull
  public final TextView makeAppoitmentTime;

  @NonNull
  public final RelativeLayout makeGonelayout;

  @NonNull
  public final TextView makeState;

  @NonNull
  public final TextView updateAppoinment;

  private MyMakeappointmentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAppoinment, @NonNull ImageView dataType,
      @NonNull TextView makeAppointmentTexttype, @NonNull TextView makeAppoitmentAddress,
      @NonNull TextView makeAppoitmentName, @NonNull TextView makeAppoitmentTime,
      @NonNull RelativeLayout makeGonelayout, @NonNull TextView makeState,
      @NonNull TextView updateAppoinment) {
    this.rootView = rootView;
    this.cancelAppoinment = cancelAppoinment;
    this.dataType = dataType;
    this.makeAppointmentTexttype = makeAppointmentTexttype;
    this.makeAppoitmentAddress = makeAppoitmentAddress;
    this.makeAppoitmentName = makeAppoitmentName;
    this.makeAppoitmentTime = makeAppoitmentTime;
    this.makeGonelayout = makeGonelayout;
    this.makeState = makeState;
    this.updateAppoinment = updateAppoinment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMakeappointmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row comes back unattached and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMakeappointmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from the parent without attaching it. With attachToRoot true the inflater would return
    // the parent instead of the row, and bind would then look for the children in the wrong view.
    View root = inflater.inflate(R.layout.my_makeappointment_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMakeappointmentListItemBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names the first child that was not
    // found.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw. The lookup order therefore decides which id is reported when several are
    // missing. For example, if cancel_appoinment is found but data_type is not, id is still
    // R.id.data_type when the block exits.
    missingId: {
      id = R.id.cancel_appoinment;
      TextView cancelAppoinment = ViewBindings.findChildViewById(rootView, id);
      if (cancelAppoinment == null) {
        break missingId;
      }

      id = R.id.data_type;
      ImageView dataType = ViewBindings.findChildViewById(rootView, id);
      if (dataType == null) {
        break missingId;
      }

      id = R.id.make_appointment_texttype;
      TextView makeAppointmentTexttype = ViewBindings.findChildViewById(rootView, id);
      if (makeAppointmentTexttype == null) {
        break missingId;
      }

      id = R.id.make_appoitment_address;
      TextView makeAppoitmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (makeAppoitmentAddress == null) {
        break missingId;
      }

      id = R.id.make_appoitment_name;
      TextView makeAppoitmentName = ViewBindings.findChildViewById(rootView, id);
      if (makeAppoitmentName == null) {
        break missingId;
      }

      id = R.id.make_appoitment_time;
      TextView makeAppoitmentTime = ViewBindings.findChildViewById(rootView, id);
      if (makeAppoitmentTime == null) {
        break missingId;
      }

      id = R.id.make_gonelayout;
      RelativeLayout makeGonelayout = ViewBindings.findChildViewById(rootView, id);
      if (makeGonelayout == null) {
        break missingId;
      }

      id = R.id.make_state;
      TextView makeState = ViewBindings.findChildViewById(rootView, id);
      if (makeState == null) {
        break missingId;
      }

      id = R.id.update_appoinment;
      TextView updateAppoinment = ViewBindings.findChildViewById(rootView, id);
      if (updateAppoinment == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast requires the given root to be
      // a LinearLayout.
      return new MyMakeappointmentListItemBinding((LinearLayout) rootView, cancelAppoinment,
          dataType, makeAppointmentTexttype, makeAppoitmentAddress, makeAppoitmentName,
          makeAppoitmentTime, makeGonelayout, makeState, updateAppoinment);
    }
    // Converts the numeric id to its package:type/entry resource name, so in the example above the
    // message ends with id/data_type rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
