/*
 * Binds the window_view layout: a RelativeLayout root plus two required children, an ImageView and
 * a TextView, found by id. Both inflate methods inflate that layout and pass the result to bind,
 * which can also take a view inflated elsewhere. bind looks the children up in a fixed order and
 * builds the binding only when both are found.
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

public final class WindowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView zuixin;

  private WindowViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectedImage,
      @NonNull TextView zuixin) {
    this.rootView = rootView;
    this.selectedImage = selectedImage;
    this.zuixin = zuixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view; it is added below only on request, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.zuixin;
      TextView zuixin = ViewBindings.findChildViewById(rootView, id);
      if (zuixin == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout, even after
      // both children were found.
      return new WindowViewBinding((RelativeLayout) rootView, selectedImage, zuixin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
