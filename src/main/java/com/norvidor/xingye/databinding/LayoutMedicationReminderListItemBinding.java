/*
 * Binds the medication reminder list item layout to typed view references. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or passes an
 * already inflated row straight to bind. bind looks up eleven child views by id in a fixed order.
 * It stops at the first one not found and throws with its resource name. Otherwise it builds a
 * holder whose final fields and getRoot give callers direct access to the views with no further
 * lookups.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class LayoutMedicationReminderListItemBinding implements ViewBinding {
  /**
   * Root of the inflated row, set from the view handed to bind after it is cast to LinearLayout.
   * It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbToggle;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final ImageCircleView ivHead;

  @NonNull
  public final ImageView ivMedicatinTimeTips;

  @NonNull
  public final RelativeLayout layoutCharge;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelationName;

  @NonNull
  public final TextView tvTimes;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null; the constructor just stores the references.
   */
  private LayoutMedicationReminderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbToggle, @NonNull ImageView ivDrugImage, @NonNull ImageCircleView ivHead,
      @NonNull ImageView ivMedicatinTimeTips, @NonNull RelativeLayout layoutCharge,
      @NonNull TextView tvCharge, @NonNull TextView tvDrugName, @NonNull TextView tvIntervalTime,
      @NonNull TextView tvName, @NonNull TextView tvRelationName, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.cbToggle = cbToggle;
    this.ivDrugImage = ivDrugImage;
    this.ivHead = ivHead;
    this.ivMedicatinTimeTips = ivMedicatinTimeTips;
    this.layoutCharge = layoutCharge;
    this.tvCharge = tvCharge;
    this.tvDrugName = tvDrugName;
    this.tvIntervalTime = tvIntervalTime;
    this.tvName = tvName;
    this.tvRelationName = tvRelationName;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicationReminderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicationReminderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for the root from that parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_medication_reminder_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the row is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMedicationReminderListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Example: if cb_toggle and iv_drug_image are found but iv_head is not, id holds R.id.iv_head
    // at the break. The exception then names iv_head even if later views are missing too.
    missingId: {
      id = R.id.cb_toggle;
      CheckBox cbToggle = ViewBindings.findChildViewById(rootView, id);
      if (cbToggle == null) {
        break missingId;
      }

      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageCircleView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_medicatin_time_tips;
      ImageView ivMedicatinTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicatinTimeTips == null) {
        break missingId;
      }

      id = R.id.layout_charge;
      RelativeLayout layoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharge == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_interval_time;
      TextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation_name;
      TextView tvRelationName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationName == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutMedicationReminderListItemBinding((LinearLayout) rootView, cbToggle,
          ivDrugImage, ivHead, ivMedicatinTimeTips, layoutCharge, tvCharge, tvDrugName,
          tvIntervalTime, tvName, tvRelationName, tvTimes);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
