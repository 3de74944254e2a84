/*
 * Binds the window_yibao_base layout, exposing only its RelativeLayout root and no child views.
 * Both inflate methods pass the inflated view to bind, which rejects null and casts, so a root of
 * another type throws ClassCastException.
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

public final class WindowYibaoBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WindowYibaoBaseBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowYibaoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowYibaoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false here lets parent supply layout parameters only; the view is
    // added below on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.window_yibao_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowYibaoBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WindowYibaoBaseBinding((RelativeLayout) rootView);
  }
}
