/*
 * Wraps R.layout.drug_search, whose root is a single TextView that also serves as
 * clearHistoryrecord. Inflate leads into bind, which casts the root and builds the binding without
 * any child lookup.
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

public final class DrugSearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final TextView clearHistoryrecord;

  private DrugSearchBinding(@NonNull TextView rootView, @NonNull TextView clearHistoryrecord) {
    this.rootView = rootView;
    this.clearHistoryrecord = clearHistoryrecord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value the TextView root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.drug_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugSearchBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so a null root is rejected explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView clearHistoryrecord = (TextView) rootView;

    return new DrugSearchBinding((TextView) rootView, clearHistoryrecord);
  }
}
