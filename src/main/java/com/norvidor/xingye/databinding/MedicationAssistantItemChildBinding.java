/*
 * Holds the typed reference for medication_assistant_item_child, a LinearLayout root with one
 * required text view, medication_child_type. Both inflate overloads create the layout and pass it
 * to bind. bind returns a binding, or throws NullPointerException naming the id when that view is
 * missing.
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

public final class MedicationAssistantItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medicationChildType;

  /**
   * Private because bind is the only caller and has already made sure medicationChildType is
   * non-null.
   */
  private MedicationAssistantItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView medicationChildType) {
    this.rootView = rootView;
    this.medicationChildType = medicationChildType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationAssistantItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container applies the root's own layout parameters from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationAssistantItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for addView, so bind receives the item root and not the parent.
    View root = inflater.inflate(R.layout.medication_assistant_item_child, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationAssistantItemChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.medication_child_type;
      TextView medicationChildType = ViewBindings.findChildViewById(rootView, id);
      if (medicationChildType == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MedicationAssistantItemChildBinding((LinearLayout) rootView, medicationChildType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
