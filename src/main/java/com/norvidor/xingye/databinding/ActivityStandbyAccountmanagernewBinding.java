/*
 * Gives typed access to the activity_standby_accountmanagernew layout. inflate creates the view
 * tree, bind finds fifteen required children by id and passes them with the RelativeLayout root to
 * the private constructor, and callers reach them through the public final fields. The fields are
 * nine text views, three image views and three RelativeLayout sections, all fixed after
 * construction. Binding is all-or-nothing: the first child that cannot be found stops the lookups
 * and raises a NullPointerException naming its resource, so no partly filled object is returned.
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

public final class ActivityStandbyAccountmanagernewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the incoming root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first lookup in bind, so an empty or unrelated root view fails there with
   * iv_bind_phone named.
   */
  @NonNull
  public final ImageView ivBindPhone;

  @NonNull
  public final TextView suppCardno;

  @NonNull
  public final TextView suppManagername;

  @NonNull
  public final TextView suppMoney;

  /**
   * bind assigns each lookup result to the declared field type. If the layout declares some other
   * view class under one of these ids, bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout suppMoneyLayout;

  @NonNull
  public final RelativeLayout suppPasswordLayout;

  @NonNull
  public final RelativeLayout suppPhoneLayout;

  @NonNull
  public final TextView suppPhonenumber;

  @NonNull
  public final ImageView supplementBalance;

  @NonNull
  public final TextView supplementBindphonenumber;

  @NonNull
  public final ImageView supplementPassword;

  @NonNull
  public final TextView supplementShowtext;

  @NonNull
  public final TextView tvModifyBalance;

  @NonNull
  public final TextView tvModifyPhone;

  @NonNull
  public final TextView tvPasswordTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityStandbyAccountmanagernewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBindPhone, @NonNull TextView suppCardno,
      @NonNull TextView suppManagername, @NonNull TextView suppMoney,
      @NonNull RelativeLayout suppMoneyLayout, @NonNull RelativeLayout suppPasswordLayout,
      @NonNull RelativeLayout suppPhoneLayout, @NonNull TextView suppPhonenumber,
      @NonNull ImageView supplementBalance, @NonNull TextView supplementBindphonenumber,
      @NonNull ImageView supplementPassword, @NonNull TextView supplementShowtext,
      @NonNull TextView tvModifyBalance, @NonNull TextView tvModifyPhone,
      @NonNull TextView tvPasswordTitle) {
    this.rootView = rootView;
    this.ivBindPhone = ivBindPhone;
    this.suppCardno = suppCardno;
    this.suppManagername = suppManagername;
    this.suppMoney = suppMoney;
    this.suppMoneyLayout = suppMoneyLayout;
    this.suppPasswordLayout = suppPasswordLayout;
    this.suppPhoneLayout = suppPhoneLayout;
    this.suppPhonenumber = suppPhonenumber;
    this.supplementBalance = supplementBalance;
    this.supplementBindphonenumber = supplementBindphonenumber;
    this.supplementPassword = supplementPassword;
    this.supplementShowtext = supplementShowtext;
    this.tvModifyBalance = tvModifyBalance;
    this.tvModifyPhone = tvModifyPhone;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyAccountmanagernewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent the root is not added anywhere, and its layout attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyAccountmanagernewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind sees the layout root rather than parent. The manual addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_standby_accountmanagernew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyAccountmanagernewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups follow the constructor's argument order and stop at the first null. If supp_money
    // and tv_modify_phone were both absent, id would still hold supp_money when the break happens,
    // so only that name is reported.
    missingId: {
      id = R.id.iv_bind_phone;
      ImageView ivBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivBindPhone == null) {
        break missingId;
      }

      id = R.id.supp_cardno;
      TextView suppCardno = ViewBindings.findChildViewById(rootView, id);
      if (suppCardno == null) {
        break missingId;
      }

      id = R.id.supp_managername;
      TextView suppManagername = ViewBindings.findChildViewById(rootView, id);
      if (suppManagername == null) {
        break missingId;
      }

      id = R.id.supp_money;
      TextView suppMoney = ViewBindings.findChildViewById(rootView, id);
      if (suppMoney == null) {
        break missingId;
      }

      id = R.id.supp_money_layout;
      RelativeLayout suppMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppMoneyLayout == null) {
        break missingId;
      }

      id = R.id.supp_password_layout;
      RelativeLayout suppPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppPasswordLayout == null) {
        break missingId;
      }

      id = R.id.supp_phone_layout;
      RelativeLayout suppPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppPhoneLayout == null) {
        break missingId;
      }

      id = R.id.supp_phonenumber;
      TextView suppPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppPhonenumber == null) {
        break missingId;
      }

      id = R.id.supplement_balance;
      ImageView supplementBalance = ViewBindings.findChildViewById(rootView, id);
      if (supplementBalance == null) {
        break missingId;
      }

      id = R.id.supplement_bindphonenumber;
      TextView supplementBindphonenumber = ViewBindings.findChildViewById(rootView, id);
      if (supplementBindphonenumber == null) {
        break missingId;
      }

      id = R.id.supplement_password;
      ImageView supplementPassword = ViewBindings.findChildViewById(rootView, id);
      if (supplementPassword == null) {
        break missingId;
      }

      id = R.id.supplement_showtext;
      TextView supplementShowtext = ViewBindings.findChildViewById(rootView, id);
      if (supplementShowtext == null) {
        break missingId;
      }

      id = R.id.tv_modify_balance;
      TextView tvModifyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyBalance == null) {
        break missingId;
      }

      id = R.id.tv_modify_phone;
      TextView tvModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPhone == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast fixes the root type that getRoot
      // returns.
      return new ActivityStandbyAccountmanagernewBinding((RelativeLayout) rootView, ivBindPhone,
          suppCardno, suppManagername, suppMoney, suppMoneyLayout, suppPasswordLayout,
          suppPhoneLayout, suppPhonenumber, supplementBalance, supplementBindphonenumber,
          supplementPassword, supplementShowtext, tvModifyBalance, tvModifyPhone, tvPasswordTitle);
    }
    // At this point id holds the id of the failed lookup. getResourceName turns it into a
    // package:type/entry name, such as one ending in id/supp_cardno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
