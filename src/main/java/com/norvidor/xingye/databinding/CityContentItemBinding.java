/*
 * Binds the city_content_item layout: a LinearLayout root holding a cityLine and a cityName
 * TextView. The inflate overloads create the view and hand it to bind, which finds both children
 * by id in that order and throws naming the first one that is missing. The resulting object keeps
 * these references for the life of the view, so a holder can reuse them.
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

public final class CityContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityLine;

  @NonNull
  public final TextView cityName;

  private CityContentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityLine,
      @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityLine = cityLine;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build LayoutParams; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.city_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityContentItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id set to the failing lookup; if city_line is absent,
    // city_name is never searched.
    missingId: {
      id = R.id.city_line;
      TextView cityLine = ViewBindings.findChildViewById(rootView, id);
      if (cityLine == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new CityContentItemBinding((LinearLayout) rootView, cityLine, cityName);
    }
    // The resource name of the missing id makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
