/*
 * Holds typed references to the twenty-four named views of the activity_add_blood_sugar layout,
 * plus its ScrollView root. inflate creates the layout, attaches it to a parent by hand if asked,
 * and passes the root to bind. bind looks up every view by ID in a fixed order, then either builds
 * the binding or throws a NullPointerException naming the first ID it could not find. Because the
 * constructor is private and only bind calls it, every public field of an instance is non-null and
 * is never reassigned.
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

public final class ActivityAddBloodSugarBinding implements ViewBinding {
  /**
   * Returned by getRoot exactly as bind received it, narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAddRecord;

  /**
   * checkboxSugarUnit and sugarUnit are different views, a CheckBox and a LinearLayout, and each
   * is looked up under its own ID; the layout must define both.
   */
  @NonNull
  public final CheckBox checkboxSugarUnit;

  @NonNull
  public final CheckBox checkboxTimePoint1;

  @NonNull
  public final CheckBox checkboxTimePoint2;

  @NonNull
  public final CheckBox checkboxTimePoint3;

  @NonNull
  public final CheckBox checkboxTimePoint4;

  @NonNull
  public final CheckBox checkboxTimePoint5;

  @NonNull
  public final CheckBox checkboxTimePoint6;

  @NonNull
  public final CheckBox checkboxTimePoint7;

  @NonNull
  public final CheckBox checkboxTimePoint8;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final ImageView imageArrowLeft;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final LinearLayout sugarUnit;

  @NonNull
  public final TextView textRulerValue;

  @NonNull
  public final TickRulerView tickRuler;

  /**
   * Each timePointN LinearLayout is a different view from checkboxTimePointN. The two sets are
   * resolved separately, so the layout must define all sixteen IDs or bind fails.
   */
  @NonNull
  public final LinearLayout timePoint1;

  @NonNull
  public final LinearLayout timePoint2;

  @NonNull
  public final LinearLayout timePoint3;

  @NonNull
  public final LinearLayout timePoint4;

  @NonNull
  public final LinearLayout timePoint5;

  @NonNull
  public final LinearLayout timePoint6;

  @NonNull
  public final LinearLayout timePoint7;

  @NonNull
  public final LinearLayout timePoint8;

  /**
   * Takes the root and the twenty-four views in the same order that bind looks them up. The
   * argument order must match this parameter list exactly: many neighbouring parameters share a
   * type, so a swap such as timePoint2 for timePoint3 would still compile and would silently bind
   * the wrong view.
   */
  private ActivityAddBloodSugarBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAddRecord, @NonNull CheckBox checkboxSugarUnit,
      @NonNull CheckBox checkboxTimePoint1, @NonNull CheckBox checkboxTimePoint2,
      @NonNull CheckBox checkboxTimePoint3, @NonNull CheckBox checkboxTimePoint4,
      @NonNull CheckBox checkboxTimePoint5, @NonNull CheckBox checkboxTimePoint6,
      @NonNull CheckBox checkboxTimePoint7, @NonNull CheckBox checkboxTimePoint8,
      @NonNull EditText editRemark, @NonNull ImageView imageArrowLeft,
      @NonNull ImageView imageArrowRight, @NonNull LinearLayout sugarUnit,
      @NonNull TextView textRulerValue, @NonNull TickRulerView tickRuler,
      @NonNull LinearLayout timePoint1, @NonNull LinearLayout timePoint2,
      @NonNull LinearLayout timePoint3, @NonNull LinearLayout timePoint4,
      @NonNull LinearLayout timePoint5, @NonNull LinearLayout timePoint6,
      @NonNull LinearLayout timePoint7, @NonNull LinearLayout timePoint8) {
    // Each field is assigned once here and is final, so a binding keeps pointing at the same view
    // objects for its whole life.
    this.rootView = rootView;
    this.buttonAddRecord = buttonAddRecord;
    this.checkboxSugarUnit = checkboxSugarUnit;
    this.checkboxTimePoint1 = checkboxTimePoint1;
    this.checkboxTimePoint2 = checkboxTimePoint2;
    this.checkboxTimePoint3 = checkboxTimePoint3;
    this.checkboxTimePoint4 = checkboxTimePoint4;
    this.checkboxTimePoint5 = checkboxTimePoint5;
    this.checkboxTimePoint6 = checkboxTimePoint6;
    this.checkboxTimePoint7 = checkboxTimePoint7;
    this.checkboxTimePoint8 = checkboxTimePoint8;
    this.editRemark = editRemark;
    this.imageArrowLeft = imageArrowLeft;
    this.imageArrowRight = imageArrowRight;
    this.sugarUnit = sugarUnit;
    this.textRulerValue = textRulerValue;
    this.tickRuler = tickRuler;
    this.timePoint1 = timePoint1;
    this.timePoint2 = timePoint2;
    this.timePoint3 = timePoint3;
    this.timePoint4 = timePoint4;
    this.timePoint5 = timePoint5;
    this.timePoint6 = timePoint6;
    this.timePoint7 = timePoint7;
    this.timePoint8 = timePoint8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent; bind
    // needs that root. The parent, if present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_add_blood_sugar, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so an absent view throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodSugarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break below leaves this block and reaches the error code at its end, with id still
    // holding the last ID tried.
    missingId: {
      id = R.id.button_add_record;
      Button buttonAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRecord == null) {
        break missingId;
      }

      id = R.id.checkbox_sugar_unit;
      CheckBox checkboxSugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSugarUnit == null) {
        break missingId;
      }

      // All eight time-point checkboxes are checked before any time-point layout. If
      // checkbox_time_point5 and time_point1 are both absent, the error names
      // checkbox_time_point5, and time_point1 is never looked up.
      id = R.id.checkbox_time_point1;
      CheckBox checkboxTimePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint1 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point2;
      CheckBox checkboxTimePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint2 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point3;
      CheckBox checkboxTimePoint3 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint3 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point4;
      CheckBox checkboxTimePoint4 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint4 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point5;
      CheckBox checkboxTimePoint5 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint5 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point6;
      CheckBox checkboxTimePoint6 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint6 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point7;
      CheckBox checkboxTimePoint7 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint7 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point8;
      CheckBox checkboxTimePoint8 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint8 == null) {
        break missingId;
      }

      // The remark field is looked up after all the checkboxes, so a layout missing both
      // edit_remark and checkbox_time_point8 reports checkbox_time_point8.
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

      id = R.id.sugar_unit;
      LinearLayout sugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (sugarUnit == null) {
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

      // These eight layout lookups come last. An absent time_point8 is found only after all
      // twenty-three earlier views have resolved.
      id = R.id.time_point1;
      LinearLayout timePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint1 == null) {
        break missingId;
      }

      id = R.id.time_point2;
      LinearLayout timePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint2 == null) {
        break missingId;
      }

      id = R.id.time_point3;
      LinearLayout timePoint3 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint3 == null) {
        break missingId;
      }

      id = R.id.time_point4;
      LinearLayout timePoint4 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint4 == null) {
        break missingId;
      }

      id = R.id.time_point5;
      LinearLayout timePoint5 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint5 == null) {
        break missingId;
      }

      id = R.id.time_point6;
      LinearLayout timePoint6 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint6 == null) {
        break missingId;
      }

      id = R.id.time_point7;
      LinearLayout timePoint7 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint7 == null) {
        break missingId;
      }

      id = R.id.time_point8;
      LinearLayout timePoint8 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint8 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView; any other root type throws a
      // ClassCastException here, after every lookup has passed.
      return new ActivityAddBloodSugarBinding((ScrollView) rootView, buttonAddRecord,
          checkboxSugarUnit, checkboxTimePoint1, checkboxTimePoint2, checkboxTimePoint3,
          checkboxTimePoint4, checkboxTimePoint5, checkboxTimePoint6, checkboxTimePoint7,
          checkboxTimePoint8, editRemark, imageArrowLeft, imageArrowRight, sugarUnit, textRulerValue,
          tickRuler, timePoint1, timePoint2, timePoint3, timePoint4, timePoint5, timePoint6,
          timePoint7, timePoint8);
    }
    // getResourceName converts the numeric ID into a name of the form package:id/entry, so a
    // missing time_point8 gives a message ending in id/time_point8. The local's name matches the
    // label's without conflict, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
