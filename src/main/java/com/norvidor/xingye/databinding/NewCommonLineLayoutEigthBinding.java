/*
 * Binds the new_common_line_layout_eigth layout, whose whole content is one ImageView root with no
 * bound children. The inflate overloads inflate it and call bind, which rejects null, casts and
 * calls the private constructor; no other path creates an instance.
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

public final class NewCommonLineLayoutEigthBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private NewCommonLineLayoutEigthBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonLineLayoutEigthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonLineLayoutEigthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent to produce layout params while keeping the ImageView detached, so the view
    // given to bind is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.new_common_line_layout_eigth, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonLineLayoutEigthBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check the binding could be built with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView makes this cast throw ClassCastException.
    return new NewCommonLineLayoutEigthBinding((ImageView) rootView);
  }
}
