/*
 * Binds the body-type item layout: an ImageView and two TextViews found by id under a
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind searches iv_type,
 * tv_indicator and tv_type in that order, throws on the first one absent, and otherwise constructs
 * the binding with all three.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ItemBodytypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvType;

  private ItemBodytypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvIndicator, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvIndicator = tvIndicator;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the item root rather than parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.item_bodytype, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodytypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id naming exactly the view that
      // was not found.
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemBodytypeBinding((RelativeLayout) rootView, ivType, tvIndicator, tvType);
    }
    // For example, if only tv_type is absent, the first two lookups succeed, id holds
    // R.id.tv_type, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
