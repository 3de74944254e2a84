/*
 * Binds the dialog_province_city_item layout, which has a single required text view under a
 * LinearLayout root. Inflating goes through bind, which looks up that one view and either builds
 * the binding or throws with the missing id's resource name.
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

public final class DialogProvinceCityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView provinceCityItemText;

  private DialogProvinceCityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView provinceCityItemText) {
    this.rootView = rootView;
    this.provinceCityItemText = provinceCityItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvinceCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvinceCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent afterwards only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_province_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvinceCityItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required child view when it is missing.
    int id;
    missingId: {
      id = R.id.province_city_item_text;
      TextView provinceCityItemText = ViewBindings.findChildViewById(rootView, id);
      if (provinceCityItemText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogProvinceCityItemBinding((LinearLayout) rootView, provinceCityItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
