/*
 * Binds the activity_unread_familylist layout: a RelativeLayout root with a LinearLayout at
 * layout_empty and a ListView at list_unread_familymsglist. bind looks both up in that order and,
 * if one is absent, throws naming the first missing id. For example, when both are missing, only
 * layout_empty appears in the message. Callers get the tree through getRoot and the two views
 * through the public final fields.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityUnreadFamilylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ListView listUnreadFamilymsglist;

  private ActivityUnreadFamilylistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull ListView listUnreadFamilymsglist) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.listUnreadFamilymsglist = listUnreadFamilymsglist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnreadFamilylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnreadFamilylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params for it; adding to the parent happens on
    // the next line and only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_unread_familylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnreadFamilylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.list_unread_familymsglist;
      ListView listUnreadFamilymsglist = ViewBindings.findChildViewById(rootView, id);
      if (listUnreadFamilymsglist == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityUnreadFamilylistBinding((RelativeLayout) rootView, layoutEmpty,
          listUnreadFamilymsglist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
