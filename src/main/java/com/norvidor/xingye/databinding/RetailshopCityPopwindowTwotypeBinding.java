/*
 * Binds the retailshop_city_popwindow_twotype layout, whose LinearLayout root is exposed as
 * retailshopRoot beside a ListView. It has the same shape as the twoorder binding but inflates a
 * different layout resource. bind casts the root and resolves the list id before building the
 * binding.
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

public final class RetailshopCityPopwindowTwotypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout retailshopRoot;

  @NonNull
  public final ListView retailshopView;

  private RetailshopCityPopwindowTwotypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout retailshopRoot, @NonNull ListView retailshopView) {
    this.rootView = rootView;
    this.retailshopRoot = retailshopRoot;
    this.retailshopView = retailshopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailshopCityPopwindowTwotypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailshopCityPopwindowTwotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so parent supplies only layout params. The view is then added manually
    // when attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.retailshop_city_popwindow_twotype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailshopCityPopwindowTwotypeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than looked up, since the lookup searches only beneath rootView.
      // Because this cast comes first, a non-LinearLayout root fails before the retailshop_view
      // check.
      LinearLayout retailshopRoot = (LinearLayout) rootView;

      id = R.id.retailshop_view;
      ListView retailshopView = ViewBindings.findChildViewById(rootView, id);
      if (retailshopView == null) {
        break missingId;
      }

      return new RetailshopCityPopwindowTwotypeBinding((LinearLayout) rootView, retailshopRoot,
          retailshopView);
    }
    // Reached only when retailshop_view is missing, so id here always holds that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
