/*
 * View binding for the global_search_result_page layout: a RelativeLayout root holding an
 * EmptyView alert, a LinearLayout progress area and a PullDownView for results. bind finds the
 * three children in order and throws a NullPointerException naming the first missing id. Neither
 * inflate overload lets the inflater attach the root; the three-argument one adds it to the parent
 * only when asked.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.EmptyView;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class GlobalSearchResultPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView searchAlert;

  @NonNull
  public final LinearLayout searchProgress;

  @NonNull
  public final PullDownView searchPulldownview;

  private GlobalSearchResultPageBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView searchAlert, @NonNull LinearLayout searchProgress,
      @NonNull PullDownView searchPulldownview) {
    this.rootView = rootView;
    this.searchAlert = searchAlert;
    this.searchProgress = searchProgress;
    this.searchPulldownview = searchPulldownview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.global_search_result_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchResultPageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the message below names the missing view.
    int id;
    // A null result at any step skips the remaining lookups and goes to the exception.
    missingId: {
      id = R.id.search_alert;
      EmptyView searchAlert = ViewBindings.findChildViewById(rootView, id);
      if (searchAlert == null) {
        break missingId;
      }

      id = R.id.search_progress;
      LinearLayout searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.search_pulldownview;
      PullDownView searchPulldownview = ViewBindings.findChildViewById(rootView, id);
      if (searchPulldownview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new GlobalSearchResultPageBinding((RelativeLayout) rootView, searchAlert,
          searchProgress, searchPulldownview);
    }
    // Only the first missing id is reported, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
