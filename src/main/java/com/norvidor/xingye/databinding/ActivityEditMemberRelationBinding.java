/*
 * Binds the member-relation layout, a LinearLayout root holding a single ListView. inflate
 * produces the tree and passes it to bind. bind finds relation_list or throws a
 * NullPointerException naming that id. bind also accepts a tree inflated elsewhere.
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

public final class ActivityEditMemberRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView relationList;

  private ActivityEditMemberRelationBinding(@NonNull LinearLayout rootView,
      @NonNull ListView relationList) {
    this.rootView = rootView;
    this.relationList = relationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment is left to the addView call, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_member_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberRelationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.relation_list;
      ListView relationList = ViewBindings.findChildViewById(rootView, id);
      if (relationList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws otherwise.
      return new ActivityEditMemberRelationBinding((LinearLayout) rootView, relationList);
    }
    // Reached only when relation_list is absent, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
