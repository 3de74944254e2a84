/*
 * Binds the city_indicator_item layout, a LinearLayout root with two TextViews: cityIndicator and
 * cityLetterline. Both inflate overloads funnel into bind, which looks up the two children in
 * order and fails fast with the resource name of the first missing one. After bind returns, the
 * fields are final, so holders can set text on them without searching again.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class CityIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityIndicator;

  @NonNull
  public final TextView cityLetterline;

  private CityIndicatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityIndicator, @NonNull TextView cityLetterline) {
    this.rootView = rootView;
    this.cityIndicator = cityIndicator;
    this.cityLetterline = cityLetterline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with the parent's LayoutParams but left detached. The addView below
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.city_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump to the error path, with id recording which
    // child was absent. For example, if only city_letterline is missing, id holds
    // R.id.city_letterline at the break.
    missingId: {
      id = R.id.city_indicator;
      TextView cityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cityIndicator == null) {
        break missingId;
      }

      id = R.id.city_letterline;
      TextView cityLetterline = ViewBindings.findChildViewById(rootView, id);
      if (cityLetterline == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new CityIndicatorItemBinding((LinearLayout) rootView, cityIndicator, cityLetterline);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
