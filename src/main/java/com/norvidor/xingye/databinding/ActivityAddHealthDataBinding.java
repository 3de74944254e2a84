/*
 * Binds the activity_add_health_data layout without any child lookup: the root RelativeLayout
 * serves as both the root and addDataContainer. inflate ends in bind, which checks for null and
 * casts.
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

public final class ActivityAddHealthDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addDataContainer;

  private ActivityAddHealthDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addDataContainer) {
    this.rootView = rootView;
    this.addDataContainer = addDataContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_health_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHealthDataBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this check is what rejects a null view, throwing
    // NullPointerException naming rootView rather than building a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rl = (RelativeLayout) rootView;

    // Both fields get the same view, so getRoot() and addDataContainer refer to one object; a root
    // that is not a RelativeLayout has already failed the cast above.
    return new ActivityAddHealthDataBinding(rl, rl);
  }
}
