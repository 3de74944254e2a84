/*
 * Binds the item_sub_selection_family_information layout, whose root is itself the RadioButton, so
 * bind needs no child lookup. Both inflate overloads end in bind.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class ItemSubSelectionFamilyInformationBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbSelection;

  private ItemSubSelectionFamilyInformationBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbSelection) {
    this.rootView = rootView;
    this.rbSelection = rbSelection;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubSelectionFamilyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubSelectionFamilyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The radio button joins the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_selection_family_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubSelectionFamilyInformationBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rbSelection and rootView are the same object. A root that is not a RadioButton fails here
    // with ClassCastException.
    RadioButton rbSelection = (RadioButton) rootView;

    return new ItemSubSelectionFamilyInformationBinding((RadioButton) rootView, rbSelection);
  }
}
