/*
 * Binds the new_common_line_dashed layout, which consists of a single ImageView root and no child
 * fields. inflate builds the view and passes it to bind, which null-checks and casts it before the
 * private constructor stores it.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class NewCommonLineDashedBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private NewCommonLineDashedBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonLineDashedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonLineDashedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, so the
    // inflated ImageView is what reaches bind.
    View root = inflater.inflate(R.layout.new_common_line_dashed, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonLineDashedBinding bind(@NonNull View rootView) {
    // Guards against null explicitly, since a null cast would not fail and getRoot would otherwise
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only an ImageView root is accepted. Any other type throws ClassCastException.
    return new NewCommonLineDashedBinding((ImageView) rootView);
  }
}
