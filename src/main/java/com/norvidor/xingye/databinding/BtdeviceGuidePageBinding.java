/*
 * Wraps the btdevice_guide_page layout, whose root is a RelativeLayout with no child looked up by
 * id. Both inflate overloads end in bind, which casts the root and stores it twice: once as the
 * ViewBinding root and once as the public pageRoot field.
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

public final class BtdeviceGuidePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pageRoot;

  private BtdeviceGuidePageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pageRoot) {
    this.rootView = rootView;
    this.pageRoot = pageRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtdeviceGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtdeviceGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams but is not attached here; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.btdevice_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtdeviceGuidePageBinding bind(@NonNull View rootView) {
    // bind does no child lookup that would touch rootView first, so this explicit check names the
    // parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's own root carries the pageRoot id, so no search is needed and the field is the
    // same object that getRoot returns.
    RelativeLayout pageRoot = (RelativeLayout) rootView;

    return new BtdeviceGuidePageBinding((RelativeLayout) rootView, pageRoot);
  }
}
