/*
 * Binds the estimate_listview_item layout, whose RelativeLayout root holds two TextViews,
 * estimateName and estimateState. The inflate overloads build the tree and pass the root to bind.
 * bind looks the two views up in that order and hands them, with the root, to the private
 * constructor. If either is absent, no binding is made and a NullPointerException names the ID
 * that failed.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class EstimateListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView estimateName;

  @NonNull
  public final TextView estimateState;

  private EstimateListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView estimateName, @NonNull TextView estimateState) {
    this.rootView = rootView;
    this.estimateName = estimateName;
    this.estimateState = estimateState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the check below decides, and a null parent with
    // false yields a detached view.
    View root = inflater.inflate(R.layout.estimate_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateListviewItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // If both views are missing, the error names estimate_name, because the search stops at the
    // first absent ID.
    missingId: {
      id = R.id.estimate_name;
      TextView estimateName = ViewBindings.findChildViewById(rootView, id);
      if (estimateName == null) {
        break missingId;
      }

      id = R.id.estimate_state;
      TextView estimateState = ViewBindings.findChildViewById(rootView, id);
      if (estimateState == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new EstimateListviewItemBinding((RelativeLayout) rootView, estimateName,
          estimateState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
