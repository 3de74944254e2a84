/*
 * Binds the dialog_dept_type_list layout, whose root is itself the department list, so the binding
 * holds one ListView under two names. bind does no child lookup, only a null check and a cast.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class DialogDeptTypeListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listDept;

  private DialogDeptTypeListBinding(@NonNull ListView rootView, @NonNull ListView listDept) {
    this.rootView = rootView;
    this.listDept = listDept;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeptTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeptTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dept_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeptTypeListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView throws ClassCastException here; otherwise listDept and
    // rootView are the same object.
    ListView listDept = (ListView) rootView;

    return new DialogDeptTypeListBinding((ListView) rootView, listDept);
  }
}
