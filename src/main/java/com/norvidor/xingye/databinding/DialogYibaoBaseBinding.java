/*
 * Wraps a layout whose root is itself a RelativeLayout and exposes that one view twice, as
 * getRoot() and as dialogRoot. No child lookups happen, so binding fails only on a null root or a
 * root of another type.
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

public final class DialogYibaoBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  private DialogYibaoBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYibaoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYibaoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout root for bind; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_yibao_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYibaoBaseBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null never fails, and
    // would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout dialogRoot = (RelativeLayout) rootView;

    return new DialogYibaoBaseBinding((RelativeLayout) rootView, dialogRoot);
  }
}
