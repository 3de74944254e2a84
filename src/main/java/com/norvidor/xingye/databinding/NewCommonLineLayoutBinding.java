/*
 * Binds the new_common_line_layout layout, made of one ImageView root and nothing else to look up.
 * inflate produces that view and passes it to bind, which checks it for null, casts it and wraps
 * it via the private constructor.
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

public final class NewCommonLineLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private NewCommonLineLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Because attachToRoot is false here, the
    // ImageView itself is returned and later handed to bind.
    View root = inflater.inflate(R.layout.new_common_line_layout, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonLineLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would survive the cast and be returned by getRoot despite its
    // @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the view is not an ImageView.
    return new NewCommonLineLayoutBinding((ImageView) rootView);
  }
}
