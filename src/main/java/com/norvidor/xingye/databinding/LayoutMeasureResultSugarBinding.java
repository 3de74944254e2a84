/*
 * Wraps an inflated sugar-result layout with a RelativeLayout root, binding one LinearLayout
 * container and four text views to public final fields. The two inflate overloads both end in
 * bind, which searches the root's descendants for five ids in a fixed order. bind returns a fully
 * populated binding, or throws a NullPointerException that names the first id it could not find.
 * No field can be null in a returned instance, so callers never need null checks on them.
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

public final class LayoutMeasureResultSugarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutMeasureSugarDate;

    @NonNull
    public final AutoZoomTextView tvLastMeasureDesc;

    @NonNull
    public final TextView tvLastMeasureTime;

    @NonNull
    public final TextView tvLastSugar;

    @NonNull
    public final TextView tvMeasureSugarDate;

    /**
     * Reached only from bind, after all five lookups have succeeded.
     */
    private LayoutMeasureResultSugarBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout layoutMeasureSugarDate, @NonNull AutoZoomTextView tvLastMeasureDesc,
            @NonNull TextView tvLastMeasureTime, @NonNull TextView tvLastSugar,
            @NonNull TextView tvMeasureSugarDate) {
        this.rootView = rootView;
        this.layoutMeasureSugarDate = layoutMeasureSugarDate;
        this.tvLastMeasureDesc = tvLastMeasureDesc;
        this.tvLastMeasureTime = tvLastMeasureTime;
        this.tvLastSugar = tvLastSugar;
        this.tvMeasureSugarDate = tvMeasureSugarDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMeasureResultSugarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until one
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMeasureResultSugarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false at this step, and any attaching happens through the explicit
        // addView below. If attachToParent is true with a null parent, the addView call fails.
        View root = inflater.inflate(R.layout.layout_measure_result_sugar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMeasureResultSugarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks run in the order the fields are declared. If both layout_measure_sugar_date
        // and tv_last_sugar are missing, only layout_measure_sugar_date is reported, because the
        // block exits at the first failure.
        missingId: {
            id = R.id.layout_measure_sugar_date;
            // findChildViewById returns a generic type inferred from this variable. If the view
            // with this id is not a LinearLayout, the assignment throws ClassCastException instead
            // of reaching the null check.
            LinearLayout layoutMeasureSugarDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutMeasureSugarDate == null) {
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

            id = R.id.tv_last_sugar;
            TextView tvLastSugar = ViewBindings.findChildViewById(rootView, id);
            if (tvLastSugar == null) {
                break missingId;
            }

            id = R.id.tv_measure_sugar_date;
            TextView tvMeasureSugarDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureSugarDate == null) {
                break missingId;
            }

            // rootView is cast rather than looked up. A root of any other type fails here with
            // ClassCastException after all five lookups have passed.
            return new LayoutMeasureResultSugarBinding((RelativeLayout) rootView,
                    layoutMeasureSugarDate, tvLastMeasureDesc, tvLastMeasureTime, tvLastSugar,
                    tvMeasureSugarDate);
        }
        // Runs only after a break, so id always holds a resource id that was searched for and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
