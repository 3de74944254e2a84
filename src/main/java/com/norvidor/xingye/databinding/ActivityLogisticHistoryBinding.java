/*
 * Gives typed access to the root LinearLayout of R.layout.activity_logistic_history and one child
 * of type PullDownView found by ID. The inflate overloads inflate the layout and pass it to bind,
 * which throws a NullPointerException naming the ID if that child is not found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityLogisticHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView pulldownLogisticHistory;

  private ActivityLogisticHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView pulldownLogisticHistory) {
    this.rootView = rootView;
    this.pulldownLogisticHistory = pulldownLogisticHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so the return is the new view; attaching is done by addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityLogisticHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logistic_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticHistoryBinding bind(@NonNull View rootView) {
    // Kept for the message after the block; with a single lookup it can only hold the pulldown ID
    // when a break happens.
    int id;
    missingId: {
      id = R.id.pulldown_logistic_history;
      PullDownView pulldownLogisticHistory = ViewBindings.findChildViewById(rootView, id);
      if (pulldownLogisticHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityLogisticHistoryBinding((LinearLayout) rootView, pulldownLogisticHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
