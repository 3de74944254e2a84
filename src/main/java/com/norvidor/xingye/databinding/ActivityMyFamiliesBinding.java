/*
 * Binds the families screen layout. inflate builds the tree and passes its root to bind, which
 * resolves four ids in a fixed order and keeps the results, with the root, in final fields. The
 * head section is not exposed as a raw view. It is exposed as a LayoutMyFamiliesHeadBinding built
 * from the view found under layout_my_families_head, so callers reach its inner views through that
 * nested holder. The first id not found stops binding with an exception naming it.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityMyFamiliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutMyFamiliesHeadBinding layoutMyFamiliesHead;

  @NonNull
  public final LinearLayout layoutNoFamily;

  @NonNull
  public final PullDownView listMyFamilies;

  @NonNull
  public final TextView tvFollowTips;

  private ActivityMyFamiliesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMyFamiliesHeadBinding layoutMyFamiliesHead,
      @NonNull LinearLayout layoutNoFamily, @NonNull PullDownView listMyFamilies,
      @NonNull TextView tvFollowTips) {
    this.rootView = rootView;
    this.layoutMyFamiliesHead = layoutMyFamiliesHead;
    this.layoutNoFamily = layoutNoFamily;
    this.listMyFamilies = listMyFamilies;
    this.tvFollowTips = tvFollowTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFamiliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFamiliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Adding the view separately keeps bind working on the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_my_families, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFamiliesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_my_families_head;
      View layoutMyFamiliesHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyFamiliesHead == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before layout_no_family and
      // the later ids are checked. Its bind therefore runs even when a later lookup fails.
      LayoutMyFamiliesHeadBinding binding_layoutMyFamiliesHead = LayoutMyFamiliesHeadBinding.bind(layoutMyFamiliesHead);

      id = R.id.layout_no_family;
      LinearLayout layoutNoFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFamily == null) {
        break missingId;
      }

      id = R.id.list_my_families;
      PullDownView listMyFamilies = ViewBindings.findChildViewById(rootView, id);
      if (listMyFamilies == null) {
        break missingId;
      }

      id = R.id.tv_follow_tips;
      TextView tvFollowTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTips == null) {
        break missingId;
      }

      return new ActivityMyFamiliesBinding((LinearLayout) rootView, binding_layoutMyFamiliesHead,
          layoutNoFamily, listMyFamilies, tvFollowTips);
    }
    // If layout_no_family is missing, id equals R.id.layout_no_family at the break, and
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
