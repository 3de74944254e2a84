/*
 * Wraps the sl_threepart_titlebar layout so that callers reach its back area, right area, title
 * text and stub through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind resolves each child once, in a fixed order, and fails at the first view it cannot
 * find, naming that view's resource. The object holds no other state: the private constructor sets
 * its fields once and nothing changes them afterwards.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class SlThreepartTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSlBack;

  @NonNull
  public final RelativeLayout rlSlRight;

  /**
   * This is the same object as the root view. bind fills it by casting rootView rather than by a
   * lookup, so it can never be the view named in the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlSlTitlebar;

  @NonNull
  public final TextView tvSlTitle;

  /**
   * Holds the stub object itself. Once a ViewStub is inflated, the platform replaces it in the
   * layout, so the inflated content must be taken from the stub's inflate result rather than from
   * this field.
   */
  @NonNull
  public final ViewStub vsTitlebarRightIndex;

  private SlThreepartTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSlBack, @NonNull RelativeLayout rlSlRight,
      @NonNull RelativeLayout rlSlTitlebar, @NonNull TextView tvSlTitle,
      @NonNull ViewStub vsTitlebarRightIndex) {
    this.rootView = rootView;
    this.rlSlBack = rlSlBack;
    this.rlSlRight = rlSlRight;
    this.rlSlTitlebar = rlSlTitlebar;
    this.tvSlTitle = tvSlTitle;
    this.vsTitlebarRightIndex = vsTitlebarRightIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlThreepartTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params, for callers that add the view somewhere
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlThreepartTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the layout's own root, and bind would then look in and cast the wrong view. Passing parent
    // still lets the inflater give the root layout params that suit parent.
    View root = inflater.inflate(R.layout.sl_threepart_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlThreepartTitlebarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rl_sl_back;
      RelativeLayout rlSlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlSlBack == null) {
        break missingId;
      }

      id = R.id.rl_sl_right;
      RelativeLayout rlSlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlSlRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView does not come from a layout whose root is a
      // RelativeLayout.
      RelativeLayout rlSlTitlebar = (RelativeLayout) rootView;

      id = R.id.tv_sl_title;
      TextView tvSlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlTitle == null) {
        break missingId;
      }

      id = R.id.vs_titlebar_right_index;
      ViewStub vsTitlebarRightIndex = ViewBindings.findChildViewById(rootView, id);
      if (vsTitlebarRightIndex == null) {
        break missingId;
      }

      return new SlThreepartTitlebarBinding((RelativeLayout) rootView, rlSlBack, rlSlRight,
          rlSlTitlebar, tvSlTitle, vsTitlebarRightIndex);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null. For example, if the back and right views exist but the title does not, id is
    // R.id.tv_sl_title, and getResourceName turns it into the full package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
