/*
 * Binds the activity_add_family_selected_list layout, a RelativeLayout root, to its family
 * GridView and its not-joint-insured LinearLayout. Both inflate overloads end in bind, which finds
 * the two views and throws naming the first missing id. Otherwise it builds the binding through
 * the private constructor.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityAddFamilySelectedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridFamily;

  @NonNull
  public final LinearLayout layoutNotJointInsured;

  private ActivityAddFamilySelectedListBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridFamily, @NonNull LinearLayout layoutNotJointInsured) {
    this.rootView = rootView;
    this.gridFamily = gridFamily;
    this.layoutNotJointInsured = layoutNotJointInsured;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilySelectedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it; either way
   * the inflater sees parent only for layout params.
   */
  @NonNull
  public static ActivityAddFamilySelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_family_selected_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilySelectedListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // grid_family is checked first, so when both views are missing the error names grid_family.
    missingId: {
      id = R.id.grid_family;
      // A view with this id that is not a GridView fails the inferred cast with
      // ClassCastException, not with the missing-id error.
      GridView gridFamily = ViewBindings.findChildViewById(rootView, id);
      if (gridFamily == null) {
        break missingId;
      }

      id = R.id.layout_not_joint_insured;
      LinearLayout layoutNotJointInsured = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotJointInsured == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a differently typed root throws here.
      return new ActivityAddFamilySelectedListBinding((RelativeLayout) rootView, gridFamily,
          layoutNotJointInsured);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
