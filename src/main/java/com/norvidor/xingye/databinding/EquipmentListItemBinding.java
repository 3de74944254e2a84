/*
 * Gives typed access to the equipment_list_item layout, whose RelativeLayout root holds one
 * required TextView, equipmentState. The inflate overloads build the tree from the layout and pass
 * its root to bind. bind looks up the TextView by ID and throws if it is absent, so a returned
 * binding always holds a non-null view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class EquipmentListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView equipmentState;

  private EquipmentListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView equipmentState) {
    this.rootView = rootView;
    this.equipmentState = equipmentState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a null parent with attachToParent false
    // simply yields an unattached root.
    View root = inflater.inflate(R.layout.equipment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentListItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.equipment_state;
      TextView equipmentState = ViewBindings.findChildViewById(rootView, id);
      if (equipmentState == null) {
        break missingId;
      }

      // Binding a root that is not a RelativeLayout fails on this cast.
      return new EquipmentListItemBinding((RelativeLayout) rootView, equipmentState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
