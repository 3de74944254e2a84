/*
 * Binds the measure_common_video_item layout to typed fields: a LinearLayout root holding a cover
 * ImageView and a name TextView. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each child by id, stops at the first one that is absent, and builds the
 * immutable holder only when both are found. Callers place the row through getRoot and fill it
 * through the two public fields.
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

public final class MeasureCommonVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVideoCover;

  @NonNull
  public final TextView textVideoName;

  private MeasureCommonVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageVideoCover, @NonNull TextView textVideoName) {
    this.rootView = rootView;
    this.imageVideoCover = imageVideoCover;
    this.textVideoName = textVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, but it returns this
    // layout's own root rather than parent, and bind needs that root; attaching is then done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.measure_common_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonVideoItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.image_video_cover;
      ImageView imageVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoCover == null) {
        break missingId;
      }

      id = R.id.text_video_name;
      TextView textVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textVideoName == null) {
        break missingId;
      }

      return new MeasureCommonVideoItemBinding((LinearLayout) rootView, imageVideoCover,
          textVideoName);
    }
    // The id becomes a name of the form package:id/text_video_name; for example, a layout lacking
    // the name view ends with that name in the message, thrown as a NullPointerException rather
    // than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
