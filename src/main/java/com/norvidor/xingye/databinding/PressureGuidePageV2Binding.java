/*
 * Gives callers typed access to the two image views in the pressure_guide_page_v2 layout, so they
 * need no lookups of their own. Both inflate overloads build the view tree and then hand it to
 * bind. bind confirms that each required child exists before it creates the binding, so any
 * instance it returns has every field filled. Calling bind on its own wraps a tree that was
 * inflated somewhere else.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class PressureGuidePageV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bloodsugarProblem;

  @NonNull
  public final ImageView pressureProblem;

  private PressureGuidePageV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView bloodsugarProblem, @NonNull ImageView pressureProblem) {
    this.rootView = rootView;
    this.bloodsugarProblem = bloodsugarProblem;
    this.pressureProblem = pressureProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PressureGuidePageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PressureGuidePageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater make layout params that suit
    // parent without adding the view yet. Attaching is then done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.pressure_guide_page_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PressureGuidePageV2Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first one that fails leaves the block with id still
    // holding that view's id. For example, if bloodsugar_problem is found but pressure_problem is
    // not, the message names pressure_problem.
    missingId: {
      id = R.id.bloodsugar_problem;
      ImageView bloodsugarProblem = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarProblem == null) {
        break missingId;
      }

      id = R.id.pressure_problem;
      ImageView pressureProblem = ViewBindings.findChildViewById(rootView, id);
      if (pressureProblem == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view error.
      return new PressureGuidePageV2Binding((LinearLayout) rootView, bloodsugarProblem,
          pressureProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
