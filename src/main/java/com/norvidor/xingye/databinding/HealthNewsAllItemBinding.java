/*
 * Wraps the health_news_all_item layout, a RelativeLayout with two image views and one text view,
 * in a holder with typed fields. inflate creates the view tree, attaches it only on request and
 * hands the root to bind. bind looks up the three children by id in order and returns the holder
 * only when all are found. Otherwise it throws with the resource name of the first missing one.
 * bind may also be used on a root inflated elsewhere.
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

public final class HealthNewsAllItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newsAllItemSelectBack;

  @NonNull
  public final ImageView newsAllItemSelectImage;

  @NonNull
  public final TextView newsAllItemText;

  private HealthNewsAllItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView newsAllItemSelectBack, @NonNull ImageView newsAllItemSelectImage,
      @NonNull TextView newsAllItemText) {
    this.rootView = rootView;
    this.newsAllItemSelectBack = newsAllItemSelectBack;
    this.newsAllItemSelectImage = newsAllItemSelectImage;
    this.newsAllItemText = newsAllItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNewsAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNewsAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Telling the inflater not to attach keeps root as the inflated view, since attaching there
    // would return the parent. addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.health_news_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthNewsAllItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The back image is checked first, then the select image, then the text. A layout missing both
    // images therefore reports news_all_item_select_back.
    missingId: {
      id = R.id.news_all_item_select_back;
      ImageView newsAllItemSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (newsAllItemSelectBack == null) {
        break missingId;
      }

      id = R.id.news_all_item_select_image;
      ImageView newsAllItemSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (newsAllItemSelectImage == null) {
        break missingId;
      }

      id = R.id.news_all_item_text;
      TextView newsAllItemText = ViewBindings.findChildViewById(rootView, id);
      if (newsAllItemText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException.
      return new HealthNewsAllItemBinding((RelativeLayout) rootView, newsAllItemSelectBack,
          newsAllItemSelectImage, newsAllItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
