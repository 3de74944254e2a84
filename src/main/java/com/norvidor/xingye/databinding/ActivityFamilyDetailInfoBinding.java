/*
 * Gives typed access to the activity_family_detail_info layout: a LinearLayout root, two
 * RadioButtons, their RadioGroup, two plain views and a ViewPager. Inflation always goes through
 * bind, which checks the six ids in declaration order and returns an instance only when all of
 * them are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.xingye.R;

public final class ActivityFamilyDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMeasure;

  @NonNull
  public final RadioButton rbMedication;

  @NonNull
  public final RadioGroup rgReminders;

  @NonNull
  public final View viewMeasure;

  @NonNull
  public final View viewMedication;

  @NonNull
  public final ViewPager viewpager;

  private ActivityFamilyDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbMeasure, @NonNull RadioButton rbMedication,
      @NonNull RadioGroup rgReminders, @NonNull View viewMeasure, @NonNull View viewMedication,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.rbMeasure = rbMeasure;
    this.rbMedication = rbMedication;
    this.rgReminders = rgReminders;
    this.viewMeasure = viewMeasure;
    this.viewMedication = viewMedication;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind gets the inflated layout root. When
    // attachToParent is true, addView is called on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_family_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyDetailInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run rb_measure, rb_medication, rg_reminders, view_measure, view_medication, then
    // viewpager. Only the first absent id is reported, so a layout lacking both rb_medication and
    // viewpager reports rb_medication.
    missingId: {
      id = R.id.rb_measure;
      RadioButton rbMeasure = ViewBindings.findChildViewById(rootView, id);
      if (rbMeasure == null) {
        break missingId;
      }

      id = R.id.rb_medication;
      RadioButton rbMedication = ViewBindings.findChildViewById(rootView, id);
      if (rbMedication == null) {
        break missingId;
      }

      id = R.id.rg_reminders;
      RadioGroup rgReminders = ViewBindings.findChildViewById(rootView, id);
      if (rgReminders == null) {
        break missingId;
      }

      id = R.id.view_measure;
      View viewMeasure = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasure == null) {
        break missingId;
      }

      id = R.id.view_medication;
      View viewMedication = ViewBindings.findChildViewById(rootView, id);
      if (viewMedication == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findChildViewById's result is assigned to the declared type, so a view of another class
      // under this id throws ClassCastException rather than returning null.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, which matches getRoot's declared
      // return type.
      return new ActivityFamilyDetailInfoBinding((LinearLayout) rootView, rbMeasure, rbMedication,
          rgReminders, viewMeasure, viewMedication, viewpager);
    }
    // id holds the last value assigned before the break, which is always the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
