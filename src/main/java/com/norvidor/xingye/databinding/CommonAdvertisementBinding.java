/*
 * Binds the common_advertisement layout, whose RelativeLayout root holds a ViewPager and a
 * LinearLayout, and exposes both as fields. Both inflate overloads lead into bind, which fetches
 * the indicator first and then the pager, and throws if either is missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.xingye.R;

public final class CommonAdvertisementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout advertisementIndicator;

  @NonNull
  public final ViewPager advertisementViewpager;

  private CommonAdvertisementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout advertisementIndicator, @NonNull ViewPager advertisementViewpager) {
    this.rootView = rootView;
    this.advertisementIndicator = advertisementIndicator;
    this.advertisementViewpager = advertisementViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true, the root is added to
    // parent afterwards. Passing true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.common_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // Only two ids are checked. A missing indicator stops the search before the pager is looked
    // up, so the error names R.id.advertisement_indicator even if both are absent.
    missingId: {
      id = R.id.advertisement_indicator;
      LinearLayout advertisementIndicator = ViewBindings.findChildViewById(rootView, id);
      if (advertisementIndicator == null) {
        break missingId;
      }

      id = R.id.advertisement_viewpager;
      ViewPager advertisementViewpager = ViewBindings.findChildViewById(rootView, id);
      if (advertisementViewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type, and the cast fails with
      // ClassCastException for any other root type.
      return new CommonAdvertisementBinding((RelativeLayout) rootView, advertisementIndicator,
          advertisementViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
