/*
 * Wraps a layout whose root is itself an InfoItemLayout, so rootView and ilPhotoClaim refer to the
 * same view. The inflate methods inflate the layout and pass the root to bind, which only checks
 * it for null and casts it.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.doctor.mvp.widgets.InfoItemLayout;
import com.norvidor.xingye.R;

public final class ItemPhotoClaimBinding implements ViewBinding {
  @NonNull
  private final InfoItemLayout rootView;

  @NonNull
  public final InfoItemLayout ilPhotoClaim;

  private ItemPhotoClaimBinding(@NonNull InfoItemLayout rootView,
      @NonNull InfoItemLayout ilPhotoClaim) {
    this.rootView = rootView;
    this.ilPhotoClaim = ilPhotoClaim;
  }

  @Override
  @NonNull
  public InfoItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; the view is attached only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoClaimBinding bind(@NonNull View rootView) {
    // A null root is rejected at once with an exception message that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the child field, so no lookup by id takes place; a root of any other
    // type throws ClassCastException.
    InfoItemLayout ilPhotoClaim = (InfoItemLayout) rootView;

    return new ItemPhotoClaimBinding((InfoItemLayout) rootView, ilPhotoClaim);
  }
}
