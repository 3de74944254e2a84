/*
 * Wraps R.layout.drug_search_text, whose root is a lone TextView with no children to look up. bind
 * checks the root for null, casts it, and stores it as the only field.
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

public final class DrugSearchTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DrugSearchTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; placement is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the TextView root itself is returned; attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.drug_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugSearchTextBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the cast alone would let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-TextView root throws ClassCastException.
    return new DrugSearchTextBinding((TextView) rootView);
  }
}
