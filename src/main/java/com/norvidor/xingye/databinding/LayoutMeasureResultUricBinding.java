/*
 * Wraps an inflated uric-acid result layout under a RelativeLayout root, exposing two LinearLayout
 * containers and four text views as public final fields. Inflation always goes through bind. bind
 * finds the six required ids beneath the root, one after another, and stops at the first absent
 * one. A returned binding therefore holds non-null references for every field. A failed bind
 * throws a NullPointerException whose message carries the resource name of the missing id, not its
 * numeric value.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.AutoZoomTextView;
import com.norvidor.xingye.R;

public final class LayoutMeasureResultUricBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutUnsteadValue;

    @NonNull
    public final LinearLayout layoutWeightLastValue;

    @NonNull
    public final AutoZoomTextView tvLastMeasureDesc;

    @NonNull
    public final TextView tvLastMeasureTime;

    @NonNull
    public final TextView tvLastUricacid;

    @NonNull
    public final TextView tvUnsteadyWeight;

    /**
     * Only bind calls this, passing views it has already checked, so every field is non-null from
     * construction on.
     */
    private LayoutMeasureResultUricBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout layoutUnsteadValue, @NonNull LinearLayout layoutWeightLastValue,
            @NonNull AutoZoomTextView tvLastMeasureDesc, @NonNull TextView tvLastMeasureTime,
            @NonNull TextView tvLastUricacid, @NonNull TextView tvUnsteadyWeight) {
        this.rootView = rootView;
        this.layoutUnsteadValue = layoutUnsteadValue;
        this.layoutWeightLastValue = layoutWeightLastValue;
        this.tvLastMeasureDesc = tvLastMeasureDesc;
        this.tvLastMeasureTime = tvLastMeasureTime;
        this.tvLastUricacid = tvLastUricacid;
        this.tvUnsteadyWeight = tvUnsteadyWeight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMeasureResultUricBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, leaving the caller free to add getRoot to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMeasureResultUricBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params while attachToRoot stays
        // false. The root is then added by hand only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.layout_measure_result_uric, parent, false);
        if (attachToParent) {
            // This happens before bind, so a missing-view exception still leaves the root inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMeasureResultUricBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Six lookups run in a fixed order, starting with layout_unstead_value. With all present
        // except tv_last_uricacid, four checks pass, the fifth breaks, and id holds
        // R.id.tv_last_uricacid when the block ends.
        missingId: {
            id = R.id.layout_unstead_value;
            LinearLayout layoutUnsteadValue = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnsteadValue == null) {
                break missingId;
            }

            id = R.id.layout_weight_last_value;
            // If a view with this id exists but is not a LinearLayout, the inferred generic return
            // throws ClassCastException at this assignment rather than a missing-view error.
            LinearLayout layoutWeightLastValue = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeightLastValue == null) {
                break missingId;
            }

            id = R.id.tv_last_measure_desc;
            AutoZoomTextView tvLastMeasureDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMeasureDesc == null) {
                break missingId;
            }

            id = R.id.tv_last_measure_time;
            TextView tvLastMeasureTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMeasureTime == null) {
                break missingId;
            }

            id = R.id.tv_last_uricacid;
            TextView tvLastUricacid = ViewBindings.findChildViewById(rootView, id);
            if (tvLastUricacid == null) {
                break missingId;
            }

            id = R.id.tv_unsteady_weight;
            TextView tvUnsteadyWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvUnsteadyWeight == null) {
                break missingId;
            }

            // The cast of rootView is not preceded by a type check, so a non-RelativeLayout root
            // fails here only after every child lookup has passed.
            return new LayoutMeasureResultUricBinding((RelativeLayout) rootView, layoutUnsteadValue,
                    layoutWeightLastValue, tvLastMeasureDesc, tvLastMeasureTime, tvLastUricacid,
                    tvUnsteadyWeight);
        }
        // Turns the id into package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
