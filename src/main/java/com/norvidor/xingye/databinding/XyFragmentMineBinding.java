/*
 * Binds R.layout.xy_fragment_mine: inflate creates the tree and hands its LinearLayout root to
 * bind, which looks up twenty-seven views by id, namely one RoundImageView, fourteen
 * RelativeLayouts and twelve TextViews, and stores them with the root in final fields. The lookups
 * run one after another inside a labelled block; the first null breaks out and bind throws
 * NullPointerException naming that id, so a partly filled binding is never returned. Callers get
 * the views only through the public fields after a successful bind.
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

import com.norvidor.doctor.view.RoundImageView;
import com.norvidor.xingye.R;

public final class XyFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from another package; bind needs the view with id iv_user_avatar to be that
   * type or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout layoutBankcard;

  @NonNull
  public final RelativeLayout layoutBankofdeposit;

  @NonNull
  public final RelativeLayout layoutCardPhone;

  @NonNull
  public final RelativeLayout layoutClaimReturnAddress;

  @NonNull
  public final RelativeLayout layoutFeedback;

  @NonNull
  public final RelativeLayout layoutFk;

  @NonNull
  public final RelativeLayout layoutInvite;

  @NonNull
  public final RelativeLayout layoutKf;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final RelativeLayout layoutSelfEmail;

  @NonNull
  public final RelativeLayout layoutSelfService;

  @NonNull
  public final RelativeLayout layoutSetting;

  @NonNull
  public final RelativeLayout layoutUserPhone;

  @NonNull
  public final RelativeLayout rlIdentitycardFaceCheck;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final TextView tvCardPhoneNumber;

  @NonNull
  public final TextView tvClaimReturnAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvIdentitycard;

  @NonNull
  public final TextView tvIdentitycardFaceCheck;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUserBean;

  @NonNull
  public final TextView tvUserName;

  /**
   * Bound from id tv_user_name_2; the field name drops the underscore before the digit, so search
   * for the id form when tracing it in the layout.
   */
  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserPhoneNumber;

  /**
   * Parameter order must match the argument list in bind exactly; because many parameters share a
   * type, fourteen RelativeLayouts and twelve TextViews, a swapped pair still compiles and binds a
   * field to the wrong view.
   */
  private XyFragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivUserAvatar, @NonNull RelativeLayout layoutBankcard,
      @NonNull RelativeLayout layoutBankofdeposit, @NonNull RelativeLayout layoutCardPhone,
      @NonNull RelativeLayout layoutClaimReturnAddress, @NonNull RelativeLayout layoutFeedback,
      @NonNull RelativeLayout layoutFk, @NonNull RelativeLayout layoutInvite,
      @NonNull RelativeLayout layoutKf, @NonNull RelativeLayout layoutPassword,
      @NonNull RelativeLayout layoutSelfEmail, @NonNull RelativeLayout layoutSelfService,
      @NonNull RelativeLayout layoutSetting, @NonNull RelativeLayout layoutUserPhone,
      @NonNull RelativeLayout rlIdentitycardFaceCheck, @NonNull TextView tvBankNo,
      @NonNull TextView tvCardPhoneNumber, @NonNull TextView tvClaimReturnAddress,
      @NonNull TextView tvCompany, @NonNull TextView tvIdentitycard,
      @NonNull TextView tvIdentitycardFaceCheck, @NonNull TextView tvSetting,
      @NonNull TextView tvUserBean, @NonNull TextView tvUserName, @NonNull TextView tvUserName2,
      @NonNull TextView tvUserPhone, @NonNull TextView tvUserPhoneNumber) {
    // Each field is assigned once here and is final, so a binding never switches to other views;
    // binding a new tree means calling bind again.
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutBankcard = layoutBankcard;
    this.layoutBankofdeposit = layoutBankofdeposit;
    this.layoutCardPhone = layoutCardPhone;
    this.layoutClaimReturnAddress = layoutClaimReturnAddress;
    this.layoutFeedback = layoutFeedback;
    this.layoutFk = layoutFk;
    this.layoutInvite = layoutInvite;
    this.layoutKf = layoutKf;
    this.layoutPassword = layoutPassword;
    this.layoutSelfEmail = layoutSelfEmail;
    this.layoutSelfService = layoutSelfService;
    this.layoutSetting = layoutSetting;
    this.layoutUserPhone = layoutUserPhone;
    this.rlIdentitycardFaceCheck = rlIdentitycardFaceCheck;
    this.tvBankNo = tvBankNo;
    this.tvCardPhoneNumber = tvCardPhoneNumber;
    this.tvClaimReturnAddress = tvClaimReturnAddress;
    this.tvCompany = tvCompany;
    this.tvIdentitycard = tvIdentitycard;
    this.tvIdentitycardFaceCheck = tvIdentitycardFaceCheck;
    this.tvSetting = tvSetting;
    this.tvUserBean = tvUserBean;
    this.tvUserName = tvUserName;
    this.tvUserName2 = tvUserName2;
    this.tvUserPhone = tvUserPhone;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no container layout params and is returned unattached.
   */
  @NonNull
  public static XyFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to the inflater; addView attaches the root afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xy_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twenty-seven ids, whether or not it came from
   * inflate; the cast of the root to LinearLayout happens only after every lookup succeeds.
   */
  @NonNull
  public static XyFragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // For example, if only layout_password is absent, the first nine lookups succeed, id is
    // R.id.layout_password at the break, the message names layout_password, and the seventeen
    // lookups after it never run.
    missingId: {
      id = R.id.iv_user_avatar;
      // The generic lookup casts to the declared type, so a view found under this id with another
      // class throws ClassCastException rather than returning null.
      RoundImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_bankcard;
      RelativeLayout layoutBankcard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankcard == null) {
        break missingId;
      }

      id = R.id.layout_bankofdeposit;
      RelativeLayout layoutBankofdeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankofdeposit == null) {
        break missingId;
      }

      id = R.id.layout_card_phone;
      RelativeLayout layoutCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardPhone == null) {
        break missingId;
      }

      id = R.id.layout_claim_return_address;
      RelativeLayout layoutClaimReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimReturnAddress == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      RelativeLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_fk;
      RelativeLayout layoutFk = ViewBindings.findChildViewById(rootView, id);
      if (layoutFk == null) {
        break missingId;
      }

      id = R.id.layout_invite;
      RelativeLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layout_kf;
      RelativeLayout layoutKf = ViewBindings.findChildViewById(rootView, id);
      if (layoutKf == null) {
        break missingId;
      }

      id = R.id.layout_password;
      RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_self_email;
      RelativeLayout layoutSelfEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfEmail == null) {
        break missingId;
      }

      id = R.id.layout_self_service;
      RelativeLayout layoutSelfService = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfService == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      RelativeLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_user_phone;
      RelativeLayout layoutUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPhone == null) {
        break missingId;
      }

      id = R.id.rl_identitycard_face_check;
      RelativeLayout rlIdentitycardFaceCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentitycardFaceCheck == null) {
        break missingId;
      }

      id = R.id.tv_bank_no;
      TextView tvBankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNo == null) {
        break missingId;
      }

      id = R.id.tv_card_phone_number;
      TextView tvCardPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_claim_return_address;
      TextView tvClaimReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimReturnAddress == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_identitycard;
      TextView tvIdentitycard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentitycard == null) {
        break missingId;
      }

      id = R.id.tv_identitycard_face_check;
      TextView tvIdentitycardFaceCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentitycardFaceCheck == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_bean;
      TextView tvUserBean = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBean == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The id keeps the underscore before the 2 while the field tvUserName2 drops it; renaming
      // either side must keep the two in step.
      id = R.id.tv_user_name_2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_number;
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the cast assumes the root of
      // xy_fragment_mine is a LinearLayout, or it throws ClassCastException.
      return new XyFragmentMineBinding((LinearLayout) rootView, ivUserAvatar, layoutBankcard,
          layoutBankofdeposit, layoutCardPhone, layoutClaimReturnAddress, layoutFeedback, layoutFk,
          layoutInvite, layoutKf, layoutPassword, layoutSelfEmail, layoutSelfService, layoutSetting,
          layoutUserPhone, rlIdentitycardFaceCheck, tvBankNo, tvCardPhoneNumber,
          tvClaimReturnAddress, tvCompany, tvIdentitycard, tvIdentitycardFaceCheck, tvSetting,
          tvUserBean, tvUserName, tvUserName2, tvUserPhone, tvUserPhoneNumber);
    }
    // Turns the failing id into its resource name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced, so code that handles a missing
    // view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
