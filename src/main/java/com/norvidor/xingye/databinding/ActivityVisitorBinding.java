/*
 * Binds the visitor layout, whose root is a NestedScrollView, into typed fields for an image view,
 * a ConstraintLayout, two RecyclerViews and the root itself. bind resolves four children by id and
 * takes the fifth, nsRoot, straight from the root before building the object. If any of the four
 * children is absent, bind throws an exception that names its id instead.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityVisitorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivTopView;

  /**
   * Same object as rootView: bind sets both from the view it receives.
   */
  @NonNull
  public final NestedScrollView nsRoot;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final RecyclerView rvTopMenu;

  private ActivityVisitorBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivTopView,
      @NonNull NestedScrollView nsRoot, @NonNull ConstraintLayout rlRoot,
      @NonNull RecyclerView rvContainer, @NonNull RecyclerView rvTopMenu) {
    this.rootView = rootView;
    this.ivTopView = ivTopView;
    this.nsRoot = nsRoot;
    this.rlRoot = rlRoot;
    this.rvContainer = rvContainer;
    this.rvTopMenu = rvTopMenu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that could not be found.
    int id;
    missingId: {
      id = R.id.iv_top_view;
      ImageView ivTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopView == null) {
        break missingId;
      }

      // The root is not searched for by id but cast directly, so its id plays no part, and a root
      // of another class fails here with a ClassCastException.
      NestedScrollView nsRoot = (NestedScrollView) rootView;

      id = R.id.rl_root;
      // Despite its name, rlRoot is found by lookup among the root's descendants and is a
      // different view from rootView.
      ConstraintLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rv_container;
      // rvContainer and rvTopMenu share the RecyclerView type, so only their ids keep them apart.
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.rv_top_menu;
      RecyclerView rvTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMenu == null) {
        break missingId;
      }

      // rootView and nsRoot receive the same view, so the two fields always match.
      return new ActivityVisitorBinding((NestedScrollView) rootView, ivTopView, nsRoot, rlRoot,
          rvContainer, rvTopMenu);
    }
    // Reports only the first id, in lookup order, that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
