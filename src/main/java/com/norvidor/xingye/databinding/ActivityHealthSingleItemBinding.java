/*
 * Wraps the activity_health_single_item layout, whose root RelativeLayout is the only view it
 * exposes. inflate always ends in bind, and bind does no child lookups.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class ActivityHealthSingleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout healthSingleItemRoot;

  private ActivityHealthSingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout healthSingleItemRoot) {
    this.rootView = rootView;
    this.healthSingleItemRoot = healthSingleItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthSingleItemBinding bind(@NonNull View rootView) {
    // Only a null rootView fails here. Any non-null view passes this check, and a view that is not
    // a RelativeLayout fails at the casts below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // healthSingleItemRoot is the root itself, not a child, so both fields refer to the same
    // RelativeLayout instance.
    RelativeLayout healthSingleItemRoot = (RelativeLayout) rootView;

    return new ActivityHealthSingleItemBinding((RelativeLayout) rootView, healthSingleItemRoot);
  }
}
