/*
 * Holds typed references to the EditText, TextView, LinearLayout and CheckBox views of the
 * activity_guide_add_family layout. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up fifteen ids under that root in a fixed order and returns a binding only when
 * every one is found; otherwise it throws a NullPointerException naming the first absent id. The
 * constructor is private, so bind is the one way a binding gets built, and every field keeps its
 * view for the life of the binding.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * The public view fields are final, so callers can read them but never swap a view out.
 */
public final class ActivityGuideAddFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editHeight;

  @NonNull
  public final LinearLayout familyRelation;

  @NonNull
  public final TextView memberBirth;

  @NonNull
  public final EditText memberCertificateNumber;

  @NonNull
  public final LinearLayout memberCertificateSelect;

  @NonNull
  public final TextView memberCertificateType;

  @NonNull
  public final EditText memberName;

  @NonNull
  public final EditText memberNickName;

  @NonNull
  public final EditText memberPhone;

  @NonNull
  public final TextView memberRelation;

  @NonNull
  public final LinearLayout sexMen;

  @NonNull
  public final CheckBox sexMenCheckbox;

  @NonNull
  public final LinearLayout sexWomen;

  @NonNull
  public final CheckBox sexWomenCheckbox;

  @NonNull
  public final TextView sure;

  private ActivityGuideAddFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editHeight, @NonNull LinearLayout familyRelation,
      @NonNull TextView memberBirth, @NonNull EditText memberCertificateNumber,
      @NonNull LinearLayout memberCertificateSelect, @NonNull TextView memberCertificateType,
      @NonNull EditText memberName, @NonNull EditText memberNickName, @NonNull EditText memberPhone,
      @NonNull TextView memberRelation, @NonNull LinearLayout sexMen, @NonNull CheckBox sexMenCheckbox,
      @NonNull LinearLayout sexWomen, @NonNull CheckBox sexWomenCheckbox, @NonNull TextView sure) {
    this.rootView = rootView;
    this.editHeight = editHeight;
    this.familyRelation = familyRelation;
    this.memberBirth = memberBirth;
    this.memberCertificateNumber = memberCertificateNumber;
    this.memberCertificateSelect = memberCertificateSelect;
    this.memberCertificateType = memberCertificateType;
    this.memberName = memberName;
    this.memberNickName = memberNickName;
    this.memberPhone = memberPhone;
    this.memberRelation = memberRelation;
    this.sexMen = sexMen;
    this.sexMenCheckbox = sexMenCheckbox;
    this.sexWomen = sexWomen;
    this.sexWomenCheckbox = sexWomenCheckbox;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nowhere, so the root gets no layout params from a parent
   * until the caller places it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityGuideAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it with
   * addView. With false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static ActivityGuideAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than
    // parent. bind needs that root to search and to cast, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_guide_add_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the final cast throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static ActivityGuideAddFamilyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      // Order matters only for the report. If member_name and sure were both absent, the search
      // stops at member_name, names it in the exception, and never looks for sure.
      id = R.id.edit_height;
      EditText editHeight = ViewBindings.findChildViewById(rootView, id);
      if (editHeight == null) {
        break missingId;
      }

      id = R.id.family_relation;
      LinearLayout familyRelation = ViewBindings.findChildViewById(rootView, id);
      if (familyRelation == null) {
        break missingId;
      }

      id = R.id.member_birth;
      TextView memberBirth = ViewBindings.findChildViewById(rootView, id);
      if (memberBirth == null) {
        break missingId;
      }

      id = R.id.member_certificate_number;
      EditText memberCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberCertificateNumber == null) {
        break missingId;
      }

      id = R.id.member_certificate_select;
      LinearLayout memberCertificateSelect = ViewBindings.findChildViewById(rootView, id);
      if (memberCertificateSelect == null) {
        break missingId;
      }

      id = R.id.member_certificate_type;
      TextView memberCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (memberCertificateType == null) {
        break missingId;
      }

      id = R.id.member_name;
      EditText memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_nick_name;
      EditText memberNickName = ViewBindings.findChildViewById(rootView, id);
      if (memberNickName == null) {
        break missingId;
      }

      id = R.id.member_phone;
      EditText memberPhone = ViewBindings.findChildViewById(rootView, id);
      if (memberPhone == null) {
        break missingId;
      }

      id = R.id.member_relation;
      TextView memberRelation = ViewBindings.findChildViewById(rootView, id);
      if (memberRelation == null) {
        break missingId;
      }

      id = R.id.sex_men;
      LinearLayout sexMen = ViewBindings.findChildViewById(rootView, id);
      if (sexMen == null) {
        break missingId;
      }

      id = R.id.sex_men_checkbox;
      CheckBox sexMenCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sexMenCheckbox == null) {
        break missingId;
      }

      id = R.id.sex_women;
      LinearLayout sexWomen = ViewBindings.findChildViewById(rootView, id);
      if (sexWomen == null) {
        break missingId;
      }

      id = R.id.sex_women_checkbox;
      CheckBox sexWomenCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sexWomenCheckbox == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. A root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityGuideAddFamilyBinding((RelativeLayout) rootView, editHeight, familyRelation,
          memberBirth, memberCertificateNumber, memberCertificateSelect, memberCertificateType,
          memberName, memberNickName, memberPhone, memberRelation, sexMen, sexMenCheckbox,
          sexWomen, sexWomenCheckbox, sure);
    }
    // id still holds the lookup that failed. The name comes out as package:type/entry, for example
    // com.norvidor.xingye:id/member_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a null out of the @NonNull fields when a layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
