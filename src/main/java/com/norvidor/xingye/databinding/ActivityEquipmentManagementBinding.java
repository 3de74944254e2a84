/*
 * Binds the equipment-management layout, a LinearLayout root with a single ListView. Both inflate
 * overloads end in bind. bind resolves equipment_listview and either wraps it together with the
 * root or throws a NullPointerException carrying the resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityEquipmentManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id equipment_listview.
   */
  @NonNull
  public final ListView equipmentListview;

  private ActivityEquipmentManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ListView equipmentListview) {
    this.rootView = rootView;
    this.equipmentListview = equipmentListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the overload below never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params at this point; it is attached only by the
    // addView below, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_equipment_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.equipment_listview;
      ListView equipmentListview = ViewBindings.findChildViewById(rootView, id);
      if (equipmentListview == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEquipmentManagementBinding((LinearLayout) rootView, equipmentListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
