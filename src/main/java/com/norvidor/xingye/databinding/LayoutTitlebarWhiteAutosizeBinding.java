/*
 * Wraps the views of the layout_titlebar_white_autosize layout in one object so callers reach them
 * as typed fields instead of repeated id lookups. Both inflate overloads end in bind, which finds
 * five child views by id in a fixed order and reuses the root itself as layoutTitlebarNew. Only
 * after every lookup succeeds does bind call the private constructor, so every instance holds
 * non-null references. A view that cannot be found stops the lookup and raises a
 * NullPointerException that names its resource.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LayoutTitlebarWhiteAutosizeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the same object is also stored in layoutTitlebarNew.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightMenu;

  @NonNull
  public final LinearLayout layoutTitlebarBackArea;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot() always refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutTitlebarNew;

  @NonNull
  public final TextView tvRightMenu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvTitlebarBack;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * all five lookups returned non-null views.
   */
  private LayoutTitlebarWhiteAutosizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightMenu, @NonNull LinearLayout layoutTitlebarBackArea,
      @NonNull RelativeLayout layoutTitlebarNew, @NonNull TextView tvRightMenu,
      @NonNull TextView tvTitle, @NonNull ImageView tvTitlebarBack) {
    this.rootView = rootView;
    this.ivRightMenu = ivRightMenu;
    this.layoutTitlebarBackArea = layoutTitlebarBackArea;
    this.layoutTitlebarNew = layoutTitlebarNew;
    this.tvRightMenu = tvRightMenu;
    this.tvTitle = tvTitle;
    this.tvTitlebarBack = tvTitlebarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarWhiteAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarWhiteAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // keeps it from attaching the root; the addView call below attaches it instead.
    View root = inflater.inflate(R.layout.layout_titlebar_white_autosize, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarWhiteAutosizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_right_menu;
      ImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.layout_titlebar_back_area;
      LinearLayout layoutTitlebarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebarBackArea == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException and never reaches the missing-view message.
      RelativeLayout layoutTitlebarNew = (RelativeLayout) rootView;

      id = R.id.tv_right_menu;
      TextView tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_back;
      ImageView tvTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarBack == null) {
        break missingId;
      }

      return new LayoutTitlebarWhiteAutosizeBinding((RelativeLayout) rootView, ivRightMenu,
          layoutTitlebarBackArea, layoutTitlebarNew, tvRightMenu, tvTitle, tvTitlebarBack);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. If both
    // tv_title and tv_titlebar_back were absent, only tv_title is named, because the lookup stops
    // at tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
