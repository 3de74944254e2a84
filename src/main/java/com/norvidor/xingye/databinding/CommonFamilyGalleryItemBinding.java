/*
 * Wraps the common_family_gallery_item layout: a RelativeLayout root holding an ImageView, a
 * RelativeLayout found under image_avater_view, and a name TextView. Both inflate overloads build
 * the tree and pass it to bind. bind resolves the three ids in a fixed order and keeps them in
 * final fields, so an instance always refers to one tree. If any id is absent, bind throws a
 * NullPointerException naming the first one missing.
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

public final class CommonFamilyGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAvater;

  @NonNull
  public final RelativeLayout imageAvaterView;

  @NonNull
  public final TextView textName;

  private CommonFamilyGalleryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAvater, @NonNull RelativeLayout imageAvaterView,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageAvater = imageAvater;
    this.imageAvaterView = imageAvaterView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFamilyGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFamilyGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater itself; the parent only supplies layout
    // parameters, and the view is added to it afterwards when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.common_family_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFamilyGalleryItemBinding bind(@NonNull View rootView) {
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

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new CommonFamilyGalleryItemBinding((RelativeLayout) rootView, imageAvater,
          imageAvaterView, textName);
    }
    // getResourceName turns the integer id left by the block into its package:type/name form, so a
    // layout without text_name gives a message ending in id/text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
