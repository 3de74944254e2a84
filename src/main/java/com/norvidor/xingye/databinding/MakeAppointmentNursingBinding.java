/*
 * Binds the make_appointment_nursing layout to typed fields, so callers reach its inputs, labels,
 * buttons and containers without looking up ids themselves. Either inflate overload inflates the
 * layout and hands the root to bind, which resolves every required child id in a fixed order. bind
 * returns a binding only when all of them are found, so every public field is non-null once
 * construction succeeds. If any id is missing, bind throws instead and names the first one absent.
 * The binding keeps no state beyond the view references, which all stay owned by the inflated
 * hierarchy.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.EmptyView;
import com.norvidor.xingye.R;

/**
 * Holds references into one inflated hierarchy; its only route to an instance is bind, either
 * directly or through inflate.
 */
public final class MakeAppointmentNursingBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; it is the same object as
   * makeAppoimentMessageRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText examinationIdnotext;

  @NonNull
  public final Button lookOrderfrom;

  /**
   * bind never looks this up by id: it is the root view itself, cast to RelativeLayout, so it and
   * getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout makeAppoimentMessageRoot;

  @NonNull
  public final RelativeLayout makeNursingRoot;

  @NonNull
  public final RelativeLayout nuringMemberlist;

  @NonNull
  public final RelativeLayout nuringMemberlistGender;

  @NonNull
  public final TextView nursingCheckintime;

  @NonNull
  public final TextView nursingCheckouttime;

  @NonNull
  public final RelativeLayout nursingFloorType;

  @NonNull
  public final TextView nursingFloortextType;

  @NonNull
  public final RelativeLayout nursingHomeType;

  @NonNull
  public final TextView nursingMakeappointment;

  @NonNull
  public final RelativeLayout nursingMaritalStatus;

  @NonNull
  public final TextView nursingMaritalstatusState;

  @NonNull
  public final ImageView nursingMessageNotice;

  @NonNull
  public final TextView nursingName;

  @NonNull
  public final TextView nursingNameGender;

  @NonNull
  public final EditText nursingObtainContext;

  @NonNull
  public final EditText nursingObtainRoomnumber;

  @NonNull
  public final RelativeLayout nursingOrganization;

  @NonNull
  public final EditText nursingPhonenumber;

  @NonNull
  public final TextView nursingRoomtype;

  @NonNull
  public final TextView nursingSubmitSubscribe;

  @NonNull
  public final Button orderLy;

  @NonNull
  public final LinearLayout orderSuccess;

  @NonNull
  public final TextView specialRemind;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so an instance can only come from bind, which passes arguments it has already
   * null-checked; the constructor does no checking of its own.
   */
  private MakeAppointmentNursingBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull EditText examinationIdnotext,
      @NonNull Button lookOrderfrom, @NonNull RelativeLayout makeAppoimentMessageRoot,
      @NonNull RelativeLayout makeNursingRoot, @NonNull RelativeLayout nuringMemberlist,
      @NonNull RelativeLayout nuringMemberlistGender, @NonNull TextView nursingCheckintime,
      @NonNull TextView nursingCheckouttime, @NonNull RelativeLayout nursingFloorType,
      @NonNull TextView nursingFloortextType, @NonNull RelativeLayout nursingHomeType,
      @NonNull TextView nursingMakeappointment, @NonNull RelativeLayout nursingMaritalStatus,
      @NonNull TextView nursingMaritalstatusState, @NonNull ImageView nursingMessageNotice,
      @NonNull TextView nursingName, @NonNull TextView nursingNameGender,
      @NonNull EditText nursingObtainContext, @NonNull EditText nursingObtainRoomnumber,
      @NonNull RelativeLayout nursingOrganization, @NonNull EditText nursingPhonenumber,
      @NonNull TextView nursingRoomtype, @NonNull TextView nursingSubmitSubscribe,
      @NonNull Button orderLy, @NonNull LinearLayout orderSuccess, @NonNull TextView specialRemind,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.examinationIdnotext = examinationIdnotext;
    this.lookOrderfrom = lookOrderfrom;
    this.makeAppoimentMessageRoot = makeAppoimentMessageRoot;
    this.makeNursingRoot = makeNursingRoot;
    this.nuringMemberlist = nuringMemberlist;
    this.nuringMemberlistGender = nuringMemberlistGender;
    this.nursingCheckintime = nursingCheckintime;
    this.nursingCheckouttime = nursingCheckouttime;
    this.nursingFloorType = nursingFloorType;
    this.nursingFloortextType = nursingFloortextType;
    this.nursingHomeType = nursingHomeType;
    this.nursingMakeappointment = nursingMakeappointment;
    this.nursingMaritalStatus = nursingMaritalStatus;
    this.nursingMaritalstatusState = nursingMaritalstatusState;
    this.nursingMessageNotice = nursingMessageNotice;
    this.nursingName = nursingName;
    this.nursingNameGender = nursingNameGender;
    this.nursingObtainContext = nursingObtainContext;
    this.nursingObtainRoomnumber = nursingObtainRoomnumber;
    this.nursingOrganization = nursingOrganization;
    this.nursingPhonenumber = nursingPhonenumber;
    this.nursingRoomtype = nursingRoomtype;
    this.nursingSubmitSubscribe = nursingSubmitSubscribe;
    this.orderLy = orderLy;
    this.orderSuccess = orderSuccess;
    this.specialRemind = specialRemind;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the hierarchy's top view, which a host adds to a window or container when the binding
    // was inflated without attaching.
    return rootView;
  }

  @NonNull
  public static MakeAppointmentNursingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the inflater has no container to build the
    // root element's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeAppointmentNursingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // always left to the step below, which lets bind run on a detached view either way.
    View root = inflater.inflate(R.layout.make_appointment_nursing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing a required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static MakeAppointmentNursingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a break happens id still holds the id that
      // failed; findChildViewById returns null when no child with that id exists.
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.examination_idnotext;
      EditText examinationIdnotext = ViewBindings.findChildViewById(rootView, id);
      if (examinationIdnotext == null) {
        break missingId;
      }

      id = R.id.look_orderfrom;
      Button lookOrderfrom = ViewBindings.findChildViewById(rootView, id);
      if (lookOrderfrom == null) {
        break missingId;
      }

      // The root needs no search because it is the view passed in. The cast throws
      // ClassCastException if the root is not a RelativeLayout, and it runs before the later
      // lookups, so a wrong root type fails even when ids further down are also missing.
      RelativeLayout makeAppoimentMessageRoot = (RelativeLayout) rootView;

      id = R.id.make_nursing_root;
      RelativeLayout makeNursingRoot = ViewBindings.findChildViewById(rootView, id);
      if (makeNursingRoot == null) {
        break missingId;
      }

      id = R.id.nuring_memberlist;
      RelativeLayout nuringMemberlist = ViewBindings.findChildViewById(rootView, id);
      if (nuringMemberlist == null) {
        break missingId;
      }

      id = R.id.nuring_memberlist_gender;
      RelativeLayout nuringMemberlistGender = ViewBindings.findChildViewById(rootView, id);
      if (nuringMemberlistGender == null) {
        break missingId;
      }

      id = R.id.nursing_checkintime;
      TextView nursingCheckintime = ViewBindings.findChildViewById(rootView, id);
      if (nursingCheckintime == null) {
        break missingId;
      }

      id = R.id.nursing_checkouttime;
      TextView nursingCheckouttime = ViewBindings.findChildViewById(rootView, id);
      if (nursingCheckouttime == null) {
        break missingId;
      }

      id = R.id.nursing_floor_type;
      RelativeLayout nursingFloorType = ViewBindings.findChildViewById(rootView, id);
      if (nursingFloorType == null) {
        break missingId;
      }

      id = R.id.nursing_floortext_type;
      TextView nursingFloortextType = ViewBindings.findChildViewById(rootView, id);
      if (nursingFloortextType == null) {
        break missingId;
      }

      id = R.id.nursing_home_type;
      RelativeLayout nursingHomeType = ViewBindings.findChildViewById(rootView, id);
      if (nursingHomeType == null) {
        break missingId;
      }

      id = R.id.nursing_makeappointment;
      TextView nursingMakeappointment = ViewBindings.findChildViewById(rootView, id);
      if (nursingMakeappointment == null) {
        break missingId;
      }

      id = R.id.nursing_marital_status;
      RelativeLayout nursingMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (nursingMaritalStatus == null) {
        break missingId;
      }

      id = R.id.nursing_maritalstatus_state;
      TextView nursingMaritalstatusState = ViewBindings.findChildViewById(rootView, id);
      if (nursingMaritalstatusState == null) {
        break missingId;
      }

      id = R.id.nursing_message_notice;
      ImageView nursingMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (nursingMessageNotice == null) {
        break missingId;
      }

      id = R.id.nursing_name;
      TextView nursingName = ViewBindings.findChildViewById(rootView, id);
      if (nursingName == null) {
        break missingId;
      }

      id = R.id.nursing_name_gender;
      TextView nursingNameGender = ViewBindings.findChildViewById(rootView, id);
      if (nursingNameGender == null) {
        break missingId;
      }

      id = R.id.nursing_obtain_context;
      EditText nursingObtainContext = ViewBindings.findChildViewById(rootView, id);
      if (nursingObtainContext == null) {
        break missingId;
      }

      id = R.id.nursing_obtain_roomnumber;
      EditText nursingObtainRoomnumber = ViewBindings.findChildViewById(rootView, id);
      if (nursingObtainRoomnumber == null) {
        break missingId;
      }

      id = R.id.nursing_organization;
      RelativeLayout nursingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (nursingOrganization == null) {
        break missingId;
      }

      id = R.id.nursing_phonenumber;
      EditText nursingPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (nursingPhonenumber == null) {
        break missingId;
      }

      id = R.id.nursing_roomtype;
      TextView nursingRoomtype = ViewBindings.findChildViewById(rootView, id);
      if (nursingRoomtype == null) {
        break missingId;
      }

      id = R.id.nursing_submit_subscribe;
      TextView nursingSubmitSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (nursingSubmitSubscribe == null) {
        break missingId;
      }

      id = R.id.order_ly;
      Button orderLy = ViewBindings.findChildViewById(rootView, id);
      if (orderLy == null) {
        break missingId;
      }

      id = R.id.order_success;
      LinearLayout orderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccess == null) {
        break missingId;
      }

      id = R.id.special_remind;
      TextView specialRemind = ViewBindings.findChildViewById(rootView, id);
      if (specialRemind == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again to fill the private
      // rootView field.
      return new MakeAppointmentNursingBinding((RelativeLayout) rootView, emptyView,
          examinationIdnotext, lookOrderfrom, makeAppoimentMessageRoot, makeNursingRoot,
          nuringMemberlist, nuringMemberlistGender, nursingCheckintime, nursingCheckouttime,
          nursingFloorType, nursingFloortextType, nursingHomeType, nursingMakeappointment,
          nursingMaritalStatus, nursingMaritalstatusState, nursingMessageNotice, nursingName,
          nursingNameGender, nursingObtainContext, nursingObtainRoomnumber, nursingOrganization,
          nursingPhonenumber, nursingRoomtype, nursingSubmitSubscribe, orderLy, orderSuccess,
          specialRemind, textView1, textView2);
    }
    // getResourceName turns the numeric id into its full name. For example, if every view up to
    // nursing_maritalstatus_state is found but nursing_message_notice is not, id holds
    // R.id.nursing_message_notice and the message ends with a name of the form
    // package:id/nursing_message_notice.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the id name, so binding a
    // mismatched layout fails at once rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
