/*
 * Gives typed access to the three RadioButtons of the activity_select_treament_type layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind looks up each child by ID and
 * builds the object only when all three are found. The fields are final and set once in the
 * private constructor, so an instance keeps the views of one inflated tree.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySelectTreamentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbBuyMedical;

  @NonNull
  public final RadioButton rbInHospital;

  @NonNull
  public final RadioButton rbOutpatient;

  private ActivitySelectTreamentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbBuyMedical, @NonNull RadioButton rbInHospital,
      @NonNull RadioButton rbOutpatient) {
    this.rootView = rootView;
    this.rbBuyMedical = rbBuyMedical;
    this.rbInHospital = rbInHospital;
    this.rbOutpatient = rbOutpatient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTreamentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent to take layout params from, and nothing is
    // attached; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTreamentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is passed, so the parent only supplies
    // layout params. The addView below does the attaching, which adds the root once.
    View root = inflater.inflate(R.layout.activity_select_treament_type, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is dereferenced here, so passing attachToParent as true
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTreamentTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup. When a lookup returns null, the break
    // leaves id holding that ID for the message after the block.
    missingId: {
      id = R.id.rb_buy_medical;
      RadioButton rbBuyMedical = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyMedical == null) {
        break missingId;
      }

      id = R.id.rb_in_hospital;
      RadioButton rbInHospital = ViewBindings.findChildViewById(rootView, id);
      if (rbInHospital == null) {
        break missingId;
      }

      id = R.id.rb_outpatient;
      RadioButton rbOutpatient = ViewBindings.findChildViewById(rootView, id);
      if (rbOutpatient == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, and it runs only after all three
      // children were found.
      return new ActivitySelectTreamentTypeBinding((LinearLayout) rootView, rbBuyMedical,
          rbInHospital, rbOutpatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
