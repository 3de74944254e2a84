/*
 * Binds the retailshop_city_popwindow_twoorder layout: a LinearLayout root exposed both through
 * getRoot and as retailshopRoot, plus a ListView. inflate builds the tree and passes it to bind.
 * bind casts the root and resolves the single list id before it creates the binding.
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

public final class RetailshopCityPopwindowTwoorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout retailshopRoot;

  @NonNull
  public final ListView retailshopView;

  private RetailshopCityPopwindowTwoorderBinding(@NonNull LinearLayout rootView,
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
  public static RetailshopCityPopwindowTwoorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailshopCityPopwindowTwoorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching happens through addView afterwards.
    // Passing attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.retailshop_city_popwindow_twoorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailshopCityPopwindowTwoorderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is used directly as retailshopRoot because the child lookup does not match
      // rootView itself. The cast runs first, so a root of the wrong type throws
      // ClassCastException before the ListView is looked for.
      LinearLayout retailshopRoot = (LinearLayout) rootView;

      id = R.id.retailshop_view;
      // retailshop_view is the only id that is checked, so it is the only name the missing-view
      // exception can report.
      ListView retailshopView = ViewBindings.findChildViewById(rootView, id);
      if (retailshopView == null) {
        break missingId;
      }

      return new RetailshopCityPopwindowTwoorderBinding((LinearLayout) rootView, retailshopRoot,
          retailshopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
