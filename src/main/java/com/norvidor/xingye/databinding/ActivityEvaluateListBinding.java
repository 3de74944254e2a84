/*
 * Binds the evaluate-list layout, whose root is a FrameLayout, to a PullDownView and an EmptyView
 * from another package. bind finds evalute_listview and show_no_data in that order and builds the
 * binding only when both are present. inflate supplies the tree and the optional attachment. The
 * two child views get their types by assignment from the generic lookup, with no explicit cast.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.EmptyView;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

/**
 * getRoot below returns FrameLayout, narrowing the View return type that ViewBinding declares.
 */
public final class ActivityEvaluateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullDownView evaluteListview;

  @NonNull
  public final EmptyView showNoData;

  private ActivityEvaluateListBinding(@NonNull FrameLayout rootView,
      @NonNull PullDownView evaluteListview, @NonNull EmptyView showNoData) {
    this.rootView = rootView;
    this.evaluteListview = evaluteListview;
    this.showNoData = showNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate_list, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports evalute_listview.
      id = R.id.evalute_listview;
      PullDownView evaluteListview = ViewBindings.findChildViewById(rootView, id);
      if (evaluteListview == null) {
        break missingId;
      }

      id = R.id.show_no_data;
      EmptyView showNoData = ViewBindings.findChildViewById(rootView, id);
      if (showNoData == null) {
        break missingId;
      }

      // The cast here is to FrameLayout, not LinearLayout as in the other bindings; any other root
      // type throws ClassCastException.
      return new ActivityEvaluateListBinding((FrameLayout) rootView, evaluteListview, showNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
