/*
 * Binds the activity_autosize_ecard_complement layout, whose ConstraintLayout root holds seventeen
 * views: a Button, four image views, five nested layouts, a CheckBox and six text views, some of
 * them AppCompat types. inflate creates the tree from the layout resource and passes it to bind,
 * which finds each view by id in declaration order and builds one holder with final fields. The
 * holder is either complete or never created: the first id that cannot be found stops the search
 * and is reported in a NullPointerException. Callers that already have the tree can call bind
 * directly.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityAutosizeEcardComplementBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; rlIdentity is a second ConstraintLayout found beneath it, not the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activationButton;

  /**
   * Declared as AppCompatImageView, unlike the two arrow ImageViews, so the views under these ids
   * must be AppCompatImageView instances or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivIdBack;

  @NonNull
  public final AppCompatImageView ivIdFront;

  @NonNull
  public final ImageView ivUnRegArrow;

  @NonNull
  public final ImageView ivUnSignedArrow;

  @NonNull
  public final LinearLayout layoutCheckAgreement;

  @NonNull
  public final RelativeLayout layoutReg;

  @NonNull
  public final RelativeLayout layoutSign;

  /**
   * Typed as CheckBox rather than TextView, so its checked state can be read and set through this
   * field without a cast.
   */
  @NonNull
  public final CheckBox registerAgreeCheckbox;

  @NonNull
  public final RelativeLayout registerAgreeCheckboxLayout;

  @NonNull
  public final TextView registerPromise;

  @NonNull
  public final ConstraintLayout rlIdentity;

  /**
   * The field name follows the id textView4 as it stands.
   */
  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Like textView4, typed as AppCompatTextView, so a plain TextView under this id would fail the
   * cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvComplementTip;

  @NonNull
  public final TextView tvReged;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final TextView tvTrouble;

  /**
   * Only bind calls this, after every lookup has succeeded; the argument order must match the
   * order in which bind passes the views, since several parameters share a type and a swap would
   * compile silently.
   */
  private ActivityAutosizeEcardComplementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activationButton, @NonNull AppCompatImageView ivIdBack,
      @NonNull AppCompatImageView ivIdFront, @NonNull ImageView ivUnRegArrow,
      @NonNull ImageView ivUnSignedArrow, @NonNull LinearLayout layoutCheckAgreement,
      @NonNull RelativeLayout layoutReg, @NonNull RelativeLayout layoutSign,
      @NonNull CheckBox registerAgreeCheckbox,
      @NonNull RelativeLayout registerAgreeCheckboxLayout, @NonNull TextView registerPromise,
      @NonNull ConstraintLayout rlIdentity, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView tvComplementTip, @NonNull TextView tvReged,
      @NonNull TextView tvSigned, @NonNull TextView tvTrouble) {
    this.rootView = rootView;
    this.activationButton = activationButton;
    this.ivIdBack = ivIdBack;
    this.ivIdFront = ivIdFront;
    this.ivUnRegArrow = ivUnRegArrow;
    this.ivUnSignedArrow = ivUnSignedArrow;
    this.layoutCheckAgreement = layoutCheckAgreement;
    this.layoutReg = layoutReg;
    this.layoutSign = layoutSign;
    this.registerAgreeCheckbox = registerAgreeCheckbox;
    this.registerAgreeCheckboxLayout = registerAgreeCheckboxLayout;
    this.registerPromise = registerPromise;
    this.rlIdentity = rlIdentity;
    this.textView4 = textView4;
    this.tvComplementTip = tvComplementTip;
    this.tvReged = tvReged;
    this.tvSigned = tvSigned;
    this.tvTrouble = tvTrouble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutosizeEcardComplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Like the other overload, this never lets the inflater attach: parent supplies layout params
   * only, and the view is added by hand when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityAutosizeEcardComplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_autosize_ecard_complement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutosizeEcardComplementBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups, each preceded by setting id; if, say, the eighth (layout_sign) is absent,
    // id holds R.id.layout_sign at the break and the remaining nine are never searched.
    missingId: {
      id = R.id.activation_button;
      Button activationButton = ViewBindings.findChildViewById(rootView, id);
      if (activationButton == null) {
        break missingId;
      }

      id = R.id.iv_id_back;
      AppCompatImageView ivIdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.iv_id_front;
      AppCompatImageView ivIdFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdFront == null) {
        break missingId;
      }

      id = R.id.iv_un_reg_arrow;
      ImageView ivUnRegArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnRegArrow == null) {
        break missingId;
      }

      id = R.id.iv_un_signed_arrow;
      ImageView ivUnSignedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSignedArrow == null) {
        break missingId;
      }

      id = R.id.layout_check_agreement;
      LinearLayout layoutCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckAgreement == null) {
        break missingId;
      }

      id = R.id.layout_reg;
      RelativeLayout layoutReg = ViewBindings.findChildViewById(rootView, id);
      if (layoutReg == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      RelativeLayout layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox;
      // A view under this id that is not a CheckBox throws ClassCastException here rather than
      // returning null, so it surfaces as a cast error, not a missing-view message.
      CheckBox registerAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox_layout;
      RelativeLayout registerAgreeCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.register_promise;
      TextView registerPromise = ViewBindings.findChildViewById(rootView, id);
      if (registerPromise == null) {
        break missingId;
      }

      id = R.id.rl_identity;
      ConstraintLayout rlIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentity == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_complement_tip;
      AppCompatTextView tvComplementTip = ViewBindings.findChildViewById(rootView, id);
      if (tvComplementTip == null) {
        break missingId;
      }

      id = R.id.tv_reged;
      TextView tvReged = ViewBindings.findChildViewById(rootView, id);
      if (tvReged == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tv_trouble;
      TextView tvTrouble = ViewBindings.findChildViewById(rootView, id);
      if (tvTrouble == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type is only detected after all
      // seventeen lookups succeed.
      return new ActivityAutosizeEcardComplementBinding((ConstraintLayout) rootView,
          activationButton, ivIdBack, ivIdFront, ivUnRegArrow, ivUnSignedArrow,
          layoutCheckAgreement, layoutReg, layoutSign, registerAgreeCheckbox,
          registerAgreeCheckboxLayout, registerPromise, rlIdentity, textView4, tvComplementTip,
          tvReged, tvSigned, tvTrouble);
    }
    // Reached only through a break; the message carries the resource name rather than the raw
    // integer, which makes the missing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
