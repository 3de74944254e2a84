/*
 * View binding for the global_search_header layout: a LinearLayout root with a history-search
 * title row, a hot-search area and an AutoLinefeedLayout for hot search terms. bind looks up the
 * three children in order and throws a NullPointerException naming the first id that is missing.
 * inflate always inflates without attaching and adds the root to the parent only when asked.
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

import com.norvidor.doctor.view.AutoLinefeedLayout;
import com.norvidor.xingye.R;

public final class GlobalSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historySearchTitle;

  @NonNull
  public final LinearLayout hotSearchArea;

  @NonNull
  public final AutoLinefeedLayout searchHotLayout;

  private GlobalSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historySearchTitle, @NonNull LinearLayout hotSearchArea,
      @NonNull AutoLinefeedLayout searchHotLayout) {
    this.rootView = rootView;
    this.historySearchTitle = historySearchTitle;
    this.hotSearchArea = hotSearchArea;
    this.searchHotLayout = searchHotLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens below when
    // asked.
    View root = inflater.inflate(R.layout.global_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed.
    int id;
    // Each null lookup breaks out to the exception below, so no binding with a missing view is
    // ever built.
    missingId: {
      id = R.id.history_search_title;
      LinearLayout historySearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (historySearchTitle == null) {
        break missingId;
      }

      id = R.id.hot_search_area;
      LinearLayout hotSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchArea == null) {
        break missingId;
      }

      id = R.id.search_hot_layout;
      AutoLinefeedLayout searchHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHotLayout == null) {
        break missingId;
      }

      // The cast requires the root of global_search_header to be a LinearLayout.
      return new GlobalSearchHeaderBinding((LinearLayout) rootView, historySearchTitle,
          hotSearchArea, searchHotLayout);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
