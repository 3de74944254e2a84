/*
 * Wraps an inflated pressure-result layout whose root is a RelativeLayout and exposes four of its
 * child views as final fields. Both inflate overloads end in bind. bind looks up each required id
 * beneath the root in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. After construction the fields never change, so callers can hold the binding
 * for as long as the view lives.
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

import com.norvidor.doctor.view.AutoZoomTextView;
import com.norvidor.xingye.R;

public final class LayoutMeasureResultPressureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvLastBmp;

    @NonNull
    public final AutoZoomTextView tvLastMeasureDesc;

    @NonNull
    public final TextView tvLastMeasureTime;

    @NonNull
    public final TextView tvLastPressure;

    /**
     * Private, so instances come only from bind, which has already proven every argument non-null.
     */
    private LayoutMeasureResultPressureBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvLastBmp, @NonNull AutoZoomTextView tvLastMeasureDesc,
            @NonNull TextView tvLastMeasureTime, @NonNull TextView tvLastPressure) {
        this.rootView = rootView;
        this.tvLastBmp = tvLastBmp;
        this.tvLastMeasureDesc = tvLastMeasureDesc;
        this.tvLastMeasureTime = tvLastMeasureTime;
        this.tvLastPressure = tvLastPressure;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMeasureResultPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMeasureResultPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root, and
        // attaching is done by hand below. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_measure_result_pressure, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind throws, it stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMeasureResultPressureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before searching, so a break leaves id naming the failed view. For
        // example, if tv_last_bmp is found but tv_last_measure_desc is absent, the block exits at
        // the second check holding R.id.tv_last_measure_desc.
        missingId: {
            id = R.id.tv_last_bmp;
            TextView tvLastBmp = ViewBindings.findChildViewById(rootView, id);
            if (tvLastBmp == null) {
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

            id = R.id.tv_last_pressure;
            TextView tvLastPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvLastPressure == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a RelativeLayout,
            // because none of the lookups check the root's own type.
            return new LayoutMeasureResultPressureBinding((RelativeLayout) rootView, tvLastBmp,
                    tvLastMeasureDesc, tvLastMeasureTime, tvLastPressure);
        }
        // getResourceName turns the int id into a name of the form package:type/entry, so the
        // message names the missing view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
