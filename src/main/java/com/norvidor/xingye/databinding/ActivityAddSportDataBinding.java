/*
 * Binds the add-sport-data layout, whose root is a ScrollView, to six typed child views: the add
 * button, a remark field, two arrow images, a value label and a TickRulerView. inflate creates the
 * tree with the activity_add_sport_data resource and passes it to bind. bind resolves each child
 * by id and builds the binding only when all six are present; otherwise it throws before any
 * instance exists. Callers therefore read the public fields without null checks, and getRoot
 * returns the ScrollView for use as the content view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.chart.TickRulerView;
import com.norvidor.xingye.R;

public final class ActivityAddSportDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAddRecord;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final ImageView imageArrowLeft;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final TextView textRulerValue;

  /**
   * The view with id tickRuler must be a TickRulerView, because the lookup result is assigned
   * straight to this type.
   */
  @NonNull
  public final TickRulerView tickRuler;

  /**
   * Private, so instances only come from bind after each view has been found.
   */
  private ActivityAddSportDataBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAddRecord, @NonNull EditText editRemark,
      @NonNull ImageView imageArrowLeft, @NonNull ImageView imageArrowRight,
      @NonNull TextView textRulerValue, @NonNull TickRulerView tickRuler) {
    this.rootView = rootView;
    this.buttonAddRecord = buttonAddRecord;
    this.editRemark = editRemark;
    this.imageArrowLeft = imageArrowLeft;
    this.imageArrowRight = imageArrowRight;
    this.textRulerValue = textRulerValue;
    this.tickRuler = tickRuler;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the ScrollView itself comes back; parent, when given, only
    // provides layout params at this step.
    View root = inflater.inflate(R.layout.activity_add_sport_data, parent, false);
    // Attaching is done here instead of by the inflater, so a null parent with attachToParent true
    // fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSportDataBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // The ids are checked in a fixed order, and the first one not found ends the block with id
    // naming it; if edit_remark and tickRuler are both missing, edit_remark is the one reported.
    missingId: {
      id = R.id.button_add_record;
      Button buttonAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRecord == null) {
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

      // The cast assumes the layout root is a ScrollView, matching getRoot's return type; another
      // root type throws ClassCastException here.
      return new ActivityAddSportDataBinding((ScrollView) rootView, buttonAddRecord, editRemark,
          imageArrowLeft, imageArrowRight, textRulerValue, tickRuler);
    }
    // Only reachable by a break out of missingId, which converts the failed id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
