/*
 * Binds the new_common_height_five_line layout, whose root is itself a TextView with no bound
 * children. inflate creates the view and hands it to bind, which only checks for null and casts
 * before calling the private constructor.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class NewCommonHeightFiveLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NewCommonHeightFiveLineBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonHeightFiveLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonHeightFiveLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView below attaches only on request,
    // so bind always gets the TextView itself.
    View root = inflater.inflate(R.layout.new_common_height_five_line, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonHeightFiveLineBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and casting null succeeds. Without this
    // check a binding could hold a null root that getRoot would return.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails here with ClassCastException.
    return new NewCommonHeightFiveLineBinding((TextView) rootView);
  }
}
