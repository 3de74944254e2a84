/*
 * Wraps the common_splitline_horizontal layout, whose root LinearLayout is itself the
 * layoutViewLastSeperator view. Because of this, getRoot and that field return the same object.
 * The inflate overloads delegate to bind, which only checks for null and casts without any id
 * lookup.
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

public final class CommonSplitlineHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutViewLastSeperator;

  private CommonSplitlineHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutViewLastSeperator) {
    this.rootView = rootView;
    this.layoutViewLastSeperator = layoutViewLastSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSplitlineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSplitlineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_splitline_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSplitlineHorizontalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once for the field and again for the constructor. Both refer to the same
    // LinearLayout, and both casts throw ClassCastException if the root has another type.
    LinearLayout layoutViewLastSeperator = (LinearLayout) rootView;

    return new CommonSplitlineHorizontalBinding((LinearLayout) rootView,
        layoutViewLastSeperator);
  }
}
