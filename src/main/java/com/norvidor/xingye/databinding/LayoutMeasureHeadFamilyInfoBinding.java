/*
 * Binds the views of the head family info layout, whose root is a LinearLayout. Inflating produces
 * the root detached, attaches it only if asked, and hands it to bind. bind resolves eight required
 * children by id in declaration order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. No child field here refers to the
 * root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class LayoutMeasureHeadFamilyInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); it is not one of the looked-up children, so it has no id check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCircleView ivAddAvatarBg;

  @NonNull
  public final ImageCircleView ivAddFamilyAvatar;

  @NonNull
  public final ImageView ivLeftCover;

  @NonNull
  public final ImageView ivRightCover;

  @NonNull
  public final RelativeLayout layoutAddRoot;

  @NonNull
  public final RelativeLayout layoutFamilyList;

  /**
   * This binding only finds the RecyclerView and sets neither adapter nor layout manager on it, so
   * callers must configure it.
   */
  @NonNull
  public final RecyclerView recycleviewFamilies;

  @NonNull
  public final TextView tvAddFamilyCall;

  private LayoutMeasureHeadFamilyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCircleView ivAddAvatarBg, @NonNull ImageCircleView ivAddFamilyAvatar,
      @NonNull ImageView ivLeftCover, @NonNull ImageView ivRightCover,
      @NonNull RelativeLayout layoutAddRoot, @NonNull RelativeLayout layoutFamilyList,
      @NonNull RecyclerView recycleviewFamilies, @NonNull TextView tvAddFamilyCall) {
    this.rootView = rootView;
    this.ivAddAvatarBg = ivAddAvatarBg;
    this.ivAddFamilyAvatar = ivAddFamilyAvatar;
    this.ivLeftCover = ivLeftCover;
    this.ivRightCover = ivRightCover;
    this.layoutAddRoot = layoutAddRoot;
    this.layoutFamilyList = layoutFamilyList;
    this.recycleviewFamilies = recycleviewFamilies;
    this.tvAddFamilyCall = tvAddFamilyCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureHeadFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureHeadFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent; addView
    // below then attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_measure_head_family_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureHeadFamilyInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view to report.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id holds the view that was
      // missing; for example, if recycleview_families is absent, the six earlier views are found
      // and the error reports recycleview_families.
      id = R.id.iv_add_avatar_bg;
      ImageCircleView ivAddAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_add_family_avatar;
      ImageCircleView ivAddFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left_cover;
      ImageView ivLeftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCover == null) {
        break missingId;
      }

      id = R.id.iv_right_cover;
      ImageView ivRightCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCover == null) {
        break missingId;
      }

      id = R.id.layout_add_root;
      RelativeLayout layoutAddRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddRoot == null) {
        break missingId;
      }

      id = R.id.layout_family_list;
      RelativeLayout layoutFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyList == null) {
        break missingId;
      }

      id = R.id.recycleview_families;
      RecyclerView recycleviewFamilies = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewFamilies == null) {
        break missingId;
      }

      id = R.id.tv_add_family_call;
      TextView tvAddFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyCall == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException even
      // after all eight children were found.
      return new LayoutMeasureHeadFamilyInfoBinding((LinearLayout) rootView, ivAddAvatarBg,
          ivAddFamilyAvatar, ivLeftCover, ivRightCover, layoutAddRoot, layoutFamilyList,
          recycleviewFamilies, tvAddFamilyCall);
    }
    // Reached only by break, so id is always the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
