/*
 * Wraps the view tree of R.layout.layout_family_detail_info_header and keeps direct references to
 * its root RelativeLayout and nineteen child views, so callers avoid repeated lookups. Either
 * inflate overload builds the tree and hands its root to bind. bind resolves every required id in
 * a fixed order and throws a NullPointerException if any one is absent. Only a complete set of
 * views reaches the private constructor, so each public field is set once, is never null and is
 * never reassigned.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.doctor.view.TextDrawableView;
import com.norvidor.xingye.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the private
 * constructor means instances come only from bind, directly or through inflate.
 */
public final class LayoutFamilyDetailInfoHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to RelativeLayout, so a layout whose
   * root element is another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDefaultCover;

  /**
   * Typed as ImageCircleView, so the view under R.id.iv_user_avatar must be that class or a
   * subclass; a different view type fails with ClassCastException inside bind rather than later.
   */
  @NonNull
  public final ImageCircleView ivUserAvatar;

  @NonNull
  public final RelativeLayout layoutFamily;

  @NonNull
  public final LinearLayout layoutMyFamily;

  @NonNull
  public final LinearLayout layoutMyReminders;

  @NonNull
  public final LinearLayout layoutMyself;

  @NonNull
  public final LinearLayout layoutOldFamily;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * Same typing rule as ivUserAvatar: the view under R.id.tv_add_remark must be a TextDrawableView
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextDrawableView tvAddRemark;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFamilyCall;

  @NonNull
  public final TextView tvMyFamilyCount;

  @NonNull
  public final TextView tvPhoneCall;

  @NonNull
  public final TextView tvPhoneCallOld;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReminderCount;

  @NonNull
  public final TextView tvSetReminder;

  @NonNull
  public final TextView tvSetReminderOld;

  private LayoutFamilyDetailInfoHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDefaultCover, @NonNull ImageCircleView ivUserAvatar,
      @NonNull RelativeLayout layoutFamily, @NonNull LinearLayout layoutMyFamily,
      @NonNull LinearLayout layoutMyReminders, @NonNull LinearLayout layoutMyself,
      @NonNull LinearLayout layoutOldFamily, @NonNull LinearLayout llName,
      @NonNull LinearLayout llRemark, @NonNull TextDrawableView tvAddRemark, @NonNull TextView tvAge,
      @NonNull TextView tvFamilyCall, @NonNull TextView tvMyFamilyCount,
      @NonNull TextView tvPhoneCall, @NonNull TextView tvPhoneCallOld, @NonNull TextView tvRemark,
      @NonNull TextView tvReminderCount, @NonNull TextView tvSetReminder,
      @NonNull TextView tvSetReminderOld) {
    this.rootView = rootView;
    this.ivDefaultCover = ivDefaultCover;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutFamily = layoutFamily;
    this.layoutMyFamily = layoutMyFamily;
    this.layoutMyReminders = layoutMyReminders;
    this.layoutMyself = layoutMyself;
    this.layoutOldFamily = layoutOldFamily;
    this.llName = llName;
    this.llRemark = llRemark;
    this.tvAddRemark = tvAddRemark;
    this.tvAge = tvAge;
    this.tvFamilyCall = tvFamilyCall;
    this.tvMyFamilyCount = tvMyFamilyCount;
    this.tvPhoneCall = tvPhoneCall;
    this.tvPhoneCallOld = tvPhoneCallOld;
    this.tvRemark = tvRemark;
    this.tvReminderCount = tvReminderCount;
    this.tvSetReminder = tvSetReminder;
    this.tvSetReminderOld = tvSetReminderOld;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout; it is the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root comes back detached and the inflater
   * builds no LayoutParams for it; whoever adds it to a container must supply them.
   */
  @NonNull
  public static LayoutFamilyDetailInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced for addView.
   */
  @NonNull
  public static LayoutFamilyDetailInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose: with true, LayoutInflater.inflate returns parent instead of the new
    // root, and bind would then search the wrong tree. Passing parent still lets the inflater
    // build LayoutParams suited to the parent's type.
    View root = inflater.inflate(R.layout.layout_family_detail_info_header, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation attaches the view while keeping the new root in hand for
      // bind.
      parent.addView(root);
    }
    // May throw NullPointerException if the layout lacks any required id.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one inflated here, provided its root is a RelativeLayout and
   * every required id exists below it.
   */
  @NonNull
  public static LayoutFamilyDetailInfoHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: every break skips the return and falls through to the error path after the
    // block, and the block itself cannot complete normally because it ends in return.
    missingId: {
      // Lookups run in this order, so when several ids are missing only the earliest in this
      // sequence is reported; restoring it may expose the next one.
      id = R.id.iv_default_cover;
      // findChildViewById returns a generic type, so the cast to ImageView happens at this
      // assignment.
      ImageView ivDefaultCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultCover == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageCircleView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_family;
      RelativeLayout layoutFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamily == null) {
        break missingId;
      }

      id = R.id.layout_my_family;
      LinearLayout layoutMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyFamily == null) {
        break missingId;
      }

      id = R.id.layout_my_reminders;
      LinearLayout layoutMyReminders = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyReminders == null) {
        break missingId;
      }

      id = R.id.layout_myself;
      LinearLayout layoutMyself = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyself == null) {
        break missingId;
      }

      id = R.id.layout_old_family;
      LinearLayout layoutOldFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldFamily == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tv_add_remark;
      TextDrawableView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemark == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      id = R.id.tv_my_family_count;
      TextView tvMyFamilyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFamilyCount == null) {
        break missingId;
      }

      id = R.id.tv_phone_call;
      TextView tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      id = R.id.tv_phone_call_old;
      TextView tvPhoneCallOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCallOld == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_reminder_count;
      TextView tvReminderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderCount == null) {
        break missingId;
      }

      id = R.id.tv_set_reminder;
      TextView tvSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReminder == null) {
        break missingId;
      }

      id = R.id.tv_set_reminder_old;
      TextView tvSetReminderOld = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReminderOld == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the RelativeLayout cast throws
      // ClassCastException here if the root element is some other type.
      return new LayoutFamilyDetailInfoHeaderBinding((RelativeLayout) rootView, ivDefaultCover,
          ivUserAvatar, layoutFamily, layoutMyFamily, layoutMyReminders, layoutMyself,
          layoutOldFamily, llName, llRemark, tvAddRemark, tvAge, tvFamilyCall, tvMyFamilyCount,
          tvPhoneCall, tvPhoneCallOld, tvRemark, tvReminderCount, tvSetReminder, tvSetReminderOld);
    }
    // Example: if iv_default_cover and iv_user_avatar are found but layout_family is not, id still
    // holds R.id.layout_family, getResourceName turns it into a full name of the form
    // package:id/layout_family, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller receives either a fully populated binding or
    // an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
