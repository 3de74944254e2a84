/*
 * Binds the laobai_search_shop_item layout, a LinearLayout root with two ImageViews and one
 * TextView, into a holder of final fields. Inflating builds the tree and hands the root to bind.
 * bind finds iv_shop_ad, iv_shop_logo and tv_shop_name in that order, then either builds the
 * holder or throws for the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LaobaiSearchShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShopAd;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final TextView tvShopName;

  private LaobaiSearchShopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShopAd,
      @NonNull ImageView ivShopLogo, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivShopAd = ivShopAd;
    this.ivShopLogo = ivShopLogo;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaobaiSearchShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaobaiSearchShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root joins parent only through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.laobai_search_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaobaiSearchShopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the view that was absent: with iv_shop_ad present and iv_shop_logo
    // absent, the message names iv_shop_logo and tv_shop_name is never searched.
    missingId: {
      id = R.id.iv_shop_ad;
      ImageView ivShopAd = ViewBindings.findChildViewById(rootView, id);
      if (ivShopAd == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new LaobaiSearchShopItemBinding((LinearLayout) rootView, ivShopAd, ivShopLogo,
          tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
