/*
 * Binds a layout whose root element is itself the only view, a TextView, so no lookup by id is
 * needed.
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

public final class ItemBankTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBankTypeName;

  /**
   * Both arguments are the same TextView object, kept once as the root and once under the field
   * name callers use.
   */
  private ItemBankTypeBinding(@NonNull TextView rootView, @NonNull TextView tvBankTypeName) {
    this.rootView = rootView;
    this.tvBankTypeName = tvBankTypeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankTypeBinding bind(@NonNull View rootView) {
    // With no children to search, this null check is the only guard before the casts; a root that
    // is not a TextView fails them with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvBankTypeName = (TextView) rootView;

    return new ItemBankTypeBinding((TextView) rootView, tvBankTypeName);
  }
}
