/*
 * Binds the activity_health_estimate layout: its LinearLayout root and the ListView with id
 * estimate_listview inside it. Both inflate overloads end in bind, which returns the binding when
 * that ListView is found and otherwise throws a NullPointerException naming the id.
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

/**
 * The binding only stores the two views. Nothing here sets an adapter on estimateListview or
 * otherwise touches the views.
 */
public final class ActivityHealthEstimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView estimateListview;

  private ActivityHealthEstimateBinding(@NonNull LinearLayout rootView,
      @NonNull ListView estimateListview) {
    this.rootView = rootView;
    this.estimateListview = estimateListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind to cast. parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_health_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthEstimateBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.estimate_listview;
      // The result is assigned to a ListView without a prior check, so the view under
      // estimate_listview must really be a ListView or a ClassCastException is thrown.
      ListView estimateListview = ViewBindings.findChildViewById(rootView, id);
      if (estimateListview == null) {
        break missingId;
      }

      return new ActivityHealthEstimateBinding((LinearLayout) rootView, estimateListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
