/*
 * Binds the map_view_window layout, a linear root holding an icon, title, address and three linear
 * sections, to typed fields. Either inflate overload inflates the layout and calls bind, which
 * looks up seven ids in order. It builds the binding only if all seven are present and otherwise
 * throws, naming the first missing id.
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

/**
 * Every public field is non-null because bind checks each lookup before the private constructor
 * runs.
 */
public final class MapViewWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout mapDetailLayout;

  @NonNull
  public final LinearLayout mapIconLayout;

  @NonNull
  public final LinearLayout mapNavigationLayout;

  @NonNull
  public final TextView mapViewAddress;

  @NonNull
  public final TextView mapViewTitlename;

  @NonNull
  public final TextView tvLine;

  /**
   * Only bind calls this, after all seven child lookups have succeeded.
   */
  private MapViewWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout mapDetailLayout, @NonNull LinearLayout mapIconLayout,
      @NonNull LinearLayout mapNavigationLayout, @NonNull TextView mapViewAddress,
      @NonNull TextView mapViewTitlename, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mapDetailLayout = mapDetailLayout;
    this.mapIconLayout = mapIconLayout;
    this.mapNavigationLayout = mapNavigationLayout;
    this.mapViewAddress = mapViewAddress;
    this.mapViewTitlename = mapViewTitlename;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only supplies layout parameters,
    // and the step below adds the view when asked.
    View root = inflater.inflate(R.layout.map_view_window, parent, false);
    // A true flag with a null parent fails inside addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before each search so that, after a break, it identifies the lookup that
      // returned null.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.map_detail_layout;
      LinearLayout mapDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapDetailLayout == null) {
        break missingId;
      }

      id = R.id.map_icon_layout;
      LinearLayout mapIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapIconLayout == null) {
        break missingId;
      }

      id = R.id.map_navigation_layout;
      LinearLayout mapNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapNavigationLayout == null) {
        break missingId;
      }

      id = R.id.map_view_address;
      TextView mapViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapViewAddress == null) {
        break missingId;
      }

      id = R.id.map_view_titlename;
      TextView mapViewTitlename = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTitlename == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the root is some
      // other view type.
      return new MapViewWindowBinding((LinearLayout) rootView, ivIcon, mapDetailLayout,
          mapIconLayout, mapNavigationLayout, mapViewAddress, mapViewTitlename, tvLine);
    }
    // For example, if iv_icon through map_view_address are found but map_view_titlename is absent,
    // the message ends with a name of the form package:id/map_view_titlename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
