/*
 * Gives typed access to the activity_standby_card_list layout, a ListView and a TextView under a
 * RelativeLayout root. inflate builds the tree, bind looks up the two children by id, and the
 * private constructor stores them in final fields for callers. If either child cannot be found,
 * binding throws a NullPointerException naming the missing resource.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityStandbyCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView mySupplementlistview;

  @NonNull
  public final TextView tvHaveNoSupplementCard;

  private ActivityStandbyCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView mySupplementlistview, @NonNull TextView tvHaveNoSupplementCard) {
    this.rootView = rootView;
    this.mySupplementlistview = mySupplementlistview;
    this.tvHaveNoSupplementCard = tvHaveNoSupplementCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind gets the layout root. The addView below does the attaching
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_standby_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyCardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The list is checked first, so if both children are missing only my_supplementlistview is
    // named in the error.
    missingId: {
      id = R.id.my_supplementlistview;
      ListView mySupplementlistview = ViewBindings.findChildViewById(rootView, id);
      if (mySupplementlistview == null) {
        break missingId;
      }

      id = R.id.tv_have_no_supplement_card;
      TextView tvHaveNoSupplementCard = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveNoSupplementCard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStandbyCardListBinding((RelativeLayout) rootView, mySupplementlistview,
          tvHaveNoSupplementCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
