/*
 * Binds the laobai_search_item layout, a RelativeLayout root with three TextViews and one
 * ImageView, into a holder of final fields. Both inflate overloads build the tree and pass its
 * root to bind. bind finds the four children by id in declaration order and builds the holder only
 * when all four exist. If any is absent, bind throws a NullPointerException naming the first
 * absent id. Callers read the fields directly; the holder keeps no other state.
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

public final class LaobaiSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView productItemNames;

  @NonNull
  public final TextView productItemPrice;

  @NonNull
  public final TextView productItemSalse;

  @NonNull
  public final ImageView productItemThumbs;

  private LaobaiSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView productItemNames, @NonNull TextView productItemPrice,
      @NonNull TextView productItemSalse, @NonNull ImageView productItemThumbs) {
    this.rootView = rootView;
    this.productItemNames = productItemNames;
    this.productItemPrice = productItemPrice;
    this.productItemSalse = productItemSalse;
    this.productItemThumbs = productItemThumbs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root with its concrete type, narrowing the View return type
    // declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static LaobaiSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, so its layout_ attributes from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaobaiSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while false defers attaching to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.laobai_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaobaiSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first absent view: with product_item_price and product_item_thumbs both
    // absent, id holds R.id.product_item_price at the break and only that name is reported.
    missingId: {
      id = R.id.product_item_names;
      TextView productItemNames = ViewBindings.findChildViewById(rootView, id);
      if (productItemNames == null) {
        break missingId;
      }

      id = R.id.product_item_price;
      TextView productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
        break missingId;
      }

      id = R.id.product_item_salse;
      TextView productItemSalse = ViewBindings.findChildViewById(rootView, id);
      if (productItemSalse == null) {
        break missingId;
      }

      id = R.id.product_item_thumbs;
      ImageView productItemThumbs = ViewBindings.findChildViewById(rootView, id);
      if (productItemThumbs == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new LaobaiSearchItemBinding((RelativeLayout) rootView, productItemNames,
          productItemPrice, productItemSalse, productItemThumbs);
    }
    // getResourceName yields the id's package:type/name form for the message and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
