/*
 * Gives typed access to the views of the activity_card_or_phone_activate_new layout. Each
 * `inflate` overload builds the view tree without attaching it, optionally adds it to a parent,
 * and hands it to `bind`. `bind` looks up 38 required ids in a fixed order. If every lookup
 * succeeds, it passes the views to the private constructor, which stores them in final fields. If
 * any lookup fails, it throws a NullPointerException naming the first id that was not found, so a
 * partly filled binding is never returned.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.CountDownButton;
import com.belvodor.lib.ui.widget.TextDrawableView;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvidor.doctor.view.ImageViewWithDelLayout;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

/**
 * Once `bind` succeeds, every public field holds a non-null view from one inflated tree. The
 * fields are final, so a binding never switches to another tree; a new layout needs a new `bind`
 * call.
 */
public final class ActivityCardOrPhoneActivateNewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because `bind` casts the root it receives to that type, and `getRoot`
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton activationButton;

  @NonNull
  public final RelativeLayout activeSafety;

  @NonNull
  public final CountDownButton btnSendVerfyCode;

  @NonNull
  public final LinearLayoutCompat clCardActiveRoot;

  @NonNull
  public final AppCompatTextView ecardNo;

  /**
   * One of three SecurityEditText fields, along with `editNewPassword` and `editNowPassword`. Each
   * is found by its own id.
   */
  @NonNull
  public final SecurityEditText editCvv;

  @NonNull
  public final AppCompatEditText editIdCard;

  @NonNull
  public final AppCompatEditText editMobile;

  @NonNull
  public final SecurityEditText editNewPassword;

  @NonNull
  public final SecurityEditText editNowPassword;

  @NonNull
  public final AppCompatTextView editPasswordLable;

  @NonNull
  public final AppCompatEditText editVerifyCode;

  /**
   * One of four ImageViewWithDelLayout fields. They use distinct ids, so each field refers to a
   * separate view.
   */
  @NonNull
  public final ImageViewWithDelLayout idlIdBack;

  @NonNull
  public final ImageViewWithDelLayout idlIdFront;

  @NonNull
  public final ImageViewWithDelLayout idlIdHold1;

  @NonNull
  public final ImageViewWithDelLayout idlIdHold2;

  @NonNull
  public final AppCompatTextView initPasswordLable;

  @NonNull
  public final LinearLayoutCompat layoutReg;

  @NonNull
  public final LinearLayoutCompat layoutSign;

  @NonNull
  public final ConstraintLayout llIdTitle;

  @NonNull
  public final RelativeLayout llName;

  /**
   * One of two CheckBox fields, along with `registerPasswordVisible`.
   */
  @NonNull
  public final CheckBox registerAgreeCheckbox;

  @NonNull
  public final LinearLayoutCompat registerAgreeCheckboxLayout;

  @NonNull
  public final CheckBox registerPasswordVisible;

  /**
   * Declared as a plain TextView, so any TextView subclass with this id satisfies the lookup.
   */
  @NonNull
  public final TextView registerPromise;

  @NonNull
  public final ConstraintLayout rlHoldCertification;

  /**
   * The binding only finds this view. No adapter or layout manager is set here, so the caller must
   * supply both.
   */
  @NonNull
  public final RecyclerView rvActiveRelationship;

  /**
   * Found like any other view; the binding does not install it as an action bar.
   */
  @NonNull
  public final MaterialToolbar tlCardActivate;

  @NonNull
  public final AppCompatTextView tvHoldPhotoTitle;

  @NonNull
  public final AppCompatTextView tvHoldTips;

  @NonNull
  public final AppCompatTextView tvIdIntro;

  @NonNull
  public final AppCompatTextView tvIdPhotoTitle;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * One of two TextDrawableView fields, along with `tvSigned`.
   */
  @NonNull
  public final TextDrawableView tvReged;

  @NonNull
  public final AppCompatTextView tvSignTitle;

  @NonNull
  public final TextDrawableView tvSigned;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final RelativeLayout vVerifyCode;

  /**
   * Only `bind` calls this, and only after every lookup has returned non-null. Many parameters
   * share a type (eleven are AppCompatTextView), so a swapped argument would still compile and
   * would wire a view to the wrong field.
   */
  private ActivityCardOrPhoneActivateNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton activationButton, @NonNull RelativeLayout activeSafety,
      @NonNull CountDownButton btnSendVerfyCode, @NonNull LinearLayoutCompat clCardActiveRoot,
      @NonNull AppCompatTextView ecardNo, @NonNull SecurityEditText editCvv,
      @NonNull AppCompatEditText editIdCard, @NonNull AppCompatEditText editMobile,
      @NonNull SecurityEditText editNewPassword, @NonNull SecurityEditText editNowPassword,
      @NonNull AppCompatTextView editPasswordLable, @NonNull AppCompatEditText editVerifyCode,
      @NonNull ImageViewWithDelLayout idlIdBack, @NonNull ImageViewWithDelLayout idlIdFront,
      @NonNull ImageViewWithDelLayout idlIdHold1, @NonNull ImageViewWithDelLayout idlIdHold2,
      @NonNull AppCompatTextView initPasswordLable, @NonNull LinearLayoutCompat layoutReg,
      @NonNull LinearLayoutCompat layoutSign, @NonNull ConstraintLayout llIdTitle,
      @NonNull RelativeLayout llName, @NonNull CheckBox registerAgreeCheckbox,
      @NonNull LinearLayoutCompat registerAgreeCheckboxLayout,
      @NonNull CheckBox registerPasswordVisible, @NonNull TextView registerPromise,
      @NonNull ConstraintLayout rlHoldCertification, @NonNull RecyclerView rvActiveRelationship,
      @NonNull MaterialToolbar tlCardActivate, @NonNull AppCompatTextView tvHoldPhotoTitle,
      @NonNull AppCompatTextView tvHoldTips, @NonNull AppCompatTextView tvIdIntro,
      @NonNull AppCompatTextView tvIdPhotoTitle, @NonNull AppCompatTextView tvName,
      @NonNull TextDrawableView tvReged, @NonNull AppCompatTextView tvSignTitle,
      @NonNull TextDrawableView tvSigned, @NonNull AppCompatTextView tvUserName,
      @NonNull RelativeLayout vVerifyCode) {
    this.rootView = rootView;
    this.activationButton = activationButton;
    this.activeSafety = activeSafety;
    this.btnSendVerfyCode = btnSendVerfyCode;
    this.clCardActiveRoot = clCardActiveRoot;
    this.ecardNo = ecardNo;
    this.editCvv = editCvv;
    this.editIdCard = editIdCard;
    this.editMobile = editMobile;
    this.editNewPassword = editNewPassword;
    this.editNowPassword = editNowPassword;
    this.editPasswordLable = editPasswordLable;
    this.editVerifyCode = editVerifyCode;
    this.idlIdBack = idlIdBack;
    this.idlIdFront = idlIdFront;
    this.idlIdHold1 = idlIdHold1;
    this.idlIdHold2 = idlIdHold2;
    this.initPasswordLable = initPasswordLable;
    this.layoutReg = layoutReg;
    this.layoutSign = layoutSign;
    this.llIdTitle = llIdTitle;
    this.llName = llName;
    this.registerAgreeCheckbox = registerAgreeCheckbox;
    this.registerAgreeCheckboxLayout = registerAgreeCheckboxLayout;
    this.registerPasswordVisible = registerPasswordVisible;
    this.registerPromise = registerPromise;
    this.rlHoldCertification = rlHoldCertification;
    this.rvActiveRelationship = rvActiveRelationship;
    this.tlCardActivate = tlCardActivate;
    this.tvHoldPhotoTitle = tvHoldPhotoTitle;
    this.tvHoldTips = tvHoldTips;
    this.tvIdIntro = tvIdIntro;
    this.tvIdPhotoTitle = tvIdPhotoTitle;
    this.tvName = tvName;
    this.tvReged = tvReged;
    this.tvSignTitle = tvSignTitle;
    this.tvSigned = tvSigned;
    this.tvUserName = tvUserName;
    this.vVerifyCode = vVerifyCode;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout and always returns the same root
   * that `bind` received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build the root's layout params from
   * and drops its XML layout attributes.
   */
  @NonNull
  public static ActivityCardOrPhoneActivateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `parent` is given, it is used to build layout params for the root even when
   * `attachToParent` is false.
   */
  @NonNull
  public static ActivityCardOrPhoneActivateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent. Otherwise `bind` would search the parent's tree and cast the parent.
    View root = inflater.inflate(R.layout.activity_card_or_phone_activate_new, parent, false);
    // With `attachToParent` true and a null parent, `addView` throws NullPointerException after
    // the layout has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that is a LinearLayout. For example, if edit_mobile is absent, the seven
   * lookups before it succeed, then `id` holds R.id.edit_mobile and the method throws without
   * checking any later id.
   */
  @NonNull
  public static ActivityCardOrPhoneActivateNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A `break` from this labeled block skips the `return` at its end and lands on the code that
    // builds the error message from `id`.
    missingId: {
      // `id` is updated before each lookup, so after a `break` it still names the view that
      // failed.
      id = R.id.activation_button;
      // `findChildViewById` searches the children of `rootView` and their descendants, not
      // `rootView` itself. Its result is cast to the declared type, so a view of another class
      // with this id throws ClassCastException rather than returning null.
      AppCompatButton activationButton = ViewBindings.findChildViewById(rootView, id);
      if (activationButton == null) {
        break missingId;
      }

      id = R.id.active_safety;
      RelativeLayout activeSafety = ViewBindings.findChildViewById(rootView, id);
      if (activeSafety == null) {
        break missingId;
      }

      id = R.id.btn_send_verfy_code;
      CountDownButton btnSendVerfyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerfyCode == null) {
        break missingId;
      }

      id = R.id.cl_card_active_root;
      LinearLayoutCompat clCardActiveRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCardActiveRoot == null) {
        break missingId;
      }

      id = R.id.ecard_no;
      AppCompatTextView ecardNo = ViewBindings.findChildViewById(rootView, id);
      if (ecardNo == null) {
        break missingId;
      }

      // SecurityEditText, a custom type, is checked the same way as the framework widgets; only a
      // null result triggers the `break`.
      id = R.id.edit_cvv;
      SecurityEditText editCvv = ViewBindings.findChildViewById(rootView, id);
      if (editCvv == null) {
        break missingId;
      }

      id = R.id.edit_id_card;
      AppCompatEditText editIdCard = ViewBindings.findChildViewById(rootView, id);
      if (editIdCard == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      AppCompatEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      SecurityEditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_now_password;
      SecurityEditText editNowPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNowPassword == null) {
        break missingId;
      }

      id = R.id.edit_password_lable;
      AppCompatTextView editPasswordLable = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordLable == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      AppCompatEditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      // The four ImageViewWithDelLayout lookups that start here run back, front, hold 1, hold 2.
      // When several are missing, this order decides which id the error names.
      id = R.id.idl_id_back;
      ImageViewWithDelLayout idlIdBack = ViewBindings.findChildViewById(rootView, id);
      if (idlIdBack == null) {
        break missingId;
      }

      id = R.id.idl_id_front;
      ImageViewWithDelLayout idlIdFront = ViewBindings.findChildViewById(rootView, id);
      if (idlIdFront == null) {
        break missingId;
      }

      id = R.id.idl_id_hold_1;
      ImageViewWithDelLayout idlIdHold1 = ViewBindings.findChildViewById(rootView, id);
      if (idlIdHold1 == null) {
        break missingId;
      }

      id = R.id.idl_id_hold_2;
      ImageViewWithDelLayout idlIdHold2 = ViewBindings.findChildViewById(rootView, id);
      if (idlIdHold2 == null) {
        break missingId;
      }

      id = R.id.init_password_lable;
      AppCompatTextView initPasswordLable = ViewBindings.findChildViewById(rootView, id);
      if (initPasswordLable == null) {
        break missingId;
      }

      id = R.id.layout_reg;
      LinearLayoutCompat layoutReg = ViewBindings.findChildViewById(rootView, id);
      if (layoutReg == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      LinearLayoutCompat layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.ll_id_title;
      ConstraintLayout llIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (llIdTitle == null) {
        break missingId;
      }

      id = R.id.ll_name;
      RelativeLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // The checkbox is looked up before its surrounding layout, so if both are missing the error
      // names register_agree_checkbox.
      id = R.id.register_agree_checkbox;
      CheckBox registerAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox_layout;
      LinearLayoutCompat registerAgreeCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.register_password_visible;
      CheckBox registerPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordVisible == null) {
        break missingId;
      }

      id = R.id.register_promise;
      TextView registerPromise = ViewBindings.findChildViewById(rootView, id);
      if (registerPromise == null) {
        break missingId;
      }

      id = R.id.rl_hold_certification;
      ConstraintLayout rlHoldCertification = ViewBindings.findChildViewById(rootView, id);
      if (rlHoldCertification == null) {
        break missingId;
      }

      // A null result here means no view in the tree has rv_active_relationship; an empty list
      // still counts as found.
      id = R.id.rv_active_relationship;
      RecyclerView rvActiveRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveRelationship == null) {
        break missingId;
      }

      id = R.id.tl_card_activate;
      MaterialToolbar tlCardActivate = ViewBindings.findChildViewById(rootView, id);
      if (tlCardActivate == null) {
        break missingId;
      }

      id = R.id.tv_hold_photo_title;
      AppCompatTextView tvHoldPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_hold_tips;
      AppCompatTextView tvHoldTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldTips == null) {
        break missingId;
      }

      id = R.id.tv_id_intro;
      AppCompatTextView tvIdIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIdIntro == null) {
        break missingId;
      }

      id = R.id.tv_id_photo_title;
      AppCompatTextView tvIdPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reged;
      TextDrawableView tvReged = ViewBindings.findChildViewById(rootView, id);
      if (tvReged == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      AppCompatTextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextDrawableView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last of the 38 lookups. Only once it passes is the binding built.
      id = R.id.v_verify_code;
      RelativeLayout vVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (vVerifyCode == null) {
        break missingId;
      }

      // Reached only when all 38 views were found. The LinearLayout cast throws ClassCastException
      // if the root is any other layout type.
      return new ActivityCardOrPhoneActivateNewBinding((LinearLayout) rootView, activationButton,
          activeSafety, btnSendVerfyCode, clCardActiveRoot, ecardNo, editCvv, editIdCard,
          editMobile, editNewPassword, editNowPassword, editPasswordLable, editVerifyCode,
          idlIdBack, idlIdFront, idlIdHold1, idlIdHold2, initPasswordLable, layoutReg, layoutSign,
          llIdTitle, llName, registerAgreeCheckbox, registerAgreeCheckboxLayout,
          registerPasswordVisible, registerPromise, rlHoldCertification, rvActiveRelationship,
          tlCardActivate, tvHoldPhotoTitle, tvHoldTips, tvIdIntro, tvIdPhotoTitle, tvName, tvReged,
          tvSignTitle, tvSigned, tvUserName, vVerifyCode);
    }
    // Reached only through a `break`, so `id` is the first id whose lookup returned null.
    // `getResourceName` turns that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id ends here with this exception type, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
