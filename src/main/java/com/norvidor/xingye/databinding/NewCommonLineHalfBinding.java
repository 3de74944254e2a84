/*
 * Binds the new_common_line_half layout, whose LinearLayout root is the only view held; no
 * children are looked up. inflate hands the new tree to bind, which rejects a null root, casts it
 * and builds the binding.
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

public final class NewCommonLineHalfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewCommonLineHalfBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonLineHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonLineHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets matching layout params, but leaves attaching to
    // the explicit addView so the LinearLayout itself is returned.
    View root = inflater.inflate(R.layout.new_common_line_half, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonLineHalfBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed, so it is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new NewCommonLineHalfBinding((LinearLayout) rootView);
  }
}
