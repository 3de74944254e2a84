/*
 * Holds typed references to the views of the activity_add_blood_pressure layout, so callers can
 * reach them without repeated lookups. A caller gets an instance either from inflate, which
 * creates the layout and passes its root to bind, or by calling bind directly on a tree that is
 * already inflated. bind finds all eleven child views by ID and throws a NullPointerException
 * naming the first one it cannot find. As a result, every field of an instance is non-null. The
 * root is kept private and returned through getRoot as a ScrollView.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.chart.TickRulerView;
import com.norvidor.xingye.R;

public final class ActivityAddBloodPressureBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to ScrollView so callers need
   * no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAddRecord;

  @NonNull
  public final ImageView imageArrowLeft1;

  @NonNull
  public final ImageView imageArrowLeft2;

  @NonNull
  public final ImageView imageArrowLeft3;

  @NonNull
  public final ImageView imageArrowRight1;

  @NonNull
  public final ImageView imageArrowRight2;

  @NonNull
  public final ImageView imageArrowRight3;

  @NonNull
  public final TextView textRulerValue;

  @NonNull
  public final TickRulerView tickRuler1;

  @NonNull
  public final TickRulerView tickRuler2;

  @NonNull
  public final TickRulerView tickRuler3;

  private ActivityAddBloodPressureBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAddRecord, @NonNull ImageView imageArrowLeft1,
      @NonNull ImageView imageArrowLeft2, @NonNull ImageView imageArrowLeft3,
      @NonNull ImageView imageArrowRight1, @NonNull ImageView imageArrowRight2,
      @NonNull ImageView imageArrowRight3, @NonNull TextView textRulerValue,
      @NonNull TickRulerView tickRuler1, @NonNull TickRulerView tickRuler2,
      @NonNull TickRulerView tickRuler3) {
    this.rootView = rootView;
    this.buttonAddRecord = buttonAddRecord;
    this.imageArrowLeft1 = imageArrowLeft1;
    this.imageArrowLeft2 = imageArrowLeft2;
    this.imageArrowLeft3 = imageArrowLeft3;
    this.imageArrowRight1 = imageArrowRight1;
    this.imageArrowRight2 = imageArrowRight2;
    this.imageArrowRight3 = imageArrowRight3;
    this.textRulerValue = textRulerValue;
    this.tickRuler1 = tickRuler1;
    this.tickRuler2 = tickRuler2;
    this.tickRuler3 = tickRuler3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the new root, and bind would search the wrong view. The parent, when given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_add_blood_pressure, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodPressureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check below skips the return and jumps to the error code after this block,
    // with id still holding the ID that was just looked up.
    missingId: {
      id = R.id.button_add_record;
      Button buttonAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRecord == null) {
        break missingId;
      }

      id = R.id.image_arrow_left1;
      ImageView imageArrowLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLeft1 == null) {
        break missingId;
      }

      id = R.id.image_arrow_left2;
      ImageView imageArrowLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLeft2 == null) {
        break missingId;
      }

      id = R.id.image_arrow_left3;
      ImageView imageArrowLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLeft3 == null) {
        break missingId;
      }

      id = R.id.image_arrow_right1;
      ImageView imageArrowRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight1 == null) {
        break missingId;
      }

      id = R.id.image_arrow_right2;
      ImageView imageArrowRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight2 == null) {
        break missingId;
      }

      id = R.id.image_arrow_right3;
      ImageView imageArrowRight3 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight3 == null) {
        break missingId;
      }

      id = R.id.text_ruler_value;
      TextView textRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (textRulerValue == null) {
        break missingId;
      }

      id = R.id.tickRuler1;
      TickRulerView tickRuler1 = ViewBindings.findChildViewById(rootView, id);
      if (tickRuler1 == null) {
        break missingId;
      }

      id = R.id.tickRuler2;
      TickRulerView tickRuler2 = ViewBindings.findChildViewById(rootView, id);
      if (tickRuler2 == null) {
        break missingId;
      }

      id = R.id.tickRuler3;
      TickRulerView tickRuler3 = ViewBindings.findChildViewById(rootView, id);
      if (tickRuler3 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView. Any other root type fails here
      // with a ClassCastException, and only after all the lookups have succeeded.
      return new ActivityAddBloodPressureBinding((ScrollView) rootView, buttonAddRecord,
          imageArrowLeft1, imageArrowLeft2, imageArrowLeft3, imageArrowRight1, imageArrowRight2,
          imageArrowRight3, textRulerValue, tickRuler1, tickRuler2, tickRuler3);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry; if
    // tickRuler2 is the first missing view, the message ends in id/tickRuler2. This local shares
    // the label's name without conflict, because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
