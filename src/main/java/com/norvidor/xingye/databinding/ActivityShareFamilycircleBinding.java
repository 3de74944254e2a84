/*
 * Gives typed access to the activity_share_familycircle layout, whose ScrollView root holds one
 * EditText. inflate creates the tree and hands its root to bind. bind returns a binding only when
 * edit_share_desc is found, and otherwise throws with that id's resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityShareFamilycircleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editShareDesc;

  private ActivityShareFamilycircleBinding(@NonNull ScrollView rootView,
      @NonNull EditText editShareDesc) {
    this.rootView = rootView;
    this.editShareDesc = editShareDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareFamilycircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareFamilycircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's ScrollView and not the
    // parent; a true attachToParent then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_familycircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareFamilycircleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // With a single lookup, the only name that can be reported is edit_share_desc.
    missingId: {
      id = R.id.edit_share_desc;
      // A view with this id that is not an EditText throws ClassCastException here rather than
      // returning null.
      EditText editShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (editShareDesc == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws after the lookup has succeeded.
      return new ActivityShareFamilycircleBinding((ScrollView) rootView, editShareDesc);
    }
    // Reached only when edit_share_desc was not found beneath the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
