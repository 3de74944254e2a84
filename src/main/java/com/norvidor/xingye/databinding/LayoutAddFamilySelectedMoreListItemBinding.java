/*
 * Binds the layout_add_family_selected_more_list_item layout, whose root is itself a TextView. No
 * child lookup occurs, and rootView and tvFamilyCall hold the same view. Inflating builds the view
 * and hands it to bind.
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

public final class LayoutAddFamilySelectedMoreListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFamilyCall;

  private LayoutAddFamilySelectedMoreListItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvFamilyCall) {
    this.rootView = rootView;
    this.tvFamilyCall = tvFamilyCall;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFamilySelectedMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFamilySelectedMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching happens only through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_family_selected_more_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFamilySelectedMoreListItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds, so without this check the
    // binding would be built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as tv_family_call; a root of any other type throws
    // ClassCastException.
    TextView tvFamilyCall = (TextView) rootView;

    return new LayoutAddFamilySelectedMoreListItemBinding((TextView) rootView, tvFamilyCall);
  }
}
