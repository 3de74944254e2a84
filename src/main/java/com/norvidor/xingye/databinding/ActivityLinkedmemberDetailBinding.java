/*
 * Gives typed access to the views of R.layout.activity_linkedmember_detail, built either by
 * inflating the layout or by binding a view tree that already exists. bind finds twelve plain
 * child views by ID, plus three views that are each wrapped with
 * CommonSplitlineHorizontalBinding.bind, and passes all fifteen with the root to the private
 * constructor. If any lookup returns null, no binding is created and a NullPointerException names
 * the first missing ID. The root view is cast to LinearLayout, so the layout's top element must be
 * one.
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

import com.norvidor.xingye.R;

public final class ActivityLinkedmemberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountInfoNicknameModify;

  @NonNull
  public final TextView keepFamilyId;

  @NonNull
  public final TextView keppDateOfBirth;

  @NonNull
  public final TextView keppIdno;

  @NonNull
  public final TextView keppIdtype;

  @NonNull
  public final TextView keppName;

  @NonNull
  public final TextView keppRelation;

  @NonNull
  public final TextView keppSex;

  @NonNull
  public final RelativeLayout layoutBirthday;

  /**
   * The three separator fields hold nested bindings, not views; each wraps the child found under
   * its own ID in bind, so reach the separator's views through that binding.
   */
  @NonNull
  public final CommonSplitlineHorizontalBinding layoutBirthdaySep;

  @NonNull
  public final CommonSplitlineHorizontalBinding layoutSepAccountInfoNicknameModify;

  @NonNull
  public final RelativeLayout layoutSex;

  @NonNull
  public final CommonSplitlineHorizontalBinding layoutSexSep;

  @NonNull
  public final LinearLayout suppCardnoLayout;

  @NonNull
  public final LinearLayout supplementDetaillayout;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLinkedmemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountInfoNicknameModify, @NonNull TextView keepFamilyId,
      @NonNull TextView keppDateOfBirth, @NonNull TextView keppIdno, @NonNull TextView keppIdtype,
      @NonNull TextView keppName, @NonNull TextView keppRelation, @NonNull TextView keppSex,
      @NonNull RelativeLayout layoutBirthday, @NonNull CommonSplitlineHorizontalBinding layoutBirthdaySep,
      @NonNull CommonSplitlineHorizontalBinding layoutSepAccountInfoNicknameModify,
      @NonNull RelativeLayout layoutSex, @NonNull CommonSplitlineHorizontalBinding layoutSexSep,
      @NonNull LinearLayout suppCardnoLayout, @NonNull LinearLayout supplementDetaillayout) {
    this.rootView = rootView;
    this.accountInfoNicknameModify = accountInfoNicknameModify;
    this.keepFamilyId = keepFamilyId;
    this.keppDateOfBirth = keppDateOfBirth;
    this.keppIdno = keppIdno;
    this.keppIdtype = keppIdtype;
    this.keppName = keppName;
    this.keppRelation = keppRelation;
    this.keppSex = keppSex;
    this.layoutBirthday = layoutBirthday;
    this.layoutBirthdaySep = layoutBirthdaySep;
    this.layoutSepAccountInfoNicknameModify = layoutSepAccountInfoNicknameModify;
    this.layoutSex = layoutSex;
    this.layoutSexSep = layoutSexSep;
    this.suppCardnoLayout = suppCardnoLayout;
    this.supplementDetaillayout = supplementDetaillayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkedmemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkedmemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated view even when
    // parent is given; attaching is done by addView below and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_linkedmember_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkedmemberDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves the first missing ID in it for the message
    // after the block.
    int id;
    missingId: {
      // Lookups run in this fixed order; when several views are missing only the first one here is
      // reported, e.g. if both kepp_name and layout_sex are absent, the message names kepp_name.
      id = R.id.account_info_nickname_modify;
      RelativeLayout accountInfoNicknameModify = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoNicknameModify == null) {
        break missingId;
      }

      id = R.id.keep_family_id;
      TextView keepFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (keepFamilyId == null) {
        break missingId;
      }

      id = R.id.kepp_date_of_birth;
      TextView keppDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (keppDateOfBirth == null) {
        break missingId;
      }

      id = R.id.kepp_idno;
      TextView keppIdno = ViewBindings.findChildViewById(rootView, id);
      if (keppIdno == null) {
        break missingId;
      }

      id = R.id.kepp_idtype;
      TextView keppIdtype = ViewBindings.findChildViewById(rootView, id);
      if (keppIdtype == null) {
        break missingId;
      }

      id = R.id.kepp_name;
      TextView keppName = ViewBindings.findChildViewById(rootView, id);
      if (keppName == null) {
        break missingId;
      }

      id = R.id.kepp_relation;
      TextView keppRelation = ViewBindings.findChildViewById(rootView, id);
      if (keppRelation == null) {
        break missingId;
      }

      id = R.id.kepp_sex;
      TextView keppSex = ViewBindings.findChildViewById(rootView, id);
      if (keppSex == null) {
        break missingId;
      }

      id = R.id.layout_birthday;
      RelativeLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layout_birthday_sep;
      // Found as a plain View because only the nested binding needs it; the null check comes
      // before wrapping so a missing separator is reported under this ID.
      View layoutBirthdaySep = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthdaySep == null) {
        break missingId;
      }
      // Wrapping happens in step with the lookups, so if a later view is missing, this nested
      // binding has already been built and is simply dropped along with the rest.
      CommonSplitlineHorizontalBinding binding_layoutBirthdaySep = CommonSplitlineHorizontalBinding.bind(layoutBirthdaySep);

      id = R.id.layout_sep_account_info_nickname_modify;
      View layoutSepAccountInfoNicknameModify = ViewBindings.findChildViewById(rootView, id);
      if (layoutSepAccountInfoNicknameModify == null) {
        break missingId;
      }
      CommonSplitlineHorizontalBinding binding_layoutSepAccountInfoNicknameModify =
          CommonSplitlineHorizontalBinding.bind(layoutSepAccountInfoNicknameModify);

      id = R.id.layout_sex;
      RelativeLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.layout_sex_sep;
      View layoutSexSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSexSep == null) {
        break missingId;
      }
      CommonSplitlineHorizontalBinding binding_layoutSexSep = CommonSplitlineHorizontalBinding.bind(layoutSexSep);

      id = R.id.supp_cardno_layout;
      LinearLayout suppCardnoLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppCardnoLayout == null) {
        break missingId;
      }

      id = R.id.supplement_detaillayout;
      LinearLayout supplementDetaillayout = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetaillayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLinkedmemberDetailBinding((LinearLayout) rootView,
          accountInfoNicknameModify, keepFamilyId, keppDateOfBirth, keppIdno, keppIdtype, keppName,
          keppRelation, keppSex, layoutBirthday, binding_layoutBirthdaySep,
          binding_layoutSepAccountInfoNicknameModify, layoutSex, binding_layoutSexSep,
          suppCardnoLayout, supplementDetaillayout);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
