/*
 * Binds the dialog_cycle_choose_item layout, a LinearLayout root holding one text view, and
 * exposes that text view as a field. inflate builds the view tree and hands it to bind, which must
 * find the child or throw.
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

public final class DialogCycleChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cycleChooseItemText;

  private DialogCycleChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cycleChooseItemText) {
    this.rootView = rootView;
    this.cycleChooseItemText = cycleChooseItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCycleChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's own
    // layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCycleChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cycle_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCycleChooseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cycle_choose_item_text;
      // findChildViewById searches the views beneath rootView, not rootView itself, so this ID
      // must sit on a descendant.
      TextView cycleChooseItemText = ViewBindings.findChildViewById(rootView, id);
      if (cycleChooseItemText == null) {
        break missingId;
      }

      return new DialogCycleChooseItemBinding((LinearLayout) rootView, cycleChooseItemText);
    }
    // getResourceName turns the integer ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
