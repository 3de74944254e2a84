/*
 * Binds the new_common_line_layout_all layout, which is just an ImageView root with no child views
 * to find. Either inflate overload inflates that view and passes it to bind. bind refuses null,
 * casts to ImageView and calls the private constructor.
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

public final class NewCommonLineLayoutAllBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private NewCommonLineLayoutAllBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonLineLayoutAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonLineLayoutAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater create layout params for the ImageView without
    // attaching it. The returned root is therefore the ImageView, not the parent.
    View root = inflater.inflate(R.layout.new_common_line_layout_all, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonLineLayoutAllBinding bind(@NonNull View rootView) {
    // Explicit, because the @NonNull annotation does not stop null at runtime and casting null
    // would succeed, leaving a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Non-ImageView roots are rejected with ClassCastException.
    return new NewCommonLineLayoutAllBinding((ImageView) rootView);
  }
}
