/*
 * Binds the appointment list layout. bind resolves nine ids below a LinearLayout root: a
 * PullDownView list, seven TextViews and a show_no_data RelativeLayout. It stores them, with the
 * root, in final fields. inflate builds the tree from activity_my_make_appointment and passes its
 * root to bind. Lookups run in a fixed order, and the first one that fails ends binding with an
 * exception naming that id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityMyMakeAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView makeAppointmentListview;

  @NonNull
  public final TextView makePhysicexamination;

  @NonNull
  public final TextView makeRecuperatess;

  @NonNull
  public final TextView mymakelAll;

  @NonNull
  public final TextView mymakelCcepted;

  @NonNull
  public final TextView mymakelMCancel;

  @NonNull
  public final TextView mymakelMfinish;

  @NonNull
  public final TextView mymakelSubmitted;

  /**
   * Unlike the EmptyView of the same name in the collection-list binding, show_no_data here is
   * bound as a RelativeLayout, so the two holders expose different types.
   */
  @NonNull
  public final RelativeLayout showNoData;

  private ActivityMyMakeAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView makeAppointmentListview, @NonNull TextView makePhysicexamination,
      @NonNull TextView makeRecuperatess, @NonNull TextView mymakelAll,
      @NonNull TextView mymakelCcepted, @NonNull TextView mymakelMCancel,
      @NonNull TextView mymakelMfinish, @NonNull TextView mymakelSubmitted,
      @NonNull RelativeLayout showNoData) {
    this.rootView = rootView;
    this.makeAppointmentListview = makeAppointmentListview;
    this.makePhysicexamination = makePhysicexamination;
    this.makeRecuperatess = makeRecuperatess;
    this.mymakelAll = mymakelAll;
    this.mymakelCcepted = mymakelCcepted;
    this.mymakelMCancel = mymakelMCancel;
    this.mymakelMfinish = mymakelMfinish;
    this.mymakelSubmitted = mymakelSubmitted;
    this.showNoData = showNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMakeAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMakeAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns this layout's root rather than parent, which bind
    // requires. With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_make_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMakeAppointmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById looks only below rootView and returns null when rootView is not a
      // ViewGroup, so a root that is not a group fails on this first id.
      id = R.id.make_appointment_listview;
      PullDownView makeAppointmentListview = ViewBindings.findChildViewById(rootView, id);
      if (makeAppointmentListview == null) {
        break missingId;
      }

      id = R.id.make_physicexamination;
      TextView makePhysicexamination = ViewBindings.findChildViewById(rootView, id);
      if (makePhysicexamination == null) {
        break missingId;
      }

      id = R.id.make_recuperatess;
      TextView makeRecuperatess = ViewBindings.findChildViewById(rootView, id);
      if (makeRecuperatess == null) {
        break missingId;
      }

      id = R.id.mymakel_all;
      TextView mymakelAll = ViewBindings.findChildViewById(rootView, id);
      if (mymakelAll == null) {
        break missingId;
      }

      id = R.id.mymakel_ccepted;
      TextView mymakelCcepted = ViewBindings.findChildViewById(rootView, id);
      if (mymakelCcepted == null) {
        break missingId;
      }

      // The resource names keep their mixed case, mymakel_mCancel here and mymakel_Submitted
      // below, and must match the ids in the layout exactly.
      id = R.id.mymakel_mCancel;
      TextView mymakelMCancel = ViewBindings.findChildViewById(rootView, id);
      if (mymakelMCancel == null) {
        break missingId;
      }

      id = R.id.mymakel_mfinish;
      TextView mymakelMfinish = ViewBindings.findChildViewById(rootView, id);
      if (mymakelMfinish == null) {
        break missingId;
      }

      id = R.id.mymakel_Submitted;
      TextView mymakelSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (mymakelSubmitted == null) {
        break missingId;
      }

      id = R.id.show_no_data;
      RelativeLayout showNoData = ViewBindings.findChildViewById(rootView, id);
      if (showNoData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine views are found. A wrong root type
      // therefore surfaces as a ClassCastException rather than as the missing-id message.
      return new ActivityMyMakeAppointmentBinding((LinearLayout) rootView,
          makeAppointmentListview, makePhysicexamination, makeRecuperatess, mymakelAll,
          mymakelCcepted, mymakelMCancel, mymakelMfinish, mymakelSubmitted, showNoData);
    }
    // If the first eight ids resolve but show_no_data does not, id is R.id.show_no_data here and
    // the message ends with id/show_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
