/*
 * Binds the measure_weight_item_moisture layout, whose LinearLayout root must hold eleven
 * children: three indicator images, two indicator texts and the six weight_item views. It follows
 * the same path as the fat binding, but with one image and one text indicator fewer. inflate
 * builds the tree and passes the root to bind, which checks each id in turn. The private
 * constructor then receives only confirmed, non-null views. If any id is missing, binding ends
 * with an exception naming the first one that was not found.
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
 * One instance per inflated tree; every public field is final and refers to a view inside
 * getRoot().
 */
public final class MeasureWeightItemMoistureBinding implements ViewBinding {
    /**
     * The root that bind received, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageIndicator1;

    @NonNull
    public final ImageView imageIndicator2;

    @NonNull
    public final ImageView imageIndicator3;

    @NonNull
    public final TextView textIndicator1;

    @NonNull
    public final TextView textIndicator2;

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

    private MeasureWeightItemMoistureBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageIndicator1, @NonNull ImageView imageIndicator2,
            @NonNull ImageView imageIndicator3, @NonNull TextView textIndicator1,
            @NonNull TextView textIndicator2, @NonNull RelativeLayout weightItemArea,
            @NonNull ImageView weightItemArrow, @NonNull LinearLayout weightItemExpand,
            @NonNull ImageView weightItemIcon, @NonNull TextView weightItemState,
            @NonNull TextView weightItemValue) {
        this.rootView = rootView;
        this.imageIndicator1 = imageIndicator1;
        this.imageIndicator2 = imageIndicator2;
        this.imageIndicator3 = imageIndicator3;
        this.textIndicator1 = textIndicator1;
        this.textIndicator2 = textIndicator2;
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
    public static MeasureWeightItemMoistureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes produce no LayoutParams until the
        // caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureWeightItemMoistureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create fitting LayoutParams. False for attachToRoot
        // makes it return the layout's own root, which bind must receive instead of parent.
        View root = inflater.inflate(R.layout.measure_weight_item_moisture, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureWeightItemMoistureBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it identifies the missing view.
        int id;
        // Any null lookup breaks out and skips the return, so the constructor runs only when every
        // required view exists.
        missingId: {
            id = R.id.image_indicator_1;
            // Lookups follow field order from image_indicator_1 to weight_item_value. For example,
            // if text_indicator_2 and weight_item_icon are both absent, the message names
            // text_indicator_2.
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

            // Casts the root to LinearLayout; a layout whose top view has another type throws
            // ClassCastException here.
            return new MeasureWeightItemMoistureBinding((LinearLayout) rootView, imageIndicator1,
                    imageIndicator2, imageIndicator3, textIndicator1, textIndicator2,
                    weightItemArea, weightItemArrow, weightItemExpand, weightItemIcon,
                    weightItemState, weightItemValue);
        }
        // Reached only after a break, and converts the remaining id into its resource name for the
        // error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
