/*
 * Gives typed access to the activity_share_medal_autosize layout: a ConstraintLayout root with
 * eight child views. They include project views (ImageCircleView, TextDrawableView), AppCompat
 * widgets and one plain View. inflate creates the tree and passes the root to bind. bind looks up
 * the children in a fixed order and builds the binding only when all are present; otherwise it
 * throws, naming the first id not found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.doctor.view.TextDrawableView;
import com.norvidor.xingye.R;

public final class ActivityShareMedalAutosizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivMembershipMedal;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Comes from a project view package; bind requires the view with this id to be an
   * ImageCircleView or a subclass.
   */
  @NonNull
  public final ImageCircleView ivUserAvatar;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final AppCompatTextView tvMedalDesc;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextDrawableView tvUsername;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so every instance comes from bind after all eight views are checked for null.
   */
  private ActivityShareMedalAutosizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMembershipMedal, @NonNull ImageView ivQrcode,
      @NonNull ImageCircleView ivUserAvatar, @NonNull TextView textView5,
      @NonNull AppCompatTextView tvMedalDesc, @NonNull TextView tvMedalName,
      @NonNull TextDrawableView tvUsername, @NonNull View view3) {
    this.rootView = rootView;
    this.ivMembershipMedal = ivMembershipMedal;
    this.ivQrcode = ivQrcode;
    this.ivUserAvatar = ivUserAvatar;
    this.textView5 = textView5;
    this.tvMedalDesc = tvMedalDesc;
    this.tvMedalName = tvMedalName;
    this.tvUsername = tvUsername;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMedalAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMedalAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached separately below, so bind
    // always gets the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_share_medal_autosize, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMedalAutosizeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // id tracks the lookup in progress. A break leaves it at the view not found, and later views
    // are skipped.
    missingId: {
      // For example, if iv_membership_medal and iv_qrcode are found but iv_user_avatar is not, the
      // exception names iv_user_avatar, and textView5 onward are never searched.
      id = R.id.iv_membership_medal;
      AppCompatImageView ivMembershipMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipMedal == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageCircleView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // The id is written in camel case, as R.id.textView5, unlike the snake_case ids around it;
      // the reference must match the layout exactly.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      AppCompatTextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_username;
      // A view with this id that is not a TextDrawableView throws ClassCastException at this
      // assignment.
      TextDrawableView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view3;
      // Any view type passes this check, so only a missing view3 can break here.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all eight lookups succeed.
      return new ActivityShareMedalAutosizeBinding((ConstraintLayout) rootView, ivMembershipMedal,
          ivQrcode, ivUserAvatar, textView5, tvMedalDesc, tvMedalName, tvUsername, view3);
    }
    // Reached only through a break, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
