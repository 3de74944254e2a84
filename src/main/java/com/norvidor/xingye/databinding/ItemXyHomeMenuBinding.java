/*
 * Binds the item_xy_home_menu layout, a ConstraintLayout root with a menu icon and a menu label,
 * to typed fields. Both inflate overloads create the tree and delegate to bind. bind finds the two
 * children in order and throws NullPointerException naming the first id it cannot resolve.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ItemXyHomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatTextView tvMenu;

  private ItemXyHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatTextView tvMenu) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXyHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXyHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false. The view is attached
    // below when attachToParent is true, which then needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_xy_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXyHomeMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // iv_menu is checked before tv_menu. If both are missing, the break after the first check
      // leaves id as iv_menu, so only that id is reported.
      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      AppCompatTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemXyHomeMenuBinding((ConstraintLayout) rootView, ivMenu, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
