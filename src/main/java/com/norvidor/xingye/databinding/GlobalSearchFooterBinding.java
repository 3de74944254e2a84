/*
 * View binding for the global_search_footer layout. Its root is itself the clear-history TextView,
 * so getRoot and clearHistoryrecord return the same view.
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

public final class GlobalSearchFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView clearHistoryrecord;

  private GlobalSearchFooterBinding(@NonNull TextView rootView,
      @NonNull TextView clearHistoryrecord) {
    this.rootView = rootView;
    this.clearHistoryrecord = clearHistoryrecord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.global_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchFooterBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and produce a binding with null
    // fields; instead it throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is the text view, and a root of another type fails this
    // cast with a ClassCastException.
    TextView clearHistoryrecord = (TextView) rootView;

    return new GlobalSearchFooterBinding((TextView) rootView, clearHistoryrecord);
  }
}
