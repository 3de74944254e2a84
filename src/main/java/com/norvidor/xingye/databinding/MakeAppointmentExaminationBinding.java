/*
 * Holds typed references to the views of the make_appointment_examination layout, so callers reach
 * them without repeated id lookups. Both inflate overloads load the layout, optionally add it to a
 * parent, and hand the root to bind. bind resolves each child id in a fixed order and builds an
 * immutable holder through the private constructor. The root must be a FrameLayout; it is exposed
 * through getRoot and also as makeAppoimentMessageRoot. If any required child id is absent, bind
 * throws a NullPointerException naming the first missing id, so callers get either a fully
 * populated binding or none.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class MakeAppointmentExaminationBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the root view for both this field and
   * makeAppoimentMessageRoot, so they are one object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's EmptyView, so the layout's empty_view element must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout examationIdno;

  @NonNull
  public final EditText examinationIdnotext;

  @NonNull
  public final Button lookOrderfrom;

  /**
   * This is not a child lookup. bind assigns the root itself here, so this field and rootView
   * always refer to the same view.
   */
  @NonNull
  public final FrameLayout makeAppoimentMessageRoot;

  @NonNull
  public final RelativeLayout makeGenderView;

  @NonNull
  public final RelativeLayout makeNursingRoot;

  @NonNull
  public final RelativeLayout nuringMemberlist;

  @NonNull
  public final TextView nursingCheckintime;

  @NonNull
  public final TextView nursingMakeappointment;

  @NonNull
  public final TextView nursingMakeappointmentTc;

  @NonNull
  public final TextView nursingMakeappointmenttjtaocan;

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
  public final RelativeLayout nursingOrganization;

  @NonNull
  public final RelativeLayout nursingOrganizationtc;

  @NonNull
  public final EditText nursingPhonenumber;

  @NonNull
  public final TextView nursingSubmitSubscribe;

  @NonNull
  public final Button orderLy;

  @NonNull
  public final LinearLayout orderSuccess;

  @NonNull
  public final ImageView selectNameiamge;

  @NonNull
  public final ImageView selectuitIamge;

  @NonNull
  public final ImageView showSelectTime;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private MakeAppointmentExaminationBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout examationIdno,
      @NonNull EditText examinationIdnotext, @NonNull Button lookOrderfrom,
      @NonNull FrameLayout makeAppoimentMessageRoot, @NonNull RelativeLayout makeGenderView,
      @NonNull RelativeLayout makeNursingRoot, @NonNull RelativeLayout nuringMemberlist,
      @NonNull TextView nursingCheckintime, @NonNull TextView nursingMakeappointment,
      @NonNull TextView nursingMakeappointmentTc,
      @NonNull TextView nursingMakeappointmenttjtaocan,
      @NonNull RelativeLayout nursingMaritalStatus,
      @NonNull TextView nursingMaritalstatusState, @NonNull ImageView nursingMessageNotice,
      @NonNull TextView nursingName, @NonNull TextView nursingNameGender,
      @NonNull EditText nursingObtainContext, @NonNull RelativeLayout nursingOrganization,
      @NonNull RelativeLayout nursingOrganizationtc, @NonNull EditText nursingPhonenumber,
      @NonNull TextView nursingSubmitSubscribe, @NonNull Button orderLy,
      @NonNull LinearLayout orderSuccess, @NonNull ImageView selectNameiamge,
      @NonNull ImageView selectuitIamge, @NonNull ImageView showSelectTime,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.examationIdno = examationIdno;
    this.examinationIdnotext = examinationIdnotext;
    this.lookOrderfrom = lookOrderfrom;
    this.makeAppoimentMessageRoot = makeAppoimentMessageRoot;
    this.makeGenderView = makeGenderView;
    this.makeNursingRoot = makeNursingRoot;
    this.nuringMemberlist = nuringMemberlist;
    this.nursingCheckintime = nursingCheckintime;
    this.nursingMakeappointment = nursingMakeappointment;
    this.nursingMakeappointmentTc = nursingMakeappointmentTc;
    this.nursingMakeappointmenttjtaocan = nursingMakeappointmenttjtaocan;
    this.nursingMaritalStatus = nursingMaritalStatus;
    this.nursingMaritalstatusState = nursingMaritalstatusState;
    this.nursingMessageNotice = nursingMessageNotice;
    this.nursingName = nursingName;
    this.nursingNameGender = nursingNameGender;
    this.nursingObtainContext = nursingObtainContext;
    this.nursingOrganization = nursingOrganization;
    this.nursingOrganizationtc = nursingOrganizationtc;
    this.nursingPhonenumber = nursingPhonenumber;
    this.nursingSubmitSubscribe = nursingSubmitSubscribe;
    this.orderLy = orderLy;
    this.orderSuccess = orderSuccess;
    this.selectNameiamge = selectNameiamge;
    this.selectuitIamge = selectuitIamge;
    this.showSelectTime = showSelectTime;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  /**
   * Returns the FrameLayout that bind received, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the layout's root element get no container
   * to resolve against until the caller adds the view itself.
   */
  @NonNull
  public static MakeAppointmentExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the view, so it must be supplied in
   * that case. When it is false, parent may be null and only guides the root's layout params.
   */
  @NonNull
  public static MakeAppointmentExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match
    // parent's type. The add is left to the explicit step below, so the view is added exactly
    // once.
    View root = inflater.inflate(R.layout.make_appointment_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment has no effect on binding, because bind searches only within root.
    return bind(root);
  }

  /**
   * Resolves each required child in declaration order and returns the holder, or throws. Example:
   * if order_ly is absent, the twenty-one lookups before it succeed and id is left at
   * R.id.order_ly. The break then skips the constructor, and the exception message ends with
   * id/order_ly; later ids such as order_success are never checked.
   */
  @NonNull
  public static MakeAppointmentExaminationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used for the error message below.
    int id;
    // The labeled block turns every failed lookup into a jump past the return. id must be assigned
    // before each lookup so that the code after the block reports the right one.
    missingId: {
      id = R.id.empty_view;
      // findChildViewById returns null when no descendant has the id. A view that has the id but
      // is of another class is not caught by the null check; it surfaces as a ClassCastException
      // at the typed assignment.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.examation_idno;
      LinearLayout examationIdno = ViewBindings.findChildViewById(rootView, id);
      if (examationIdno == null) {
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

      // The root is cast instead of looked up, so a root that is not a FrameLayout throws
      // ClassCastException here. That happens only after the four lookups above have passed; a
      // missing id among those four still produces the NullPointerException instead. The same cast
      // is repeated when the constructor is called.
      FrameLayout makeAppoimentMessageRoot = (FrameLayout) rootView;

      id = R.id.make_gender_view;
      RelativeLayout makeGenderView = ViewBindings.findChildViewById(rootView, id);
      if (makeGenderView == null) {
        break missingId;
      }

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

      id = R.id.nursing_checkintime;
      TextView nursingCheckintime = ViewBindings.findChildViewById(rootView, id);
      if (nursingCheckintime == null) {
        break missingId;
      }

      id = R.id.nursing_makeappointment;
      TextView nursingMakeappointment = ViewBindings.findChildViewById(rootView, id);
      if (nursingMakeappointment == null) {
        break missingId;
      }

      id = R.id.nursing_makeappointment_tc;
      TextView nursingMakeappointmentTc = ViewBindings.findChildViewById(rootView, id);
      if (nursingMakeappointmentTc == null) {
        break missingId;
      }

      id = R.id.nursing_makeappointmenttjtaocan;
      TextView nursingMakeappointmenttjtaocan = ViewBindings.findChildViewById(rootView, id);
      if (nursingMakeappointmenttjtaocan == null) {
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

      id = R.id.nursing_organization;
      RelativeLayout nursingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (nursingOrganization == null) {
        break missingId;
      }

      id = R.id.nursing_organizationtc;
      RelativeLayout nursingOrganizationtc = ViewBindings.findChildViewById(rootView, id);
      if (nursingOrganizationtc == null) {
        break missingId;
      }

      id = R.id.nursing_phonenumber;
      EditText nursingPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (nursingPhonenumber == null) {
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

      id = R.id.select_nameiamge;
      ImageView selectNameiamge = ViewBindings.findChildViewById(rootView, id);
      if (selectNameiamge == null) {
        break missingId;
      }

      id = R.id.selectuit_iamge;
      ImageView selectuitIamge = ViewBindings.findChildViewById(rootView, id);
      if (selectuitIamge == null) {
        break missingId;
      }

      id = R.id.show_select_time;
      ImageView showSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (showSelectTime == null) {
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

      // Reached only when all twenty-eight lookups succeeded. The arguments follow the
      // constructor's parameter order, which must stay in step with it if fields are added or
      // reordered.
      return new MakeAppointmentExaminationBinding((FrameLayout) rootView, emptyView,
          examationIdno, examinationIdnotext, lookOrderfrom, makeAppoimentMessageRoot,
          makeGenderView, makeNursingRoot, nuringMemberlist, nursingCheckintime,
          nursingMakeappointment, nursingMakeappointmentTc, nursingMakeappointmenttjtaocan,
          nursingMaritalStatus, nursingMaritalstatusState, nursingMessageNotice, nursingName,
          nursingNameGender, nursingObtainContext, nursingOrganization, nursingOrganizationtc,
          nursingPhonenumber, nursingSubmitSubscribe, orderLy, orderSuccess, selectNameiamge,
          selectuitIamge, showSelectTime, textView1, textView2);
    }
    // id still holds the id of the failed lookup, so getResourceName yields its full name in
    // package:type/entry form. It throws Resources.NotFoundException instead if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name, so a layout lacking any required id fails at bind time rather
    // than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
