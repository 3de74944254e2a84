/*
 * Binds the collection-list layout to typed fields. inflate builds the tree and passes its root to
 * bind. bind finds the pull_down_view PullDownView and the show_no_data EmptyView below the root
 * and keeps both, with the root, in final fields. The first lookup that fails ends binding with an
 * exception naming that id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.EmptyView;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityMyCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView pullDownView;

  @NonNull
  public final EmptyView showNoData;

  private ActivityMyCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView pullDownView, @NonNull EmptyView showNoData) {
    this.rootView = rootView;
    this.pullDownView = pullDownView;
    this.showNoData = showNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pull_down_view;
      // ViewBindings.findChildViewById searches each child of rootView and its descendants,
      // returning the first match in child order. It never matches rootView itself, and it returns
      // null when rootView is not a ViewGroup.
      PullDownView pullDownView = ViewBindings.findChildViewById(rootView, id);
      if (pullDownView == null) {
        break missingId;
      }

      id = R.id.show_no_data;
      EmptyView showNoData = ViewBindings.findChildViewById(rootView, id);
      if (showNoData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with a ClassCastException even when both children were found.
      return new ActivityMyCollectionListBinding((LinearLayout) rootView, pullDownView, showNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
