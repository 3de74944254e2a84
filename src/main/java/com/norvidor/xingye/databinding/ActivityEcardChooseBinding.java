/*
 * Binds the activity_ecard_choose layout, rooted in a LinearLayout, to a typed handle holding its
 * one required ListView, listview_ecard. Either inflate overload builds the tree and hands it to
 * bind, which returns the binding once the list view is found and otherwise throws with that
 * view's resource name.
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

public final class ActivityEcardChooseBinding implements ViewBinding {
  /**
   * Set from the cast in bind; a root that is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewEcard;

  private ActivityEcardChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewEcard) {
    this.rootView = rootView;
    this.listviewEcard = listviewEcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcardChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcardChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back, not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_ecard_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcardChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The single lookup, so a failure message can only ever name listview_ecard.
      id = R.id.listview_ecard;
      ListView listviewEcard = ViewBindings.findChildViewById(rootView, id);
      if (listviewEcard == null) {
        break missingId;
      }

      return new ActivityEcardChooseBinding((LinearLayout) rootView, listviewEcard);
    }
    // Turns the numeric ID into its full name, for example com.norvidor.xingye:id/listview_ecard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
