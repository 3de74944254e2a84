/*
 * Binds the measure_weight_item_fat_free layout, whose LinearLayout root must hold six weight_item
 * views: area, arrow, expand, icon, state and value. inflate builds the tree, and bind looks up
 * each child by id and passes them to the private constructor. The result is an object whose
 * public fields are all non-null. Unlike the fat layout, this one has no indicator images or
 * texts. A missing required id stops binding with an exception that names it.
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

public final class MeasureWeightItemFatFreeBinding implements ViewBinding {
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
    public final TextView weightItemState;

    @NonNull
    public final TextView weightItemValue;

    /**
     * Reached only from bind once all six lookups have succeeded, so no field is ever null.
     */
    private MeasureWeightItemFatFreeBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout weightItemArea, @NonNull ImageView weightItemArrow,
            @NonNull LinearLayout weightItemExpand, @NonNull ImageView weightItemIcon,
            @NonNull TextView weightItemState, @NonNull TextView weightItemValue) {
        this.rootView = rootView;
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
    public static MeasureWeightItemFatFreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which leaves the root without container LayoutParams until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureWeightItemFatFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater parent while passing false builds matching LayoutParams without
        // attaching, and returns the layout root that bind expects.
        View root = inflater.inflate(R.layout.measure_weight_item_fat_free, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws before any binding
        // happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureWeightItemFatFreeBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup jumps past the return. For example, with weight_item_arrow and
        // weight_item_state both absent, id still holds weight_item_arrow when the exception is
        // built.
        missingId: {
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

            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // has another type.
            return new MeasureWeightItemFatFreeBinding((LinearLayout) rootView, weightItemArea,
                    weightItemArrow, weightItemExpand, weightItemIcon, weightItemState,
                    weightItemValue);
        }
        // Turns the id of the first view not found into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
