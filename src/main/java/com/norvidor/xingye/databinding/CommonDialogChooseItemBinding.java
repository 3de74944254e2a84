/*
 * Wraps the common_dialog_choose_item layout, whose root is itself a single TextView, so getRoot
 * and textItemName return the same view object. The inflate overloads build the view and pass it
 * to bind, which needs no id lookup and only checks for null before casting.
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

public final class CommonDialogChooseItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textItemName;

  private CommonDialogChooseItemBinding(@NonNull TextView rootView,
      @NonNull TextView textItemName) {
    this.rootView = rootView;
    this.textItemName = textItemName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogChooseItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens here: the root is cast to TextView, which throws ClassCastException
    // for any other view type, and is then reused as the item name view.
    TextView textItemName = (TextView) rootView;

    return new CommonDialogChooseItemBinding((TextView) rootView, textItemName);
  }
}
