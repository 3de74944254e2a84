/*
 * Wraps the dialog_unit_choose_item layout in a typed holder. inflate builds the view tree and
 * hands its root to bind. bind looks up the one required TextView by id and either returns a
 * binding that holds both views or throws if that view is absent. Callers use getRoot to place the
 * tree and unitChooseItemText to reach the text view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogUnitChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unitChooseItemText;

  private DialogUnitChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unitChooseItemText) {
    this.rootView = rootView;
    this.unitChooseItemText = unitChooseItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout params that fit that parent, but attaching
    // is left false and done by hand below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_unit_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitChooseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView unitChooseItemText = ViewBindings.findChildViewById(rootView, R.id.unit_choose_item_text);
      if (unitChooseItemText == null) {
        id = R.id.unit_choose_item_text;
        break missingId;
      }

      return new DialogUnitChooseItemBinding((LinearLayout) rootView, unitChooseItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
