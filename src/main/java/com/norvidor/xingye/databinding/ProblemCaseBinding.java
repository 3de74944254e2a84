/*
 * Gives typed fields for the five views of the problem_case layout, rooted in a LinearLayout. Each
 * inflate overload inflates the layout and passes the tree to bind. bind resolves every child id
 * in a fixed order before it builds the binding, so a partial binding never exists. The
 * one-argument inflate uses no parent, so the root gets no container layout params and is not
 * attached.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ProblemCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout advancesExplain;

  @NonNull
  public final TextView caseNumber;

  @NonNull
  public final TextView caseState;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout layoutLeft;

  private ProblemCaseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout advancesExplain, @NonNull TextView caseNumber,
      @NonNull TextView caseState, @NonNull ImageView imageView1,
      @NonNull LinearLayout layoutLeft) {
    this.rootView = rootView;
    this.advancesExplain = advancesExplain;
    this.caseNumber = caseNumber;
    this.caseState = caseState;
    this.imageView1 = imageView1;
    this.layoutLeft = layoutLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attaching turned off. The
    // manual addView after it means attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.problem_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemCaseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each view is looked up in turn and the block is left at the first one missing. For example,
    // if advances_explain is present but case_number and layout_left are both absent, the
    // exception names case_number, because the lookups stop before layout_left is reached.
    missingId: {
      id = R.id.advances_explain;
      RelativeLayout advancesExplain = ViewBindings.findChildViewById(rootView, id);
      if (advancesExplain == null) {
        break missingId;
      }

      id = R.id.case_number;
      TextView caseNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseNumber == null) {
        break missingId;
      }

      id = R.id.case_state;
      TextView caseState = ViewBindings.findChildViewById(rootView, id);
      if (caseState == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      // The cast of rootView runs only after all five lookups succeed, so a root of another type
      // surfaces as ClassCastException.
      return new ProblemCaseBinding((LinearLayout) rootView, advancesExplain, caseNumber,
          caseState, imageView1, layoutLeft);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the message. This step runs only when the labeled block is left through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
