/*
 * Binds the measure_weight_item_fat layout to typed view references. Either inflate method builds
 * the view tree and passes its root to bind, which finds each required child by id and hands them
 * all to the private constructor, so every instance holds a complete set of non-null views. The
 * root must be a LinearLayout with thirteen children: four indicator images, three indicator texts
 * and six weight_item views. If any is absent, binding stops with an exception naming the first
 * absent id in lookup order. No field changes after construction, so one instance describes
 * exactly one inflated tree.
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
 * Holds one reference per required child plus the root; callers reach single views through the
 * public final fields and the whole tree through getRoot.
 */
public final class MeasureWeightItemFatBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it as a LinearLayout instead of
     * a plain View.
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
    public final ImageView imageIndicator4;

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

    private MeasureWeightItemFatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIndicator1,
            @NonNull ImageView imageIndicator2, @NonNull ImageView imageIndicator3,
            @NonNull ImageView imageIndicator4, @NonNull TextView textIndicator1,
            @NonNull TextView textIndicator2, @NonNull TextView textIndicator3,
            @NonNull RelativeLayout weightItemArea, @NonNull ImageView weightItemArrow,
            @NonNull LinearLayout weightItemExpand, @NonNull ImageView weightItemIcon,
            @NonNull TextView weightItemState, @NonNull TextView weightItemValue) {
        this.rootView = rootView;
        this.imageIndicator1 = imageIndicator1;
        this.imageIndicator2 = imageIndicator2;
        this.imageIndicator3 = imageIndicator3;
        this.imageIndicator4 = imageIndicator4;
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
    public static MeasureWeightItemFatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureWeightItemFatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit
        // parent without attaching the view. The call then returns the layout root itself rather
        // than parent, and bind needs that root.
        View root = inflater.inflate(R.layout.measure_weight_item_fat, parent, false);
        // A true attachToParent requires a non-null parent; with null, addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureWeightItemFatBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Every failed lookup breaks out of this block and skips the constructor, so the return
        // can only be reached once all thirteen views are found.
        missingId: {
            id = R.id.image_indicator_1;
            // findChildViewById searches the children of rootView. Lookups run in field order, so
            // if both image_indicator_2 and weight_item_value are absent, the message names
            // image_indicator_2.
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

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here even though every child was found.
            return new MeasureWeightItemFatBinding((LinearLayout) rootView, imageIndicator1,
                    imageIndicator2, imageIndicator3, imageIndicator4, textIndicator1,
                    textIndicator2, textIndicator3, weightItemArea, weightItemArrow,
                    weightItemExpand, weightItemIcon, weightItemState, weightItemValue);
        }
        // Reached only through a break, and turns the recorded id back into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name in package:type/entry form, such as
        // com.norvidor.xingye:id/weight_item_value, rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
