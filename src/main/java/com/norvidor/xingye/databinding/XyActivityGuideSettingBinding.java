/*
 * Binds the xy_activity_guide_setting layout: a ConstraintLayout root and twenty required child
 * views held in public final fields. Both inflate methods inflate the layout and pass it to bind,
 * which can also take a view inflated elsewhere. bind looks each child up by id in a fixed order
 * and stops at the first one absent, throwing with that id's resource name. Only when all twenty
 * are found does it call the private constructor, so every field of a built binding is non-null.
 * The binding keeps no other state, and its fields never change after construction.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class XyActivityGuideSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the bemarried, sexMen, sexWomen and unmarried LinearLayouts has a CheckBox field with
   * the same name plus Checkbox; the binding only holds them and sets no link between them.
   */
  @NonNull
  public final LinearLayout bemarried;

  @NonNull
  public final CheckBox bemarriedCheckbox;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnRight;

  /**
   * A ConstraintLayout Guideline draws nothing, yet bind still requires it, so removing gl_top
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView myBirth;

  @NonNull
  public final TextView myHeight;

  /**
   * Declared as EditText, unlike the neighbouring myBirth, myHeight and myWeight TextViews;
   * changing the layout view to another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText myName;

  @NonNull
  public final EditText myNickName;

  @NonNull
  public final TextView myWeight;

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

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout unmarried;

  @NonNull
  public final CheckBox unmarriedCheckbox;

  /**
   * Private, so instances come only from bind, which passes a non-null view for each parameter in
   * this same order. Adding a view means changing the field, this parameter list and the call in
   * bind together.
   */
  private XyActivityGuideSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bemarried, @NonNull CheckBox bemarriedCheckbox,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatButton btnRight,
      @NonNull Guideline glTop, @NonNull LinearLayout layoutHead, @NonNull TextView myBirth,
      @NonNull TextView myHeight, @NonNull EditText myName, @NonNull EditText myNickName,
      @NonNull TextView myWeight, @NonNull LinearLayout sexMen, @NonNull CheckBox sexMenCheckbox,
      @NonNull LinearLayout sexWomen, @NonNull CheckBox sexWomenCheckbox, @NonNull TextView sure,
      @NonNull TextView textName, @NonNull TextView tvTitle, @NonNull LinearLayout unmarried,
      @NonNull CheckBox unmarriedCheckbox) {
    this.rootView = rootView;
    this.bemarried = bemarried;
    this.bemarriedCheckbox = bemarriedCheckbox;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.glTop = glTop;
    this.layoutHead = layoutHead;
    this.myBirth = myBirth;
    this.myHeight = myHeight;
    this.myName = myName;
    this.myNickName = myNickName;
    this.myWeight = myWeight;
    this.sexMen = sexMen;
    this.sexMenCheckbox = sexMenCheckbox;
    this.sexWomen = sexWomen;
    this.sexWomenCheckbox = sexWomenCheckbox;
    this.sure = sure;
    this.textName = textName;
    this.tvTitle = tvTitle;
    this.unmarried = unmarried;
    this.unmarriedCheckbox = unmarriedCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityGuideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyActivityGuideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false lets parent supply layout parameters without adding the view;
    // it is added below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_activity_guide_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityGuideSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of id name, from bemarried to unmarried_checkbox, and that
    // order decides which id the exception reports. With both sure and tv_title absent, the
    // message names sure.
    missingId: {
      id = R.id.bemarried;
      LinearLayout bemarried = ViewBindings.findChildViewById(rootView, id);
      if (bemarried == null) {
        break missingId;
      }

      id = R.id.bemarried_checkbox;
      CheckBox bemarriedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bemarriedCheckbox == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // findChildViewById returns its generic type, so the assignment casts. An id bound in the
      // layout to a view that is not an AppCompatImageButton throws ClassCastException here
      // instead of reaching the missing-view path.
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppCompatButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.my_birth;
      TextView myBirth = ViewBindings.findChildViewById(rootView, id);
      if (myBirth == null) {
        break missingId;
      }

      id = R.id.my_height;
      TextView myHeight = ViewBindings.findChildViewById(rootView, id);
      if (myHeight == null) {
        break missingId;
      }

      id = R.id.my_name;
      EditText myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.my_nick_name;
      EditText myNickName = ViewBindings.findChildViewById(rootView, id);
      if (myNickName == null) {
        break missingId;
      }

      id = R.id.my_weight;
      TextView myWeight = ViewBindings.findChildViewById(rootView, id);
      if (myWeight == null) {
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

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unmarried;
      LinearLayout unmarried = ViewBindings.findChildViewById(rootView, id);
      if (unmarried == null) {
        break missingId;
      }

      id = R.id.unmarried_checkbox;
      CheckBox unmarriedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (unmarriedCheckbox == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind received a view other than a
      // ConstraintLayout, even after all twenty children were found.
      return new XyActivityGuideSettingBinding((ConstraintLayout) rootView, bemarried,
          bemarriedCheckbox, btnBack, btnRight, glTop, layoutHead, myBirth, myHeight, myName,
          myNickName, myWeight, sexMen, sexMenCheckbox, sexWomen, sexWomenCheckbox, sure, textName,
          tvTitle, unmarried, unmarriedCheckbox);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends with text such
    // as id/sure for the sure view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
