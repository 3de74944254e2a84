/*
 * Binds the activity_add_family_selected_more_list layout to its one RecyclerView under a
 * LinearLayout root. Inflating passes through bind, which returns a binding only when
 * recycle_view_family_call is found and otherwise throws with that id's name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityAddFamilySelectedMoreListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleViewFamilyCall;

  private ActivityAddFamilySelectedMoreListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleViewFamilyCall) {
    this.rootView = rootView;
    this.recycleViewFamilyCall = recycleViewFamilyCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilySelectedMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. When attachToParent is true it must be
   * non-null, as the root is added with addView.
   */
  @NonNull
  public static ActivityAddFamilySelectedMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_family_selected_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilySelectedMoreListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With a single lookup, any break reports recycle_view_family_call.
    missingId: {
      id = R.id.recycle_view_family_call;
      RecyclerView recycleViewFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFamilyCall == null) {
        break missingId;
      }

      // Runs only after the lookup succeeds; a root of another type fails this cast.
      return new ActivityAddFamilySelectedMoreListBinding((LinearLayout) rootView,
          recycleViewFamilyCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
