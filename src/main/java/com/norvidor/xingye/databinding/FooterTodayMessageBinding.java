/*
 * Wraps the footer_today_message layout, whose root is itself a single TextView, so bind has no
 * children to look up and only checks for null and casts.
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

public final class FooterTodayMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterTodayMessageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTodayMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTodayMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_today_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTodayMessageBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only failure bind reports by message; a
    // root that is not a TextView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterTodayMessageBinding((TextView) rootView);
  }
}
