/*
 * Turns an inflated update_appointment_nursings layout into one object holding a typed reference
 * to the root and to 25 views found beneath it. Callers either give a LayoutInflater to inflate,
 * which builds the view tree and passes it to bind, or give an existing tree straight to bind.
 * bind looks up every child id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so a returned binding never holds a null field. Instances keep no state
 * beyond these view references, all final.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot; the constructor
 * is private, so bind is the only way an instance is created.
 */
public final class UpdateAppointmentNursingsBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind stores this same object here and in
   * makeAppoimentMessageRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same
   * RelativeLayout as rootView, not a child.
   */
  @NonNull
  public final RelativeLayout makeAppoimentMessageRoot;

  @NonNull
  public final RelativeLayout makeGenderView;

  @NonNull
  public final RelativeLayout makeNursingRoot;

  @NonNull
  public final RelativeLayout nuringMemberlist;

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
  public final ImageView showSelectExuit;

  @NonNull
  public final ImageView showSelectImage;

  @NonNull
  public final TextView specialRemind;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Only stores references; the null and type checks all happen in bind before this runs. Many
   * parameters share a type, so the argument order in bind must match this list exactly, or views
   * would be wired to the wrong fields without any compile error.
   */
  private UpdateAppointmentNursingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout makeAppoimentMessageRoot, @NonNull RelativeLayout makeGenderView,
      @NonNull RelativeLayout makeNursingRoot, @NonNull RelativeLayout nuringMemberlist,
      @NonNull TextView nursingCheckintime, @NonNull TextView nursingCheckouttime,
      @NonNull RelativeLayout nursingFloorType, @NonNull TextView nursingFloortextType,
      @NonNull RelativeLayout nursingHomeType, @NonNull TextView nursingMakeappointment,
      @NonNull RelativeLayout nursingMaritalStatus, @NonNull TextView nursingMaritalstatusState,
      @NonNull ImageView nursingMessageNotice, @NonNull TextView nursingName,
      @NonNull TextView nursingNameGender, @NonNull EditText nursingObtainContext,
      @NonNull EditText nursingObtainRoomnumber, @NonNull RelativeLayout nursingOrganization,
      @NonNull EditText nursingPhonenumber, @NonNull TextView nursingRoomtype,
      @NonNull TextView nursingSubmitSubscribe, @NonNull ImageView showSelectExuit,
      @NonNull ImageView showSelectImage, @NonNull TextView specialRemind,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.makeAppoimentMessageRoot = makeAppoimentMessageRoot;
    this.makeGenderView = makeGenderView;
    this.makeNursingRoot = makeNursingRoot;
    this.nuringMemberlist = nuringMemberlist;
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
    this.showSelectExuit = showSelectExuit;
    this.showSelectImage = showSelectImage;
    this.specialRemind = specialRemind;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree by delegating with a null parent and attachToParent false, so the
   * caller must add getRoot to a container itself.
   */
  @NonNull
  public static UpdateAppointmentNursingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the inflated root rather than parent,
   * and that root is what bind receives; parent still lets the root's layout parameters be
   * resolved. A true attachToParent requires a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static UpdateAppointmentNursingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_appointment_nursings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so lookups stay inside this layout's own tree even
    // after it is attached.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout: the cast below runs before any lookup, so a root of another
   * type fails with ClassCastException at once.
   */
  @NonNull
  public static UpdateAppointmentNursingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a failed lookup it still holds that id, which
    // the error message after the block reports.
    int id;
    RelativeLayout makeAppoimentMessageRoot = (RelativeLayout) rootView;
    // Labeled block used as a jump target: each failed lookup breaks out past the constructor call
    // to the throw, so one error path serves all 25 lookups.
    missingId: {
      id = R.id.make_gender_view;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result is cast to the declared type, so a view with the right id but another class raises
      // ClassCastException instead of the missing-view error.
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
      // Lookup order decides which id is reported: if both nursing_name and textView2 are absent,
      // the first 12 lookups pass, this 13th one fails, and the message names nursing_name;
      // textView2 is never checked.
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

      id = R.id.show_select_exuit;
      ImageView showSelectExuit = ViewBindings.findChildViewById(rootView, id);
      if (showSelectExuit == null) {
        break missingId;
      }

      id = R.id.show_select_image;
      ImageView showSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (showSelectImage == null) {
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

      // Reached only after all 25 lookups returned non-null; rootView is passed first, and the
      // copy cast at the start fills makeAppoimentMessageRoot.
      return new UpdateAppointmentNursingsBinding((RelativeLayout) rootView,
          makeAppoimentMessageRoot, makeGenderView, makeNursingRoot, nuringMemberlist,
          nursingCheckintime, nursingCheckouttime, nursingFloorType, nursingFloortextType,
          nursingHomeType, nursingMakeappointment, nursingMaritalStatus, nursingMaritalstatusState,
          nursingMessageNotice, nursingName, nursingNameGender, nursingObtainContext,
          nursingObtainRoomnumber, nursingOrganization, nursingPhonenumber, nursingRoomtype,
          nursingSubmitSubscribe, showSelectExuit, showSelectImage, specialRemind, textView1,
          textView2);
    }
    // getResourceName turns the numeric id left in id into its resource name, so the message names
    // the missing view rather than an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
