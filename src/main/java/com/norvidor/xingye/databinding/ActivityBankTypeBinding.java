/*
 * Binds activity_bank_type. inflate loads the layout and can add it to a parent, and bind looks up
 * the RecyclerView and the Toolbar under a ConstraintLayout root. bind never returns a partial
 * binding: it fails with the resource name of the first child it cannot find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityBankTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBankType;

  @NonNull
  public final Toolbar tlPhotoclaim;

  private ActivityBankTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBankType, @NonNull Toolbar tlPhotoclaim) {
    this.rootView = rootView;
    this.rvBankType = rvBankType;
    this.tlPhotoclaim = tlPhotoclaim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent supplies only layout params; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_bank_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order, so if both views are missing only rv_bank_type is reported.
    missingId: {
      id = R.id.rv_bank_type;
      // findChildViewById searches the root's descendants, not the root itself.
      RecyclerView rvBankType = ViewBindings.findChildViewById(rootView, id);
      if (rvBankType == null) {
        break missingId;
      }

      id = R.id.tl_photoclaim;
      Toolbar tlPhotoclaim = ViewBindings.findChildViewById(rootView, id);
      if (tlPhotoclaim == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout root
      // is another type.
      return new ActivityBankTypeBinding((ConstraintLayout) rootView, rvBankType, tlPhotoclaim);
    }
    // Reached only through a break, when id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
