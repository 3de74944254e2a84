/*
 * Binds the measure_weight_item_bodyage layout to five child views under a LinearLayout root: an
 * area, an arrow, an expand panel, an icon and a value label, with no state label or indicator
 * views. inflate builds the row and calls bind. bind finds each child by id in a fixed order and
 * builds the holder only when all five exist; otherwise it throws, naming the first absent id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Uses the same weight_item_ ids as the BMI and bone row bindings in this package, so code filling
 * a row can use the same field names across them, though this class carries only five fields.
 */
public final class MeasureWeightItemBodyageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout weightItemArea;

  @NonNull
  public final ImageView weightItemArrow;

  @NonNull
  public final LinearLayout weightItemExpand;

  @NonNull
  public final ImageView weightItemIcon;

  @NonNull
  public final TextView weightItemValue;

  private MeasureWeightItemBodyageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout weightItemArea, @NonNull ImageView weightItemArrow,
      @NonNull LinearLayout weightItemExpand, @NonNull ImageView weightItemIcon,
      @NonNull TextView weightItemValue) {
    this.rootView = rootView;
    this.weightItemArea = weightItemArea;
    this.weightItemArrow = weightItemArrow;
    this.weightItemExpand = weightItemExpand;
    this.weightItemIcon = weightItemIcon;
    this.weightItemValue = weightItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureWeightItemBodyageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout_ attributes; the three-argument
    // form keeps them when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureWeightItemBodyageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.measure_weight_item_bodyage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureWeightItemBodyageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The area is checked first, so a layout missing every child reports weight_item_area.
      id = R.id.weight_item_area;
      RelativeLayout weightItemArea = ViewBindings.findChildViewById(rootView, id);
      if (weightItemArea == null) {
        break missingId;
      }

      id = R.id.weight_item_arrow;
      ImageView weightItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (weightItemArrow == null) {
        break missingId;
      }

      id = R.id.weight_item_expand;
      LinearLayout weightItemExpand = ViewBindings.findChildViewById(rootView, id);
      if (weightItemExpand == null) {
        break missingId;
      }

      id = R.id.weight_item_icon;
      ImageView weightItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (weightItemIcon == null) {
        break missingId;
      }

      id = R.id.weight_item_value;
      TextView weightItemValue = ViewBindings.findChildViewById(rootView, id);
      if (weightItemValue == null) {
        break missingId;
      }

      // All five locals are non-null here, because each failed lookup left the block early.
      return new MeasureWeightItemBodyageBinding((LinearLayout) rootView, weightItemArea,
          weightItemArrow, weightItemExpand, weightItemIcon, weightItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
