/*
 * Wraps the activity_tpa layout without binding any child views. The binding holds only its root
 * RelativeLayout, which getRoot returns, so bind checks nothing but the root itself.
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

/**
 * ViewBinding for {@code activity_tpa.xml}
 * */
@SuppressWarnings("nullness")
public final class ActivityTpaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityTpaBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tpa, parent, false);
    // Any attaching is done by addView after inflation, so the root passed to bind is always the
    // layout's own RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpaBinding bind(@NonNull View rootView) {
    // Checked explicitly because a cast of null would pass silently and leave getRoot returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout fails here with ClassCastException.
    return new ActivityTpaBinding((RelativeLayout) rootView);
  }
}
