/*
 * Wraps the bank list row, whose whole layout is a single TextView, so callers get a typed handle
 * instead of an id lookup. Both inflate overloads end in bind, which casts the root once and
 * returns that same object as both getRoot() and tvBankName.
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

public final class LayoutBankListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBankName;

  private LayoutBankListItemBinding(@NonNull TextView rootView, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attaching stays false
    // so the addView below is the only attach; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBankListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvBankName are one view, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView tvBankName = (TextView)rootView;

    return new LayoutBankListItemBinding((TextView) rootView, tvBankName);
  }
}
