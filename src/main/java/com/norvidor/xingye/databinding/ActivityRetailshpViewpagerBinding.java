/*
 * Binds the activity_retailshp_viewpager layout to typed fields. inflate builds the view tree from
 * the layout resource, can add it to a parent, and hands the root to bind. bind resolves the one
 * required child and wraps it together with the root. Callers can also call bind directly on a
 * root inflated elsewhere, provided that root is a RelativeLayout and has retailshop_root
 * somewhere beneath it.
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

import com.norvidor.xingye.R;

public final class ActivityRetailshpViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout retailshopRoot;

  private ActivityRetailshpViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout retailshopRoot) {
    this.rootView = rootView;
    this.retailshopRoot = retailshopRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailshpViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailshpViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_retailshp_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailshpViewpagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      LinearLayout retailshopRoot = ViewBindings.findChildViewById(rootView, R.id.retailshop_root);
      if (retailshopRoot == null) {
        id = R.id.retailshop_root;
        break missingId;
      }

      return new ActivityRetailshpViewpagerBinding((RelativeLayout) rootView, retailshopRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
