/*
 * Binds the measure_weight_item_metabolic layout to typed references. It needs the same six
 * weight_item views as the fat-free binding, under a LinearLayout root. inflate creates the view
 * tree, and bind resolves the children by id in a fixed order before constructing the object. The
 * constructor is private and only bind calls it, so an instance exists only when every view was
 * found. Otherwise bind throws an exception naming the missing id.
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

public final class MeasureWeightItemMetabolicBinding implements ViewBinding {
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
     * Stores the checked references unchanged; bind has already ruled out null for each one.
     */
    private MeasureWeightItemMetabolicBinding(@NonNull LinearLayout rootView,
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
    public static MeasureWeightItemMetabolicBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment, so the root carries no
        // LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureWeightItemMetabolicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build LayoutParams from the layout's layout_
        // attributes. attachToRoot stays false so the call returns this layout's root rather than
        // parent.
        View root = inflater.inflate(R.layout.measure_weight_item_metabolic, parent, false);
        // Attaching afterwards needs a non-null parent; passing true with null throws from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureWeightItemMetabolicBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view. If only weight_item_value is absent, the five
        // earlier lookups succeed and the break comes at the last check, with id naming
        // weight_item_value.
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

            // The root passed in must be a LinearLayout; another type makes this cast throw
            // ClassCastException.
            return new MeasureWeightItemMetabolicBinding((LinearLayout) rootView, weightItemArea,
                    weightItemArrow, weightItemExpand, weightItemIcon, weightItemState,
                    weightItemValue);
        }
        // Runs only after a break, and uses the id left from the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
