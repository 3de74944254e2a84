/*
 * Holds typed references to the medical_product_item layout: a RelativeLayout root with a cart
 * image, a product image and three text views. inflate creates the layout and passes it to bind.
 * bind resolves the five ids in order and returns an instance only when each one is found;
 * otherwise it throws naming the first missing id.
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

public final class MedicalProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCart;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productMarking;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  /**
   * Private because bind is its only caller, so all five view fields are non-null.
   */
  private MedicalProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCart,
      @NonNull ImageView productImage, @NonNull TextView productMarking,
      @NonNull TextView productName, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.productImage = productImage;
    this.productMarking = productMarking;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below, so the root that
    // gets bound is the item view and not the parent.
    View root = inflater.inflate(R.layout.medical_product_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static MedicalProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Example: if btn_cart and product_image are present but product_marking is absent, the
      // block exits with id set to R.id.product_marking, and the exception message names that id.
      id = R.id.btn_cart;
      ImageView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_marking;
      TextView productMarking = ViewBindings.findChildViewById(rootView, id);
      if (productMarking == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      return new MedicalProductItemBinding((RelativeLayout) rootView, btnCart, productImage,
          productMarking, productName, productPrice);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
