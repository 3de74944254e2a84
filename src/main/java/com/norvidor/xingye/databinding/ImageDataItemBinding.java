/*
 * Binds the image data item layout, a LinearLayout root with two image views and a title text
 * view. inflate turns R.layout.image_data_item into views and delegates to bind. bind looks up
 * product_image, product_imageright and title in that order and builds the binding only when all
 * three exist.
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

public final class ImageDataItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the view getRoot returns; bind searched beneath this view for
   * every field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView productImageright;

  @NonNull
  public final TextView title;

  private ImageDataItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImage,
      @NonNull ImageView productImageright, @NonNull TextView title) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productImageright = productImageright;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; with true, LayoutInflater would
    // return parent.
    View root = inflater.inflate(R.layout.image_data_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDataItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A null result ends the block at once, leaving id at that view's value. For example, with
      // only title missing, both image lookups succeed and the exception message names the title
      // entry.
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_imageright;
      ImageView productImageright = ViewBindings.findChildViewById(rootView, id);
      if (productImageright == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout or this cast throws ClassCastException.
      return new ImageDataItemBinding((LinearLayout) rootView, productImage, productImageright,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
