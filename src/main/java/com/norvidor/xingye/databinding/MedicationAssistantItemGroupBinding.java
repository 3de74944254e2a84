/*
 * Holds typed references to the medication_assistant_item_group layout, whose LinearLayout root
 * holds a checkbox, an image and two text views. Callers go through inflate, which creates the
 * layout and calls bind, or they call bind on an existing root. bind checks the four ids in a
 * fixed order. It either returns a binding with every field set or throws with the resource name
 * of the first missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class MedicationAssistantItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each lookup result is cast to the declared type when assigned, so if the layout gives this id
   * to a view of another class, bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox medicationCheckbox;

  @NonNull
  public final ImageView medicationCuttingline;

  @NonNull
  public final TextView medicationNo;

  @NonNull
  public final TextView medicationType;

  /**
   * Only bind builds instances, and only after all four views were found.
   */
  private MedicationAssistantItemGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox medicationCheckbox, @NonNull ImageView medicationCuttingline,
      @NonNull TextView medicationNo, @NonNull TextView medicationType) {
    this.rootView = rootView;
    this.medicationCheckbox = medicationCheckbox;
    this.medicationCuttingline = medicationCuttingline;
    this.medicationNo = medicationNo;
    this.medicationType = medicationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationAssistantItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationAssistantItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand if asked, so the view passed to bind is
    // always the item root.
    View root = inflater.inflate(R.layout.medication_assistant_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationAssistantItemGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Example: if medication_checkbox and medication_cuttingline are found but medication_no is
      // absent, id holds R.id.medication_no at the break, and the exception message names it.
      id = R.id.medication_checkbox;
      CheckBox medicationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (medicationCheckbox == null) {
        break missingId;
      }

      id = R.id.medication_cuttingline;
      ImageView medicationCuttingline = ViewBindings.findChildViewById(rootView, id);
      if (medicationCuttingline == null) {
        break missingId;
      }

      id = R.id.medication_no;
      TextView medicationNo = ViewBindings.findChildViewById(rootView, id);
      if (medicationNo == null) {
        break missingId;
      }

      id = R.id.medication_type;
      TextView medicationType = ViewBindings.findChildViewById(rootView, id);
      if (medicationType == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root, or this cast throws ClassCastException.
      return new MedicationAssistantItemGroupBinding((LinearLayout) rootView, medicationCheckbox,
          medicationCuttingline, medicationNo, medicationType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
