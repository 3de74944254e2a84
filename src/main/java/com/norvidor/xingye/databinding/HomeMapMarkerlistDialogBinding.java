/*
 * Binds a marker-list dialog layout with a RelativeLayout root to typed fields for its ListView
 * and a LinearLayout. Callers either use an inflate overload, which routes into bind, or pass an
 * already inflated view straight to bind. bind looks up each view by id and returns a binding only
 * when both views are found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class HomeMapMarkerlistDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView homeMapListview;

  @NonNull
  public final LinearLayout homeMapmarkerlistRoot;

  private HomeMapMarkerlistDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView homeMapListview, @NonNull LinearLayout homeMapmarkerlistRoot) {
    this.rootView = rootView;
    this.homeMapListview = homeMapListview;
    this.homeMapmarkerlistRoot = homeMapmarkerlistRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMapMarkerlistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMapMarkerlistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the new view when asked to attach. bind needs the layout root. Passing
    // parent still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.home_map_markerlist_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMapMarkerlistDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_map_Listview;
      ListView homeMapListview = ViewBindings.findChildViewById(rootView, id);
      if (homeMapListview == null) {
        break missingId;
      }

      id = R.id.home_mapmarkerlist_root;
      LinearLayout homeMapmarkerlistRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeMapmarkerlistRoot == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // raises ClassCastException here.
      return new HomeMapMarkerlistDialogBinding((RelativeLayout) rootView, homeMapListview,
          homeMapmarkerlistRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
