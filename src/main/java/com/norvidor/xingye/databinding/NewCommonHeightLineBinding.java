/*
 * Binds the new_common_height_line layout, whose root is a single TextView with nothing else to
 * look up. Both inflate overloads pass the inflated view to bind, which rejects null, casts and
 * constructs.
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

public final class NewCommonHeightLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NewCommonHeightLineBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonHeightLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonHeightLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root fitting layout params, while the
    // returned view is still the TextView, not the parent.
    View root = inflater.inflate(R.layout.new_common_height_line, parent, false);
    // If attachToParent is true, parent cannot be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonHeightLineBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps a null root out of the binding and
    // reports it with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not a TextView.
    return new NewCommonHeightLineBinding((TextView) rootView);
  }
}
