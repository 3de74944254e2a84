/*
 * Binds the add-weight-data layout, whose root is a ScrollView, to six typed child views centred
 * on a TickRulerView and its value label. The view set matches the sport-data screen, but the
 * views are inflated from activity_add_weight_data. inflate builds the tree and hands it to bind,
 * which resolves each id and returns a binding only if every view is found. A missing id makes
 * bind throw, naming the first one it could not find, so no binding with null fields is ever
 * handed back.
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

public final class ActivityAddWeightDataBinding implements ViewBinding {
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
   * Assigned from the lookup of id tickRuler, which must be a TickRulerView for the assignment to
   * hold.
   */
  @NonNull
  public final TickRulerView tickRuler;

  /**
   * Private, so construction always goes through bind after each view has been located.
   */
  private ActivityAddWeightDataBinding(@NonNull ScrollView rootView,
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
  public static ActivityAddWeightDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWeightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflated ScrollView is returned directly; parent,
    // if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_add_weight_data, parent, false);
    // Attaching happens here, so passing a null parent together with attachToParent true fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWeightDataBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // Each id is looked up in turn, and the first miss breaks out with id set to it; for example,
    // if image_arrow_left is absent, the later ids are never checked and image_arrow_left is
    // reported.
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

      // The root view must be a ScrollView for this cast; any other type gives ClassCastException
      // rather than the missing-view message.
      return new ActivityAddWeightDataBinding((ScrollView) rootView, buttonAddRecord, editRemark,
          imageArrowLeft, imageArrowRight, textRulerValue, tickRuler);
    }
    // Reached only after a break, turning the numeric id into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
