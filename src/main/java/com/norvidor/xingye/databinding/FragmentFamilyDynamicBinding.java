/*
 * Binds fragment_family_dynamic, a LinearLayout root holding the ivNoData ImageView, the
 * layoutNoData NestedScrollView and the listFamilyDynamic RecyclerView. inflate creates the layout
 * and hands its root to bind, which resolves the three ids in that order. bind reports the first
 * missing id by its resource name; otherwise it builds the binding through the private
 * constructor, whose fields are all final.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class FragmentFamilyDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivNoData and layoutNoData are separate fields, so each must exist as its own id under the root
   * for bind to succeed.
   */
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final NestedScrollView layoutNoData;

  @NonNull
  public final RecyclerView listFamilyDynamic;

  private FragmentFamilyDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull NestedScrollView layoutNoData, @NonNull RecyclerView listFamilyDynamic) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.listFamilyDynamic = listFamilyDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and addView below attaches instead, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_family_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Breaking out of this block skips the return and reaches the throw; only a full set of three
    // views returns normally.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      NestedScrollView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.list_family_dynamic;
      RecyclerView listFamilyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (listFamilyDynamic == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFamilyDynamicBinding((LinearLayout) rootView, ivNoData, layoutNoData,
          listFamilyDynamic);
    }
    // For example, when list_family_dynamic is absent but the other two exist, id was last set to
    // R.id.list_family_dynamic, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
