/*
 * Wraps the retailshop_city_popwindow_two layout: an inner LinearLayout, a ListView, and the root
 * itself exposed as retailshopRoot. inflate builds the tree and passes it to bind. bind resolves
 * the two child ids in order and takes the root directly instead of looking it up, so rootView and
 * retailshopRoot refer to the same object.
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

public final class RetailshopCityPopwindowTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout retailshopCityview;

  @NonNull
  public final LinearLayout retailshopRoot;

  @NonNull
  public final ListView retailshopView;

  private RetailshopCityPopwindowTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout retailshopCityview, @NonNull LinearLayout retailshopRoot,
      @NonNull ListView retailshopView) {
    this.rootView = rootView;
    this.retailshopCityview = retailshopCityview;
    this.retailshopRoot = retailshopRoot;
    this.retailshopView = retailshopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailshopCityPopwindowTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailshopCityPopwindowTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching stays off. The manual addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.retailshop_city_popwindow_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailshopCityPopwindowTwoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // retailshop_cityview is checked before retailshop_view. For example, if retailshop_cityview
    // is absent, the exception names it and the ListView is not looked up at all.
    missingId: {
      id = R.id.retailshop_cityview;
      LinearLayout retailshopCityview = ViewBindings.findChildViewById(rootView, id);
      if (retailshopCityview == null) {
        break missingId;
      }

      // The root view is itself the retailshop_root view, and findChildViewById searches below
      // rootView, so the root is cast rather than looked up. This cast fails before the ListView
      // check if the root is not a LinearLayout.
      LinearLayout retailshopRoot = (LinearLayout) rootView;

      id = R.id.retailshop_view;
      ListView retailshopView = ViewBindings.findChildViewById(rootView, id);
      if (retailshopView == null) {
        break missingId;
      }

      return new RetailshopCityPopwindowTwoBinding((LinearLayout) rootView, retailshopCityview,
          retailshopRoot, retailshopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
