/*
 * Binds the activity_select_linked_member layout: an EmptyView, a ListView, and a view whose
 * contents are wrapped in their own NewCommonLineLayoutAllBinding. bind resolves the direct fields
 * first, then hands the view found under top_line to the nested binding's bind. inflate builds the
 * tree and always ends in this same bind path.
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

import com.norvidor.doctor.view.EmptyView;
import com.norvidor.xingye.R;

public final class ActivitySelectLinkedMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ListView linkedMemberListview;

  @NonNull
  public final NewCommonLineLayoutAllBinding topLine;

  private ActivitySelectLinkedMemberBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ListView linkedMemberListview,
      @NonNull NewCommonLineLayoutAllBinding topLine) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.linkedMemberListview = linkedMemberListview;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLinkedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLinkedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_linked_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLinkedMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        id = R.id.empty_view;
        break missingId;
      }

      ListView linkedMemberListview = ViewBindings.findChildViewById(rootView, R.id.linked_member_listview);
      if (linkedMemberListview == null) {
        id = R.id.linked_member_listview;
        break missingId;
      }

      // top_line is fetched as a plain View because it serves as the root handed to the nested
      // binding; only its presence is checked here.
      View topLine = ViewBindings.findChildViewById(rootView, R.id.top_line);
      if (topLine == null) {
        id = R.id.top_line;
        break missingId;
      }
      // The nested binding is created before this object and stored as topLine, giving typed
      // access to that sub-tree's views through one more field.
      NewCommonLineLayoutAllBinding binding_topLine = NewCommonLineLayoutAllBinding.bind(topLine);

      return new ActivitySelectLinkedMemberBinding((LinearLayout) rootView, emptyView,
          linkedMemberListview, binding_topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
