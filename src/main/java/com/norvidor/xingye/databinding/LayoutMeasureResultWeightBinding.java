/*
 * Wraps an inflated weight-result layout rooted at a RelativeLayout, binding two LinearLayout
 * containers and five text views to public final fields. Both inflate overloads hand the inflated
 * root to bind. bind searches the root's descendants for seven ids in a fixed order. If all are
 * found, it builds the binding through the private constructor. Otherwise it throws a
 * NullPointerException that names the first id missing in that order. Once built, the binding
 * never changes and has no null fields.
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

public final class LayoutMeasureResultWeightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutUnsteadValue;

    @NonNull
    public final LinearLayout layoutWeightLastValue;

    @NonNull
    public final TextView tvLastBmi;

    @NonNull
    public final AutoZoomTextView tvLastMeasureDesc;

    @NonNull
    public final TextView tvLastMeasureTime;

    @NonNull
    public final TextView tvLastWeight;

    @NonNull
    public final TextView tvUnsteadyWeight;

    /**
     * Private, so the only way to get an instance is through bind, which supplies seven views it
     * has already checked for null.
     */
    private LayoutMeasureResultWeightBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout layoutUnsteadValue, @NonNull LinearLayout layoutWeightLastValue,
            @NonNull TextView tvLastBmi, @NonNull AutoZoomTextView tvLastMeasureDesc,
            @NonNull TextView tvLastMeasureTime, @NonNull TextView tvLastWeight,
            @NonNull TextView tvUnsteadyWeight) {
        this.rootView = rootView;
        this.layoutUnsteadValue = layoutUnsteadValue;
        this.layoutWeightLastValue = layoutWeightLastValue;
        this.tvLastBmi = tvLastBmi;
        this.tvLastMeasureDesc = tvLastMeasureDesc;
        this.tvLastMeasureTime = tvLastMeasureTime;
        this.tvLastWeight = tvLastWeight;
        this.tvUnsteadyWeight = tvUnsteadyWeight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMeasureResultWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMeasureResultWeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when non-null, only informs the root's layout params here, since attachToRoot is
        // false. A null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_measure_result_weight, parent, false);
        if (attachToParent) {
            // Added before binding, so if bind throws, the root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMeasureResultWeightBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks follow field order. If tv_last_bmi and tv_unsteady_weight are both missing,
        // the third check breaks first and only tv_last_bmi is reported.
        missingId: {
            id = R.id.layout_unstead_value;
            LinearLayout layoutUnsteadValue = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnsteadValue == null) {
                break missingId;
            }

            id = R.id.layout_weight_last_value;
            LinearLayout layoutWeightLastValue = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeightLastValue == null) {
                break missingId;
            }

            id = R.id.tv_last_bmi;
            // findChildViewById's return type is inferred from this declaration. A view with this
            // id that is not a TextView causes ClassCastException here, not a missing-view error.
            TextView tvLastBmi = ViewBindings.findChildViewById(rootView, id);
            if (tvLastBmi == null) {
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

            id = R.id.tv_last_weight;
            TextView tvLastWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvLastWeight == null) {
                break missingId;
            }

            id = R.id.tv_unsteady_weight;
            TextView tvUnsteadyWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvUnsteadyWeight == null) {
                break missingId;
            }

            // rootView is cast without a prior type check. This is reached only after all seven
            // lookups succeed, so a wrong root type surfaces as ClassCastException at this point.
            return new LayoutMeasureResultWeightBinding((RelativeLayout) rootView,
                    layoutUnsteadValue, layoutWeightLastValue, tvLastBmi, tvLastMeasureDesc,
                    tvLastMeasureTime, tvLastWeight, tvUnsteadyWeight);
        }
        // id is the value set just before the failed lookup. getResourceName renders it as
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
