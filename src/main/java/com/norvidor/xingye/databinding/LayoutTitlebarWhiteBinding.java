/*
 * Holds typed references to the views of the layout_titlebar_white layout, which is either
 * inflated through inflate or attached to an already inflated root through bind. It uses the same
 * view ids and the same checks as LayoutTitlebarWhiteAutosizeBinding and differs only in the
 * layout resource it inflates. Both inflate overloads pass the new root to bind. bind finds the
 * views one by one, treats the root as layoutTitlebarNew, and creates the object only when nothing
 * is missing.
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

public final class LayoutTitlebarWhiteBinding implements ViewBinding {
  /**
   * Root view passed to bind; getRoot returns it, and layoutTitlebarNew refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightMenu;

  @NonNull
  public final LinearLayout layoutTitlebarBackArea;

  /**
   * Filled with the root view itself rather than by an id lookup, so it is never a separate child
   * view.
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
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private LayoutTitlebarWhiteBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutTitlebarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the addView
    // call below so the flag is honoured in one place.
    View root = inflater.inflate(R.layout.layout_titlebar_white, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarWhiteBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout. The id variable is
      // left unchanged here because no lookup can fail at this step.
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

      return new LayoutTitlebarWhiteBinding((RelativeLayout) rootView, ivRightMenu,
          layoutTitlebarBackArea, layoutTitlebarNew, tvRightMenu, tvTitle, tvTitlebarBack);
    }
    // getResourceName turns the failing integer id back into its full name, so the message shows
    // which view the layout lacks. Because the lookups run in a fixed order, only the first
    // missing view in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
