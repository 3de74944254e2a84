/*
 * Binds R.layout.xy_fragment_discover: inflate builds the tree and passes its root to bind, which
 * finds an ImageView, a RecyclerView and a TextView by id and keeps them with the root in final
 * fields. bind either returns a binding holding all three views or throws NullPointerException
 * naming the first id it could not find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class XyFragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvDiscoverTitle;

  private XyFragmentDiscoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull RecyclerView rvContainer, @NonNull TextView tvDiscoverTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.rvContainer = rvContainer;
    this.tvDiscoverTitle = tvDiscoverTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build fitting layout params while attach stays false;
    // addView then does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xy_fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyFragmentDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // For example, with iv_top found but rv_container absent, id equals R.id.rv_container at the
    // break, the message names it, and tv_discover_title is never looked up.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tv_discover_title;
      TextView tvDiscoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new XyFragmentDiscoverBinding((LinearLayout) rootView, ivTop, rvContainer,
          tvDiscoverTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
