/*
 * Binds the reminders layout, a LinearLayout root with a FrameLayout, a RadioGroup, two
 * RadioButtons and two plain Views, to typed fields. Both inflate methods end in bind, which can
 * also take a root that was inflated elsewhere. bind looks up all six children by ID and builds
 * the binding only when each one is found. The first missing child stops the lookup and throws a
 * NullPointerException naming that ID, so a binding is never half filled.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * 我的提醒
 */
public final class ActivityMineRemindersBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the given view to LinearLayout, so the inflated
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameoutReminders;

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

  private ActivityMineRemindersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameoutReminders, @NonNull RadioButton rbMeasure,
      @NonNull RadioButton rbMedication, @NonNull RadioGroup rgReminders,
      @NonNull View viewMeasure, @NonNull View viewMedication) {
    this.rootView = rootView;
    this.frameoutReminders = frameoutReminders;
    this.rbMeasure = rbMeasure;
    this.rbMedication = rbMedication;
    this.rgReminders = rgReminders;
    this.viewMeasure = viewMeasure;
    this.viewMedication = viewMedication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMineRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout params
    // from it, and the view is added by hand below. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_mine_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineRemindersBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first ID not found. If
    // rb_medication is absent, the first two lookups succeed, the third breaks, and the message
    // names rb_medication.
    missingId: {
      id = R.id.frameout_reminders;
      FrameLayout frameoutReminders = ViewBindings.findChildViewById(rootView, id);
      if (frameoutReminders == null) {
        break missingId;
      }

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

      return new ActivityMineRemindersBinding((LinearLayout) rootView, frameoutReminders,
          rbMeasure, rbMedication, rgReminders, viewMeasure, viewMedication);
    }
    // Reached only by a break. getResourceName gives a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
