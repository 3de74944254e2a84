/*
 * Binds the add-uric-data layout, whose root is a ScrollView, to eight typed child views. Besides
 * the ruler, value label, arrows, remark field and add button, the layout also carries a unit
 * CheckBox and a LinearLayout with id uric_unit. inflate builds the tree from
 * activity_add_uric_data and delegates to bind, which looks up every child by id. Construction
 * happens only after all eight are found, so a returned binding never holds a null field. A layout
 * that lacks any required id produces a NullPointerException that names the first missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.chart.TickRulerView;
import com.norvidor.xingye.R;

public final class ActivityAddUricDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAddRecord;

  /**
   * Bound to the checkbox_uric_unit view, which the lookup in bind requires to be a CheckBox.
   */
  @NonNull
  public final CheckBox checkboxUricUnit;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final ImageView imageArrowLeft;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final TextView textRulerValue;

  /**
   * The tickRuler id must resolve to a TickRulerView; the generic lookup casts to the declared
   * type when it assigns the result.
   */
  @NonNull
  public final TickRulerView tickRuler;

  /**
   * Bound to the LinearLayout with id uric_unit, distinct from checkboxUricUnit; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final LinearLayout uricUnit;

  /**
   * Private, so every instance passes through bind's presence checks first.
   */
  private ActivityAddUricDataBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAddRecord, @NonNull CheckBox checkboxUricUnit,
      @NonNull EditText editRemark, @NonNull ImageView imageArrowLeft,
      @NonNull ImageView imageArrowRight, @NonNull TextView textRulerValue,
      @NonNull TickRulerView tickRuler, @NonNull LinearLayout uricUnit) {
    this.rootView = rootView;
    this.buttonAddRecord = buttonAddRecord;
    this.checkboxUricUnit = checkboxUricUnit;
    this.editRemark = editRemark;
    this.imageArrowLeft = imageArrowLeft;
    this.imageArrowRight = imageArrowRight;
    this.textRulerValue = textRulerValue;
    this.tickRuler = tickRuler;
    this.uricUnit = uricUnit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUricDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUricDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the ScrollView root itself is returned; a non-null
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_add_uric_data, parent, false);
    // Manual attachment means parent must be non-null whenever attachToParent is true, since
    // addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUricDataBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // The eight lookups run in declaration order, and the first null jumps past the constructor
    // with id still holding that resource; with checkbox_uric_unit and uric_unit both absent,
    // checkbox_uric_unit is named.
    missingId: {
      id = R.id.button_add_record;
      Button buttonAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRecord == null) {
        break missingId;
      }

      id = R.id.checkbox_uric_unit;
      CheckBox checkboxUricUnit = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUricUnit == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.image_arrow_left;
      ImageView imageArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLeft == null) {
        break missingId;
      }

      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.text_ruler_value;
      TextView textRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (textRulerValue == null) {
        break missingId;
      }

      id = R.id.tickRuler;
      TickRulerView tickRuler = ViewBindings.findChildViewById(rootView, id);
      if (tickRuler == null) {
        break missingId;
      }

      id = R.id.uric_unit;
      LinearLayout uricUnit = ViewBindings.findChildViewById(rootView, id);
      if (uricUnit == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; a different root type raises
      // ClassCastException instead of the missing-view error.
      return new ActivityAddUricDataBinding((ScrollView) rootView, buttonAddRecord, checkboxUricUnit,
          editRemark, imageArrowLeft, imageArrowRight, textRulerValue, tickRuler, uricUnit);
    }
    // Only a break reaches this line; getResourceName supplies the readable name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
