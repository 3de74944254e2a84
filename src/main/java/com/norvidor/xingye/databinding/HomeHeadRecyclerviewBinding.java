/*
 * Inflates or wraps home_head_recyclerview and binds its LinearLayout root and two ImageViews.
 * bind looks both up in order and throws an exception naming the first one that is absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Only bind creates an instance, and it does so only after both ImageViews have been found.
 */
public final class HomeHeadRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAdvertisement;

  @NonNull
  public final ImageView imageSpace;

  private HomeHeadRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAdvertisement, @NonNull ImageView imageSpace) {
    this.rootView = rootView;
    this.imageAdvertisement = imageAdvertisement;
    this.imageSpace = imageSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes yield no layout parameters and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_head_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if image_advertisement is missing, the break comes at the first step, image_space
    // is never searched, and the message names image_advertisement.
    missingId: {
      id = R.id.image_advertisement;
      ImageView imageAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (imageAdvertisement == null) {
        break missingId;
      }

      id = R.id.image_space;
      ImageView imageSpace = ViewBindings.findChildViewById(rootView, id);
      if (imageSpace == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other view type throws a ClassCastException.
      return new HomeHeadRecyclerviewBinding((LinearLayout) rootView, imageAdvertisement,
          imageSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
