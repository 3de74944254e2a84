/*
 * Gives typed access to the activity_family_invited_list layout: its root RelativeLayout and one
 * required PullDownView. Both inflate overloads delegate to bind, which looks up that single id
 * and throws a NullPointerException naming it if it is absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityFamilyInvitedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullDownView listMyFamilyInvited;

  private ActivityFamilyInvitedListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullDownView listMyFamilyInvited) {
    this.rootView = rootView;
    this.listMyFamilyInvited = listMyFamilyInvited;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyInvitedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyInvitedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_family_invited_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyInvitedListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // With only one lookup, the error path can only ever report list_my_family_invited.
    missingId: {
      id = R.id.list_my_family_invited;
      PullDownView listMyFamilyInvited = ViewBindings.findChildViewById(rootView, id);
      if (listMyFamilyInvited == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching getRoot.
      return new ActivityFamilyInvitedListBinding((RelativeLayout) rootView, listMyFamilyInvited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
