/*
 * Binds main_homepage_gridview_item, whose LinearLayout root also serves as the gridviewItem
 * field, plus an ImageView and a TextView found inside it. inflate produces the root and passes it
 * to bind. bind casts the root, looks up the two children in order, and throws a
 * NullPointerException naming the first id that is absent.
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

public final class MainHomepageGridviewItemBinding implements ViewBinding {
  /**
   * After bind, rootView and gridviewItem refer to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gridviewItem;

  @NonNull
  public final ImageView homeGridviewImage;

  @NonNull
  public final TextView homeGridviewText;

  private MainHomepageGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridviewItem, @NonNull ImageView homeGridviewImage,
      @NonNull TextView homeGridviewText) {
    this.rootView = rootView;
    this.gridviewItem = gridviewItem;
    this.homeGridviewImage = homeGridviewImage;
    this.homeGridviewText = homeGridviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomepageGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomepageGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params. attachToParent true calls addView below, so it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_homepage_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomepageGridviewItemBinding bind(@NonNull View rootView) {
    // The root view itself is the grid item; a missing child breaks out with its id.
    LinearLayout gridviewItem = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.home_gridview_image;
      ImageView homeGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewImage == null) {
        break missingId;
      }

      // Getting here means the image was found. If the text view is missing, id now holds
      // R.id.home_gridview_text, and that name is reported.
      id = R.id.home_gridview_text;
      TextView homeGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewText == null) {
        break missingId;
      }

      return new MainHomepageGridviewItemBinding((LinearLayout) rootView, gridviewItem,
          homeGridviewImage, homeGridviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
