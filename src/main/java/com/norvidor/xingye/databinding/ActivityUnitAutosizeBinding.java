/*
 * Binds the activity_unit_autosize layout, whose ConstraintLayout root must contain a RecyclerView
 * with id rv_unit. Either inflate overload ends in bind, which throws a NullPointerException
 * naming rv_unit if it is absent, so a returned binding always holds a non-null rvUnit.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityUnitAutosizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUnit;

  private ActivityUnitAutosizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnit) {
    this.rootView = rootView;
    this.rvUnit = rvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked; a null parent is
    // only valid with attachToParent false.
    View root = inflater.inflate(R.layout.activity_unit_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitAutosizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view tree with another root type fails
      // here even when rv_unit exists.
      return new ActivityUnitAutosizeBinding((ConstraintLayout) rootView, rvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
