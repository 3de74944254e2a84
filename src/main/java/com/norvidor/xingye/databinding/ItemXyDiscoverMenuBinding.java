/*
 * Binds the item_xy_discover_menu layout, a RelativeLayout root with a menu icon, an unread icon
 * and a menu label, to typed fields. The inflate overloads build the tree and call bind. bind
 * resolves all three children in order and throws NullPointerException with the first missing id's
 * resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ItemXyDiscoverMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivMenuUnread;

  @NonNull
  public final AppCompatTextView tvMenu;

  private ItemXyDiscoverMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivMenuUnread,
      @NonNull AppCompatTextView tvMenu) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivMenuUnread = ivMenuUnread;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXyDiscoverMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXyDiscoverMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params. addView runs when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xy_discover_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXyDiscoverMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is iv_menu, iv_menu_unread, tv_menu. If iv_menu_unread is missing, the block
      // breaks with that id, and tv_menu is never searched.
      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu_unread;
      AppCompatImageView ivMenuUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuUnread == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      AppCompatTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemXyDiscoverMenuBinding((RelativeLayout) rootView, ivMenu, ivMenuUnread, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
