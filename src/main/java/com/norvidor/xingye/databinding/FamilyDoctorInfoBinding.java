/*
 * Collects the ten required views of the family_doctor_info layout beneath a RelativeLayout root:
 * eight TextViews, the ImageView fdoctorHeader and the nested RelativeLayout viewHeard. An
 * instance comes only from bind, called directly or through either inflate overload after the
 * layout is inflated. bind looks the ten IDs up in a fixed order. The first ID that is absent
 * stops the search and is named in a NullPointerException, so a caller never receives a partly
 * filled binding. getRoot returns the outer RelativeLayout.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class FamilyDoctorInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fdoctorField;

  @NonNull
  public final ImageView fdoctorHeader;

  @NonNull
  public final TextView fdoctorHospital;

  @NonNull
  public final TextView fdoctorName;

  @NonNull
  public final TextView fdoctorServiceDay;

  @NonNull
  public final TextView fdoctorServicePhoneText;

  @NonNull
  public final TextView fdoctorState;

  @NonNull
  public final TextView fdoctorTitle;

  @NonNull
  public final TextView fdoctorWorkingTime;

  /**
   * viewHeard is a RelativeLayout found beneath the root, so it is a different view from rootView
   * even though both have the same type.
   */
  @NonNull
  public final RelativeLayout viewHeard;

  /**
   * Private so that instances come only from bind, which passes arguments here only after checking
   * that each one is non-null.
   */
  private FamilyDoctorInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fdoctorField, @NonNull ImageView fdoctorHeader,
      @NonNull TextView fdoctorHospital, @NonNull TextView fdoctorName,
      @NonNull TextView fdoctorServiceDay, @NonNull TextView fdoctorServicePhoneText,
      @NonNull TextView fdoctorState, @NonNull TextView fdoctorTitle,
      @NonNull TextView fdoctorWorkingTime, @NonNull RelativeLayout viewHeard) {
    this.rootView = rootView;
    this.fdoctorField = fdoctorField;
    this.fdoctorHeader = fdoctorHeader;
    this.fdoctorHospital = fdoctorHospital;
    this.fdoctorName = fdoctorName;
    this.fdoctorServiceDay = fdoctorServiceDay;
    this.fdoctorServicePhoneText = fdoctorServicePhoneText;
    this.fdoctorState = fdoctorState;
    this.fdoctorTitle = fdoctorTitle;
    this.fdoctorWorkingTime = fdoctorWorkingTime;
    this.viewHeard = viewHeard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is never done by the inflater; it
    // happens below only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.family_doctor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDoctorInfoBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if fdoctor_name and view_heard are both missing, the message
    // names fdoctor_name, which is checked fourth, while view_heard is checked tenth.
    missingId: {
      id = R.id.fdoctor_field;
      TextView fdoctorField = ViewBindings.findChildViewById(rootView, id);
      if (fdoctorField == null) {
        break missingId;
      }

      id = R.id.fdoctor_header;
      ImageView fdoctorHeader = ViewBindings.findChildViewById(rootView, id);
      if (fdoctorHeader == null) {
        break missingId;
      }

      id = R.id.fdoctor_hospital;
      TextView fdoctorHospital = ViewBindings.findChildViewById(rootView, id);
      if (fdoctorHospital == null) {
        break missingId;
      }

      id = R.id.fdoctor_name;
      TextView fdoctorName = ViewBindings.findChildViewById(rootView, id);
      if (fdoctorName == null) {
        break missingId;
      }

      id = R.id.fdoctor_service_day;
      TextView fdoctorServiceDay = ViewBindings.findChildViewById(rootView, id);
      if (fdoctorServiceDay == null) {
        break missingId;
      }

      id = R.id.fdoctor_service_phone_text;
      TextView fdoctorServicePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (fdoctorServicePhoneText == null) {
        break missingId;
      }

      id = R.id.fdoctor_state;
      TextView fdoctorState = ViewBindings.findChildViewById(rootView, id);
      if (fdoctorState == null) {
        break missingId;
      }

      id = R.id.fdoctor_title;
      TextView fdoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (fdoctorTitle == null) {
        break missingId;
      }

      id = R.id.fdoctor_working_time;
      TextView fdoctorWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (fdoctorWorkingTime == null) {
        break missingId;
      }

      id = R.id.view_heard;
      // This lookup must yield a RelativeLayout; any other view class under view_heard fails with
      // a ClassCastException rather than reaching the missing-ID path.
      RelativeLayout viewHeard = ViewBindings.findChildViewById(rootView, id);
      if (viewHeard == null) {
        break missingId;
      }

      // The root cast requires the outer view of family_doctor_info to be a RelativeLayout.
      return new FamilyDoctorInfoBinding((RelativeLayout) rootView, fdoctorField, fdoctorHeader,
          fdoctorHospital, fdoctorName, fdoctorServiceDay, fdoctorServicePhoneText, fdoctorState,
          fdoctorTitle, fdoctorWorkingTime, viewHeard);
    }
    // getResourceName turns the failing numeric ID into its full resource name, so the message
    // shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
