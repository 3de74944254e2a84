/*
 * Binds the activity_select_family layout, exposing its single ListView child and the LinearLayout
 * root. inflate builds the tree and calls bind. bind finds lv_families anywhere under the root, or
 * throws with that id's resource name if it is absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySelectFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvFamilies;

  private ActivitySelectFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvFamilies) {
    this.rootView = rootView;
    this.lvFamilies = lvFamilies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; with attachToParent true the view
    // is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFamilyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ListView lvFamilies = ViewBindings.findChildViewById(rootView, R.id.lv_families);
      if (lvFamilies == null) {
        id = R.id.lv_families;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though lv_families was found.
      return new ActivitySelectFamilyBinding((LinearLayout) rootView, lvFamilies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
