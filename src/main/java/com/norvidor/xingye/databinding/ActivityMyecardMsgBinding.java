/*
 * Binds the e-card information screen: five TextViews, eight RelativeLayout rows and one nested
 * binding for the view_bank_sep view, all under a LinearLayout root. bind walks fourteen ids in
 * order. For view_bank_sep it wraps the found view with NewCommonLineLayoutAllBinding.bind before
 * going on, so that field holds the nested binding rather than the raw view. The constructor runs
 * only when every lookup succeeds; any miss throws, naming the first absent id.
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

public final class ActivityMyecardMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEcardNo;

  @NonNull
  public final TextView textMails;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvAuthInfo;

  @NonNull
  public final RelativeLayout viewBank;

  /**
   * Holds the binding built from the view_bank_sep view, not the view itself; reach that layout's
   * children through this object.
   */
  @NonNull
  public final NewCommonLineLayoutAllBinding viewBankSep;

  @NonNull
  public final RelativeLayout viewClaimAccount;

  @NonNull
  public final RelativeLayout viewFindPass;

  @NonNull
  public final RelativeLayout viewMail;

  @NonNull
  public final RelativeLayout viewMobile;

  @NonNull
  public final RelativeLayout viewPayPass;

  @NonNull
  public final RelativeLayout viewReissueCard;

  @NonNull
  public final RelativeLayout viewUnbind;

  /**
   * Private; bind supplies every argument, including the already-built nested binding.
   */
  private ActivityMyecardMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView textEcardNo,
      @NonNull TextView textMails, @NonNull TextView textMobile, @NonNull TextView textName,
      @NonNull TextView tvAuthInfo, @NonNull RelativeLayout viewBank,
      @NonNull NewCommonLineLayoutAllBinding viewBankSep,
      @NonNull RelativeLayout viewClaimAccount, @NonNull RelativeLayout viewFindPass,
      @NonNull RelativeLayout viewMail, @NonNull RelativeLayout viewMobile,
      @NonNull RelativeLayout viewPayPass, @NonNull RelativeLayout viewReissueCard,
      @NonNull RelativeLayout viewUnbind) {
    this.rootView = rootView;
    this.textEcardNo = textEcardNo;
    this.textMails = textMails;
    this.textMobile = textMobile;
    this.textName = textName;
    this.tvAuthInfo = tvAuthInfo;
    this.viewBank = viewBank;
    this.viewBankSep = viewBankSep;
    this.viewClaimAccount = viewClaimAccount;
    this.viewFindPass = viewFindPass;
    this.viewMail = viewMail;
    this.viewMobile = viewMobile;
    this.viewPayPass = viewPayPass;
    this.viewReissueCard = viewReissueCard;
    this.viewUnbind = viewUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyecardMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyecardMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so attachment happens only through the addView below. Asking to
    // attach with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_myecard_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyecardMsgBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Fourteen lookups in declaration order; the first null leaves the block with id still set to
    // that view's id. For example, if text_mobile and view_unbind are both missing, only
    // text_mobile is reported.
    missingId: {
      id = R.id.text_ecard_no;
      TextView textEcardNo = ViewBindings.findChildViewById(rootView, id);
      if (textEcardNo == null) {
        break missingId;
      }

      id = R.id.text_mails;
      TextView textMails = ViewBindings.findChildViewById(rootView, id);
      if (textMails == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tv_auth_info;
      TextView tvAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthInfo == null) {
        break missingId;
      }

      id = R.id.view_bank;
      RelativeLayout viewBank = ViewBindings.findChildViewById(rootView, id);
      if (viewBank == null) {
        break missingId;
      }

      id = R.id.view_bank_sep;
      // Fetched as a plain View because it is not stored directly but handed to the nested
      // binding's bind. A missing view is still reported under view_bank_sep like the others.
      View viewBankSep = ViewBindings.findChildViewById(rootView, id);
      if (viewBankSep == null) {
        break missingId;
      }
      // Runs before the remaining six lookups, so any exception from the nested bind propagates
      // out of this method before view_claim_account and the later ids are checked.
      NewCommonLineLayoutAllBinding binding_viewBankSep = NewCommonLineLayoutAllBinding.bind(viewBankSep);

      id = R.id.view_claim_account;
      RelativeLayout viewClaimAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewClaimAccount == null) {
        break missingId;
      }

      id = R.id.view_find_pass;
      RelativeLayout viewFindPass = ViewBindings.findChildViewById(rootView, id);
      if (viewFindPass == null) {
        break missingId;
      }

      id = R.id.view_mail;
      RelativeLayout viewMail = ViewBindings.findChildViewById(rootView, id);
      if (viewMail == null) {
        break missingId;
      }

      id = R.id.view_mobile;
      RelativeLayout viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.view_pay_pass;
      RelativeLayout viewPayPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPayPass == null) {
        break missingId;
      }

      id = R.id.view_reissue_card;
      RelativeLayout viewReissueCard = ViewBindings.findChildViewById(rootView, id);
      if (viewReissueCard == null) {
        break missingId;
      }

      id = R.id.view_unbind;
      RelativeLayout viewUnbind = ViewBindings.findChildViewById(rootView, id);
      if (viewUnbind == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw separator view. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivityMyecardMsgBinding((LinearLayout) rootView, textEcardNo, textMails,
          textMobile, textName, tvAuthInfo, viewBank, binding_viewBankSep, viewClaimAccount,
          viewFindPass, viewMail, viewMobile, viewPayPass, viewReissueCard, viewUnbind);
    }
    // Looks up the resource name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
