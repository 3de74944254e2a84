/*
 * Binds patient_family_item, a RelativeLayout root with a TextView, familyName, and a CheckBox,
 * itemCheckbox. inflate builds the tree, and bind finds both views by ID in that order. The first
 * missing view raises NullPointerException carrying its resource name, so a returned binding
 * always holds both views.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class PatientFamilyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final CheckBox itemCheckbox;

  private PatientFamilyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView familyName,
      @NonNull CheckBox itemCheckbox) {
    this.rootView = rootView;
    this.familyName = familyName;
    this.itemCheckbox = itemCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientFamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is not attached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientFamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.patient_family_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientFamilyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so a break reports the right ID. If both views are
      // missing, family_name is the one named.
      id = R.id.family_name;
      TextView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      // findChildViewById is generic, so assigning to CheckBox casts the result. A view with this
      // ID of another type throws ClassCastException here rather than giving null.
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PatientFamilyItemBinding((RelativeLayout) rootView, familyName, itemCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
