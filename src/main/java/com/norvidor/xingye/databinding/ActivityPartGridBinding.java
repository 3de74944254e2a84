/*
 * Binds the activity_part_grid layout to final typed fields: a ScrollView root holding a
 * NoScrollGridView, a LinearLayout and a TextView. inflate inflates the layout, optionally
 * attaches it to a parent, and hands the root to bind. bind resolves the three views in order and
 * either builds the binding or throws with the name of the first id it could not find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

public final class ActivityPartGridBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NoScrollGridView gridGroupMine;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView textMessage;

  private ActivityPartGridBinding(@NonNull ScrollView rootView,
      @NonNull NoScrollGridView gridGroupMine, @NonNull LinearLayout layoutContainer,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.gridGroupMine = gridGroupMine;
    this.layoutContainer = layoutContainer;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. Attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_part_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartGridBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // If grid_group_mine is found but layout_container is not, the block exits with id set to
    // R.id.layout_container, and text_message is never looked up.
    missingId: {
      id = R.id.grid_group_mine;
      NoScrollGridView gridGroupMine = ViewBindings.findChildViewById(rootView, id);
      if (gridGroupMine == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, after all three children have been found, so a
      // root of the wrong type throws ClassCastException at this point.
      return new ActivityPartGridBinding((ScrollView) rootView, gridGroupMine, layoutContainer,
          textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
