/*
 * Wraps only the root LinearLayout of R.layout.activity_logistic_detail; no child views are looked
 * up, so any view tree with a LinearLayout root binds.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class ActivityLogisticDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLogisticDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned root is the layout's own view; with attachToParent
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityLogisticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logistic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticDetailBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null guard; a bare cast would let null through and
    // leave the binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLogisticDetailBinding((LinearLayout) rootView);
  }
}
