/*
 * Holds the views of the advances_select_time_popwindow layout as final fields: a LinearLayout
 * root with a LinearLayout and a ListView beneath it. Both inflate overloads build the tree and
 * hand it to bind, and bind can also be called on a tree inflated elsewhere. bind finds each child
 * first, and only then does the private constructor store the root and children together.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class AdvancesSelectTimePopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout retailshopRoot;

  @NonNull
  public final ListView windowListview;

  private AdvancesSelectTimePopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout retailshopRoot, @NonNull ListView windowListview) {
    this.rootView = rootView;
    this.retailshopRoot = retailshopRoot;
    this.windowListview = windowListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancesSelectTimePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancesSelectTimePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies layout
    // params. Attaching happens below, so passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.advances_select_time_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancesSelectTimePopwindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.retailshop_root;
      LinearLayout retailshopRoot = ViewBindings.findChildViewById(rootView, id);
      if (retailshopRoot == null) {
        break missingId;
      }

      id = R.id.window_listview;
      ListView windowListview = ViewBindings.findChildViewById(rootView, id);
      if (windowListview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new AdvancesSelectTimePopwindowBinding((LinearLayout) rootView, retailshopRoot,
          windowListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
