/*
 * Gives typed access to the activity_family_upgrade layout: a LinearLayout root, an
 * ImageCircleView, an inner LinearLayout, an ImageView and four TextViews. Both inflate overloads
 * end in bind, which resolves the seven ids in order and builds the binding only once every child
 * is found. If a child is missing, bind throws a NullPointerException naming the first missing
 * resource. Several ids, such as family_head_image and famliy_nickname, are the same constants
 * that ActivityFamilyHaveAccountBinding looks up.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class ActivityFamilyUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCircleView familyHeadImage;

  /**
   * Inner LinearLayout found by id under the root; it is a separate object from the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout familyUpgradeView;

  @NonNull
  public final TextView famliyNickname;

  @NonNull
  public final TextView famliyRelation;

  @NonNull
  public final ImageView ivInvitedTips;

  @NonNull
  public final TextView tvSep;

  @NonNull
  public final TextView tvUpgradeTips;

  private ActivityFamilyUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCircleView familyHeadImage, @NonNull LinearLayout familyUpgradeView,
      @NonNull TextView famliyNickname, @NonNull TextView famliyRelation,
      @NonNull ImageView ivInvitedTips, @NonNull TextView tvSep,
      @NonNull TextView tvUpgradeTips) {
    this.rootView = rootView;
    this.familyHeadImage = familyHeadImage;
    this.familyUpgradeView = familyUpgradeView;
    this.famliyNickname = famliyNickname;
    this.famliyRelation = famliyRelation;
    this.ivInvitedTips = ivInvitedTips;
    this.tvSep = tvSep;
    this.tvUpgradeTips = tvUpgradeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's own root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_family_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyUpgradeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The lookups run family_head_image, family_upgrade_view, famliy_nickname, famliy_relation,
    // iv_invited_tips, tv_sep, then tv_upgrade_tips. The first one that returns null ends the
    // block with id still set to it.
    missingId: {
      id = R.id.family_head_image;
      // The generic lookup result is assigned to ImageCircleView, so a different view class under
      // this id throws ClassCastException instead of reaching the missing-view path.
      ImageCircleView familyHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (familyHeadImage == null) {
        break missingId;
      }

      id = R.id.family_upgrade_view;
      LinearLayout familyUpgradeView = ViewBindings.findChildViewById(rootView, id);
      if (familyUpgradeView == null) {
        break missingId;
      }

      id = R.id.famliy_nickname;
      TextView famliyNickname = ViewBindings.findChildViewById(rootView, id);
      if (famliyNickname == null) {
        break missingId;
      }

      id = R.id.famliy_relation;
      TextView famliyRelation = ViewBindings.findChildViewById(rootView, id);
      if (famliyRelation == null) {
        break missingId;
      }

      id = R.id.iv_invited_tips;
      ImageView ivInvitedTips = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitedTips == null) {
        break missingId;
      }

      id = R.id.tv_sep;
      TextView tvSep = ViewBindings.findChildViewById(rootView, id);
      if (tvSep == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tips;
      TextView tvUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type getRoot declares.
      return new ActivityFamilyUpgradeBinding((LinearLayout) rootView, familyHeadImage,
          familyUpgradeView, famliyNickname, famliyRelation, ivInvitedTips, tvSep, tvUpgradeTips);
    }
    // For example, a layout lacking only tv_sep throws with tv_sep's resource name, after the
    // first five lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
