/*
 * Binds a calendar day cell: a RelativeLayout root holding three ImageViews and a day TextView,
 * exposed as final fields. inflate creates the view from layout_executor_calendar_item and passes
 * it to bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * four exist. A missing child ends in a NullPointerException naming its resource, so a caller
 * never receives a binding with null fields.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LayoutExecutorCalendarItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImproveMeasure;

    @NonNull
    public final ImageView ivImproveMedication;

    @NonNull
    public final ImageView ivImproveSport;

    @NonNull
    public final TextView tvDay;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private LayoutExecutorCalendarItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivImproveMeasure, @NonNull ImageView ivImproveMedication,
            @NonNull ImageView ivImproveSport, @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.ivImproveMeasure = ivImproveMeasure;
        this.ivImproveMedication = ivImproveMedication;
        this.ivImproveSport = ivImproveSport;
        this.tvDay = tvDay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExecutorCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params built by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExecutorCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by addView below, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_executor_calendar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExecutorCalendarItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss. For example, if both
            // iv_improve_sport and tv_day are absent, the message names iv_improve_sport and
            // tv_day is never looked up.
            id = R.id.iv_improve_measure;
            ImageView ivImproveMeasure = ViewBindings.findChildViewById(rootView, id);
            if (ivImproveMeasure == null) {
                break missingId;
            }

            id = R.id.iv_improve_medication;
            ImageView ivImproveMedication = ViewBindings.findChildViewById(rootView, id);
            if (ivImproveMedication == null) {
                break missingId;
            }

            id = R.id.iv_improve_sport;
            ImageView ivImproveSport = ViewBindings.findChildViewById(rootView, id);
            if (ivImproveSport == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            return new LayoutExecutorCalendarItemBinding((RelativeLayout) rootView,
                    ivImproveMeasure, ivImproveMedication, ivImproveSport, tvDay);
        }
        // getResourceName gives a full name such as com.norvidor.xingye:id/tv_day for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
