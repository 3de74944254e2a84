/*
 * Wraps a LinearLayout root whose layout has no required child views, so bind only checks for null
 * and casts.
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

public final class ActivityDeclarationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDeclarationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclarationBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled error path. A null rootView is rejected here with
    // a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with ClassCastException. The root is
    // stored as given.
    return new ActivityDeclarationBinding((LinearLayout) rootView);
  }
}
