/*
 * Gives typed access to the equipment_listview_footer layout: a LinearLayout root containing a
 * nested LinearLayout with the ID equipment_add. inflate creates the tree and bind finds the
 * nested layout by ID. If that layout is missing, bind throws a NullPointerException that names
 * the ID.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class EquipmentListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout equipmentAdd;

  private EquipmentListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout equipmentAdd) {
    this.rootView = rootView;
    this.equipmentAdd = equipmentAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equipment_listview_footer, parent, false);
    // With attachToParent true a non-null parent is required, because it is used directly to add
    // the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentListviewFooterBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.equipment_add;
      LinearLayout equipmentAdd = ViewBindings.findChildViewById(rootView, id);
      if (equipmentAdd == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, separate from the nested
      // equipmentAdd layout.
      return new EquipmentListviewFooterBinding((LinearLayout) rootView, equipmentAdd);
    }
    // getResourceName turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
