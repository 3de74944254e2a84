/*
 * Holds typed references to the views of the measure_weight_item_weight layout, a LinearLayout
 * root with fourteen required child views. Callers get an instance from inflate, which builds the
 * layout and then calls bind, or they call bind directly on a root inflated elsewhere. bind looks
 * up every child id in a fixed order. It either returns an instance with every field set or throws
 * naming the first id it could not find, so no field is ever null after construction. The instance
 * holds no other state, and getRoot returns the same root that bind was given.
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
 * Implements ViewBinding so general code can reach the root through getRoot without knowing this
 * layout's concrete type.
 */
public final class MeasureWeightItemWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four indicator images and the three indicator texts below are each a separate lookup in
   * bind, and each one must exist in the layout or bind fails.
   */
  @NonNull
  public final ImageView imageIndicator1;

  @NonNull
  public final ImageView imageIndicator2;

  @NonNull
  public final ImageView imageIndicator3;

  @NonNull
  public final ImageView imageIndicator4;

  @NonNull
  public final RelativeLayout layoutLevel;

  @NonNull
  public final TextView textIndicator1;

  @NonNull
  public final TextView textIndicator2;

  @NonNull
  public final TextView textIndicator3;

  @NonNull
  public final RelativeLayout weightItemArea;

  @NonNull
  public final ImageView weightItemArrow;

  @NonNull
  public final LinearLayout weightItemExpand;

  @NonNull
  public final ImageView weightItemIcon;

  @NonNull
  public final TextView weightItemState;

  @NonNull
  public final TextView weightItemValue;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already been checked for null.
   */
  private MeasureWeightItemWeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIndicator1, @NonNull ImageView imageIndicator2,
      @NonNull ImageView imageIndicator3, @NonNull ImageView imageIndicator4,
      @NonNull RelativeLayout layoutLevel, @NonNull TextView textIndicator1,
      @NonNull TextView textIndicator2, @NonNull TextView textIndicator3,
      @NonNull RelativeLayout weightItemArea, @NonNull ImageView weightItemArrow,
      @NonNull LinearLayout weightItemExpand, @NonNull ImageView weightItemIcon,
      @NonNull TextView weightItemState, @NonNull TextView weightItemValue) {
    this.rootView = rootView;
    this.imageIndicator1 = imageIndicator1;
    this.imageIndicator2 = imageIndicator2;
    this.imageIndicator3 = imageIndicator3;
    this.imageIndicator4 = imageIndicator4;
    this.layoutLevel = layoutLevel;
    this.textIndicator1 = textIndicator1;
    this.textIndicator2 = textIndicator2;
    this.textIndicator3 = textIndicator3;
    this.weightItemArea = weightItemArea;
    this.weightItemArrow = weightItemArrow;
    this.weightItemExpand = weightItemExpand;
    this.weightItemIcon = weightItemIcon;
    this.weightItemState = weightItemState;
    this.weightItemValue = weightItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureWeightItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container applies the root's layout parameters; use the
    // three-argument form when the view will go inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureWeightItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards, so the view passed
    // to bind is the inflated item itself rather than the parent; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.measure_weight_item_weight, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; any other root type makes the cast on
   * return throw ClassCastException.
   */
  @NonNull
  public static MeasureWeightItemWeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // id is set again before each lookup, so it always names the view currently being sought and
      // is left on the failing id when the block breaks. Example: if all four image indicators are
      // found but layout_level is not, id is R.id.layout_level when the block exits.
      id = R.id.image_indicator_1;
      ImageView imageIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_2;
      ImageView imageIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator2 == null) {
        break missingId;
      }

      id = R.id.image_indicator_3;
      ImageView imageIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator3 == null) {
        break missingId;
      }

      id = R.id.image_indicator_4;
      ImageView imageIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator4 == null) {
        break missingId;
      }

      id = R.id.layout_level;
      RelativeLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.text_indicator_1;
      TextView textIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator1 == null) {
        break missingId;
      }

      id = R.id.text_indicator_2;
      TextView textIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator2 == null) {
        break missingId;
      }

      id = R.id.text_indicator_3;
      TextView textIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator3 == null) {
        break missingId;
      }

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

      id = R.id.weight_item_state;
      TextView weightItemState = ViewBindings.findChildViewById(rootView, id);
      if (weightItemState == null) {
        break missingId;
      }

      id = R.id.weight_item_value;
      TextView weightItemValue = ViewBindings.findChildViewById(rootView, id);
      if (weightItemValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new MeasureWeightItemWeightBinding((LinearLayout) rootView, imageIndicator1,
          imageIndicator2, imageIndicator3, imageIndicator4, layoutLevel, textIndicator1,
          textIndicator2, textIndicator3, weightItemArea, weightItemArrow, weightItemExpand,
          weightItemIcon, weightItemState, weightItemValue);
    }
    // Turns the numeric id into its resource name so the message names the layout id instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
