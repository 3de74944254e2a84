/*
 * Maps the marker item layout, a LinearLayout root with two images and two text views, onto final
 * fields. inflate creates the view tree and passes its root to bind. bind finds all four children
 * by id and throws before constructing anything if one is absent.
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

public final class HomebaidumapMarkeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the capitalised form of its id, R.id.ImageView01.
   */
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final TextView markerMapAdress;

  @NonNull
  public final ImageView markerMapImage;

  @NonNull
  public final TextView markerMapTitle;

  private HomebaidumapMarkeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageView01,
      @NonNull TextView markerMapAdress, @NonNull ImageView markerMapImage,
      @NonNull TextView markerMapTitle) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.markerMapAdress = markerMapAdress;
    this.markerMapImage = markerMapImage;
    this.markerMapTitle = markerMapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomebaidumapMarkeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomebaidumapMarkeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.homebaidumap_marke_item, parent, false);
    if (attachToParent) {
      // Adding after inflation means parent must not be null here; the view is appended as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomebaidumapMarkeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in constructor-argument order; when several are missing, only the first in
      // this sequence is reported.
      id = R.id.ImageView01;
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.marker_map_adress;
      TextView markerMapAdress = ViewBindings.findChildViewById(rootView, id);
      if (markerMapAdress == null) {
        break missingId;
      }

      id = R.id.marker_map_image;
      ImageView markerMapImage = ViewBindings.findChildViewById(rootView, id);
      if (markerMapImage == null) {
        break missingId;
      }

      id = R.id.marker_map_title;
      TextView markerMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (markerMapTitle == null) {
        break missingId;
      }

      // The lookups above only search beneath the root, so a root of another type passes all four
      // and then fails this cast with ClassCastException.
      return new HomebaidumapMarkeItemBinding((LinearLayout) rootView, ImageView01, markerMapAdress,
          markerMapImage, markerMapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
