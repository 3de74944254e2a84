/*
 * Wraps the common_family_gallery_item_bloodsugar_v2 layout. It has the same RelativeLayout root,
 * avatar ImageView, image_avater_view container and name TextView as the gallery item, plus an
 * extra interval_text TextView. Both inflate overloads build the tree and pass it to bind, which
 * fills the four final view fields. A tree lacking any of the four ids cannot produce an instance:
 * bind throws a NullPointerException naming the first absent id in lookup order.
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

public final class CommonFamilyGalleryItemBloodsugarV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAvater;

  @NonNull
  public final RelativeLayout imageAvaterView;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final TextView textName;

  private CommonFamilyGalleryItemBloodsugarV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAvater, @NonNull RelativeLayout imageAvaterView,
      @NonNull TextView intervalText, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageAvater = imageAvater;
    this.imageAvaterView = imageAvaterView;
    this.intervalText = intervalText;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFamilyGalleryItemBloodsugarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFamilyGalleryItemBloodsugarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Adding the view to it happens
    // separately and only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.common_family_gallery_item_bloodsugar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFamilyGalleryItemBloodsugarV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_avater;
      ImageView imageAvater = ViewBindings.findChildViewById(rootView, id);
      if (imageAvater == null) {
        break missingId;
      }

      id = R.id.image_avater_view;
      RelativeLayout imageAvaterView = ViewBindings.findChildViewById(rootView, id);
      if (imageAvaterView == null) {
        break missingId;
      }

      // interval_text is looked up after the two image ids. If both an image id and interval_text
      // are missing, the message names the image id.
      id = R.id.interval_text;
      TextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // RelativeLayout, even after all four children were found.
      return new CommonFamilyGalleryItemBloodsugarV2Binding((RelativeLayout) rootView, imageAvater,
          imageAvaterView, intervalText, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
