/*
 * Gives typed access to the activity_case_type_autosize layout, whose root is a ConstraintLayout
 * holding one required RecyclerView. `inflate` builds the tree without attaching it, optionally
 * adds it to a parent, and passes it to `bind`. `bind` returns a binding or throws
 * NullPointerException naming rv_case_type.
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

public final class ActivityCaseTypeAutosizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after `bind`. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCaseType;

  private ActivityCaseTypeAutosizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCaseType) {
    this.rootView = rootView;
    this.rvCaseType = rvCaseType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseTypeAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseTypeAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so `inflate` returns the layout root, and `bind` searches and casts
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_case_type_autosize, parent, false);
    // A true flag with a null parent throws NullPointerException at `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseTypeAutosizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.rv_case_type;
      RecyclerView rvCaseType = ViewBindings.findChildViewById(rootView, id);
      if (rvCaseType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCaseTypeAutosizeBinding((ConstraintLayout) rootView, rvCaseType);
    }
    // Reached only when rv_case_type was not found among the root's descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
