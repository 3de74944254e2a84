/*
 * Binds the activity_add_family_accept_invited layout to typed fields, one per view that the code
 * looks up by id. Callers reach the reject and confirm buttons, the two avatar and info groups and
 * the text views without doing their own lookups. Control runs from either inflate overload to
 * bind, which resolves every view and only then calls the private constructor. Every instance
 * therefore holds non-null views, and its fields never change. A layout that lacks any listed id
 * makes bind throw instead of returning a partial binding.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class ActivityAddFamilyAcceptInvitedBinding implements ViewBinding {
  /**
   * The inflated root; its static type is RelativeLayout because bind casts the passed view to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInvitedReject;

  @NonNull
  public final Button btnInvitedSure;

  @NonNull
  public final ImageCircleView ivAcceptInvitedAvatar;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageCircleView ivInvitedAvatar;

  @NonNull
  public final LinearLayout layoutAcceptInvitedInfo;

  @NonNull
  public final RelativeLayout layoutIntro;

  @NonNull
  public final LinearLayout layoutInvitedInfo;

  @NonNull
  public final TextView tvAllowSeeHealthRecord;

  @NonNull
  public final TextView tvInvitedAcceptFamilyCall;

  @NonNull
  public final TextView tvInvitedAcceptNickName;

  @NonNull
  public final TextView tvInvitedFamilyCall;

  @NonNull
  public final TextView tvInvitedNickName;

  @NonNull
  public final TextView tvInvitedTime;

  @NonNull
  public final TextView tvInvitedTips;

  /**
   * Private so that instances come only from bind, after each view has been found; it just stores
   * the arguments.
   */
  private ActivityAddFamilyAcceptInvitedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInvitedReject, @NonNull Button btnInvitedSure,
      @NonNull ImageCircleView ivAcceptInvitedAvatar, @NonNull ImageView ivChange,
      @NonNull ImageCircleView ivInvitedAvatar, @NonNull LinearLayout layoutAcceptInvitedInfo,
      @NonNull RelativeLayout layoutIntro, @NonNull LinearLayout layoutInvitedInfo,
      @NonNull TextView tvAllowSeeHealthRecord, @NonNull TextView tvInvitedAcceptFamilyCall,
      @NonNull TextView tvInvitedAcceptNickName, @NonNull TextView tvInvitedFamilyCall,
      @NonNull TextView tvInvitedNickName, @NonNull TextView tvInvitedTime,
      @NonNull TextView tvInvitedTips) {
    this.rootView = rootView;
    this.btnInvitedReject = btnInvitedReject;
    this.btnInvitedSure = btnInvitedSure;
    this.ivAcceptInvitedAvatar = ivAcceptInvitedAvatar;
    this.ivChange = ivChange;
    this.ivInvitedAvatar = ivInvitedAvatar;
    this.layoutAcceptInvitedInfo = layoutAcceptInvitedInfo;
    this.layoutIntro = layoutIntro;
    this.layoutInvitedInfo = layoutInvitedInfo;
    this.tvAllowSeeHealthRecord = tvAllowSeeHealthRecord;
    this.tvInvitedAcceptFamilyCall = tvInvitedAcceptFamilyCall;
    this.tvInvitedAcceptNickName = tvInvitedAcceptNickName;
    this.tvInvitedFamilyCall = tvInvitedFamilyCall;
    this.tvInvitedNickName = tvInvitedNickName;
    this.tvInvitedTime = tvInvitedTime;
    this.tvInvitedTips = tvInvitedTips;
  }

  /**
   * Returns the same RelativeLayout passed to bind, which for the inflate overloads is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root gets no
   * layout params from a parent. The caller must place it on screen, for instance through
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityAddFamilyAcceptInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; the result is the same as calling bind on a root
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityAddFamilyAcceptInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout attributes are resolved
    // against it. Attaching is passed as false here and done by hand below, which keeps one path
    // for both choices.
    View root = inflater.inflate(R.layout.activity_add_family_accept_invited, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; with false a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view below rootView in a fixed order and builds the binding only when all fifteen
   * are present. rootView itself must be a RelativeLayout, or the cast in the return throws
   * ClassCastException after the lookups succeed.
   */
  @NonNull
  public static ActivityAddFamilyAcceptInvitedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so on a break it holds exactly the id that was not
    // found. If two views are missing, only the first in this order is reported; for example,
    // lacking both iv_change and tv_invited_time names iv_change.
    missingId: {
      id = R.id.btn_invited_reject;
      // The lookup's result type is inferred from the variable, so a view with the right id but a
      // different class fails with ClassCastException here rather than being reported as missing.
      Button btnInvitedReject = ViewBindings.findChildViewById(rootView, id);
      if (btnInvitedReject == null) {
        break missingId;
      }

      id = R.id.btn_invited_sure;
      Button btnInvitedSure = ViewBindings.findChildViewById(rootView, id);
      if (btnInvitedSure == null) {
        break missingId;
      }

      id = R.id.iv_accept_invited_avatar;
      ImageCircleView ivAcceptInvitedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptInvitedAvatar == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_invited_avatar;
      ImageCircleView ivInvitedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitedAvatar == null) {
        break missingId;
      }

      id = R.id.layout_accept_invited_info;
      LinearLayout layoutAcceptInvitedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcceptInvitedInfo == null) {
        break missingId;
      }

      id = R.id.layout_intro;
      RelativeLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.layout_invited_info;
      LinearLayout layoutInvitedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvitedInfo == null) {
        break missingId;
      }

      id = R.id.tv_allow_see_health_record;
      TextView tvAllowSeeHealthRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowSeeHealthRecord == null) {
        break missingId;
      }

      id = R.id.tv_invited_accept_family_call;
      TextView tvInvitedAcceptFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedAcceptFamilyCall == null) {
        break missingId;
      }

      id = R.id.tv_invited_accept_nick_name;
      TextView tvInvitedAcceptNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedAcceptNickName == null) {
        break missingId;
      }

      id = R.id.tv_invited_family_call;
      TextView tvInvitedFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedFamilyCall == null) {
        break missingId;
      }

      id = R.id.tv_invited_nick_name;
      TextView tvInvitedNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedNickName == null) {
        break missingId;
      }

      id = R.id.tv_invited_time;
      TextView tvInvitedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedTime == null) {
        break missingId;
      }

      id = R.id.tv_invited_tips;
      TextView tvInvitedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityAddFamilyAcceptInvitedBinding((RelativeLayout) rootView, btnInvitedReject,
          btnInvitedSure, ivAcceptInvitedAvatar, ivChange, ivInvitedAvatar,
          layoutAcceptInvitedInfo, layoutIntro, layoutInvitedInfo, tvAllowSeeHealthRecord,
          tvInvitedAcceptFamilyCall, tvInvitedAcceptNickName, tvInvitedFamilyCall,
          tvInvitedNickName, tvInvitedTime, tvInvitedTips);
    }
    // Turns the numeric id into its resource name, in package:id/entry form, for the message; this
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name so it tells which id the layout lacks; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
