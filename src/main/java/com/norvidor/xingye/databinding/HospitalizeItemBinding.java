/*
 * Wraps a hospitalization list item: a RelativeLayout root holding image views, a check box, text
 * views, a nested RelativeLayout and a NoScrollGridView, exposed as ten final fields. Either
 * inflate overload produces the view tree and routes it through bind. bind is also the entry point
 * for a view inflated elsewhere. bind resolves the ten ids in turn and only then calls the private
 * constructor, so no binding exists with a view missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

public final class HospitalizeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivHospitalImg;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final CheckBox treamentCheckbox;

  @NonNull
  public final TextView treamentHospital;

  @NonNull
  public final TextView treamentName;

  @NonNull
  public final NoScrollGridView treamentPicGridview;

  @NonNull
  public final TextView treamentTime;

  @NonNull
  public final TextView tvPendingConfirm;

  private HospitalizeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivHospitalImg, @NonNull ImageView ivRedDot,
      @NonNull RelativeLayout layoutImage, @NonNull CheckBox treamentCheckbox,
      @NonNull TextView treamentHospital, @NonNull TextView treamentName,
      @NonNull NoScrollGridView treamentPicGridview, @NonNull TextView treamentTime,
      @NonNull TextView tvPendingConfirm) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivHospitalImg = ivHospitalImg;
    this.ivRedDot = ivRedDot;
    this.layoutImage = layoutImage;
    this.treamentCheckbox = treamentCheckbox;
    this.treamentHospital = treamentHospital;
    this.treamentName = treamentName;
    this.treamentPicGridview = treamentPicGridview;
    this.treamentTime = treamentTime;
    this.tvPendingConfirm = tvPendingConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout parameters; use
    // the three-argument form with a container when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the item root itself, which bind needs.
    // Attaching here would make LayoutInflater return parent instead.
    View root = inflater.inflate(R.layout.hospitalize_item, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalizeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id first and then looks it up, so a break always leaves id naming the
      // view just found missing. For example, with iv_red_dot absent, id equals R.id.iv_red_dot
      // and the two images already found are discarded.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_hospital_img;
      ImageView ivHospitalImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHospitalImg == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.treament_checkbox;
      CheckBox treamentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (treamentCheckbox == null) {
        break missingId;
      }

      id = R.id.treament_hospital;
      TextView treamentHospital = ViewBindings.findChildViewById(rootView, id);
      if (treamentHospital == null) {
        break missingId;
      }

      id = R.id.treament_name;
      TextView treamentName = ViewBindings.findChildViewById(rootView, id);
      if (treamentName == null) {
        break missingId;
      }

      id = R.id.treament_pic_gridview;
      // The generic lookup casts to the declared type without a check at this call. A layout
      // element with this id that is not a NoScrollGridView therefore fails here with
      // ClassCastException, not with the missing-view exception.
      NoScrollGridView treamentPicGridview = ViewBindings.findChildViewById(rootView, id);
      if (treamentPicGridview == null) {
        break missingId;
      }

      id = R.id.treament_time;
      TextView treamentTime = ViewBindings.findChildViewById(rootView, id);
      if (treamentTime == null) {
        break missingId;
      }

      id = R.id.tv_pending_confirm;
      TextView tvPendingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingConfirm == null) {
        break missingId;
      }

      return new HospitalizeItemBinding((RelativeLayout) rootView, ivArrowRight, ivHospitalImg,
          ivRedDot, layoutImage, treamentCheckbox, treamentHospital, treamentName,
          treamentPicGridview, treamentTime, tvPendingConfirm);
    }
    // The resource name, not the integer id, goes into the message, for example
    // package:id/tv_pending_confirm when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
