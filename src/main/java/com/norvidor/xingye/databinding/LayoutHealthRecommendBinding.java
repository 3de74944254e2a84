/*
 * Wraps the inflated recommendation layout: a LinearLayout root whose one required child is a
 * RecyclerView. inflate creates the tree and always passes it through bind, so a layout lacking
 * that RecyclerView fails at once with a NullPointerException naming the id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Binding for layout_health_recommend, the recommended products block included in activity_perform_calendar.
 */
public final class LayoutHealthRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewRecommendProduct;

  private LayoutHealthRecommendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerviewRecommendProduct) {
    this.rootView = rootView;
    this.recyclerviewRecommendProduct = recyclerviewRecommendProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the root gets parent's layout params without being added twice;
    // addView does the attaching, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_health_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview_recommend_product;
      // The search looks below rootView; a view with this id but another class makes the generic
      // assignment throw ClassCastException.
      RecyclerView recyclerviewRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRecommendProduct == null) {
        break missingId;
      }

      return new LayoutHealthRecommendBinding((LinearLayout) rootView, recyclerviewRecommendProduct);
    }
    // Reached only through break missingId, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
