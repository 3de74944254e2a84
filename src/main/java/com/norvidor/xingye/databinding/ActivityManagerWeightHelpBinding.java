/*
 * Binds the views of the activity_manager_weight_help layout to ten typed, final, public fields.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * to bind. In both cases bind does the id lookups and calls the private constructor only when
 * every view is found. A missing view raises a NullPointerException that names its id. The root is
 * kept as a LinearLayout and returned by getRoot.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * A view binding for the {@code activity_manager_weight_help} layout to safely access views
 * within the layout.
 */
public final class ActivityManagerWeightHelpBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the View that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and set only by the constructor, so each one points to the same view
   * for the life of the binding and is never null.
   */
  @NonNull
  public final RelativeLayout bloodPressureOneview;

  @NonNull
  public final RelativeLayout bloodPressureTwoview;

  @NonNull
  public final CheckBox checkboxOne;

  @NonNull
  public final CheckBox checkboxTwo;

  @NonNull
  public final LinearLayout contextOneView;

  @NonNull
  public final LinearLayout contextTwoView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView toBuy;

  @NonNull
  public final TextView toBuy2;

  /**
   * Private constructor whose argument order matches the call at the end of bind; adding a view
   * means changing both places together.
   */
  private ActivityManagerWeightHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bloodPressureOneview, @NonNull RelativeLayout bloodPressureTwoview,
      @NonNull CheckBox checkboxOne, @NonNull CheckBox checkboxTwo,
      @NonNull LinearLayout contextOneView, @NonNull LinearLayout contextTwoView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView toBuy,
      @NonNull TextView toBuy2) {
    this.rootView = rootView;
    this.bloodPressureOneview = bloodPressureOneview;
    this.bloodPressureTwoview = bloodPressureTwoview;
    this.checkboxOne = checkboxOne;
    this.checkboxTwo = checkboxTwo;
    this.contextOneView = contextOneView;
    this.contextTwoView = contextTwoView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toBuy = toBuy;
    this.toBuy2 = toBuy2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerWeightHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerWeightHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so inflate returns the layout's own root rather than the parent,
    // which keeps the later cast and bind valid.
    View root = inflater.inflate(R.layout.activity_manager_weight_help, parent, false);
    // A null parent with attachToParent true throws here, before any views are checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Verifies ten required children in a fixed order and throws on the first one that is absent, so
   * a returned binding is always complete.
   */
  @NonNull
  public static ActivityManagerWeightHelpBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // The labeled block stands in for early exit; each break skips straight to building the error
    // message with the current id.
    missingId: {
      id = R.id.blood_pressure_oneview;
      RelativeLayout bloodPressureOneview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureOneview == null) {
        break missingId;
      }

      id = R.id.blood_pressure_twoview;
      RelativeLayout bloodPressureTwoview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureTwoview == null) {
        break missingId;
      }

      id = R.id.checkbox_one;
      CheckBox checkboxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOne == null) {
        break missingId;
      }

      id = R.id.checkbox_two;
      CheckBox checkboxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTwo == null) {
        break missingId;
      }

      id = R.id.context_one_view;
      LinearLayout contextOneView = ViewBindings.findChildViewById(rootView, id);
      if (contextOneView == null) {
        break missingId;
      }

      id = R.id.context_two_view;
      LinearLayout contextTwoView = ViewBindings.findChildViewById(rootView, id);
      if (contextTwoView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Each id is looked up separately, so two views that differ only by a numeric suffix must
      // have distinct ids to be bound.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      id = R.id.to_buy2;
      TextView toBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (toBuy2 == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivityManagerWeightHelpBinding((LinearLayout) rootView, bloodPressureOneview,
          bloodPressureTwoview, checkboxOne, checkboxTwo, contextOneView, contextTwoView, textView1,
          textView2, toBuy, toBuy2);
    }
    // Turns the failed id into its resource name; for example, if to_buy2 is the only view absent,
    // every earlier check passes and the message ends with the name for R.id.to_buy2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
