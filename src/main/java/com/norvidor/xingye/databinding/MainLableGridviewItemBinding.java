/*
 * Binds main_lable_gridview_item, a RelativeLayout root containing a RelativeLayout gridviewItem,
 * an ImageView and a TextView. inflate creates the tree and hands it to bind. bind resolves the
 * three children by id in that order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException with the resource name of the first missing id.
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

public final class MainLableGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gridviewItem;

  @NonNull
  public final ImageView homeGridviewImage;

  @NonNull
  public final TextView homeGridviewText;

  private MainLableGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gridviewItem, @NonNull ImageView homeGridviewImage,
      @NonNull TextView homeGridviewText) {
    this.rootView = rootView;
    this.gridviewItem = gridviewItem;
    this.homeGridviewImage = homeGridviewImage;
    this.homeGridviewText = homeGridviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLableGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLableGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching is done separately and, with
    // attachToParent true, requires a non-null parent.
    View root = inflater.inflate(R.layout.main_lable_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLableGridviewItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // gridview_item must be a descendant of the root, not the root itself, because
      // findChildViewById searches only below rootView.
      id = R.id.gridview_item;
      RelativeLayout gridviewItem = ViewBindings.findChildViewById(rootView, id);
      if (gridviewItem == null) {
        break missingId;
      }

      id = R.id.home_gridview_image;
      ImageView homeGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewImage == null) {
        break missingId;
      }

      // If gridview_item and the image were found but the text view is missing, the break carries
      // R.id.home_gridview_text out, and the message names it.
      id = R.id.home_gridview_text;
      TextView homeGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (homeGridviewText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new MainLableGridviewItemBinding((RelativeLayout) rootView, gridviewItem,
          homeGridviewImage, homeGridviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
