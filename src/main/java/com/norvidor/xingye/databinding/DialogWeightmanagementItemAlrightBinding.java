/*
 * Binds R.layout.dialog_weightmanagement_item_alright, whose LinearLayout root holds one required
 * TextView exposed as weightChooseItemText. Both inflate overloads feed the inflated root into
 * bind, which can also be called on an existing root.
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

public final class DialogWeightmanagementItemAlrightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weightChooseItemText;

  private DialogWeightmanagementItemAlrightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView weightChooseItemText) {
    this.rootView = rootView;
    this.weightChooseItemText = weightChooseItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightmanagementItemAlrightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching; the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightmanagementItemAlrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflated root, not parent, is returned and handed to
    // bind; attaching is done by hand next.
    View root = inflater.inflate(R.layout.dialog_weightmanagement_item_alright, parent, false);
    // Only safe with a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightmanagementItemAlrightBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.weight_choose_item_text;
      // If the TextView is absent, id still holds R.id.weight_choose_item_text, and the name of
      // that entry goes into the exception.
      TextView weightChooseItemText = ViewBindings.findChildViewById(rootView, id);
      if (weightChooseItemText == null) {
        break missingId;
      }

      // Reached only when the child exists; a root of another type throws ClassCastException at
      // this cast.
      return new DialogWeightmanagementItemAlrightBinding((LinearLayout) rootView,
          weightChooseItemText);
    }
    // The message carries the entry name resolved from id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
