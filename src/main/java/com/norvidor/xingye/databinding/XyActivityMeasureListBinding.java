/*
 * Binds the measure list layout, with a ConstraintLayout root, to a back ImageView, a
 * RelativeLayout bar and a RecyclerView. inflate builds the tree from xy_activity_measure_list and
 * passes the root to bind. bind finds the three children by id in order and either returns the
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class XyActivityMeasureListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutXyBar;

    @NonNull
    public final RecyclerView rvMeasureList;

    /**
     * Private, so it is reached only from bind after all three views are known to be non-null.
     */
    private XyActivityMeasureListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull RelativeLayout layoutXyBar,
            @NonNull RecyclerView rvMeasureList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutXyBar = layoutXyBar;
        this.rvMeasureList = rvMeasureList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyActivityMeasureListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored until the view is placed in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyActivityMeasureListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the new root for bind. When
        // attachToParent is true, a null parent would fail at addView.
        View root = inflater.inflate(R.layout.xy_activity_measure_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyActivityMeasureListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so a failed lookup leaves it naming the missing
            // view for the message below.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_xy_bar;
            RelativeLayout layoutXyBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutXyBar == null) {
                break missingId;
            }

            id = R.id.rv_measure_list;
            RecyclerView rvMeasureList = ViewBindings.findChildViewById(rootView, id);
            if (rvMeasureList == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null. The cast throws if the layout
            // root is not a ConstraintLayout.
            return new XyActivityMeasureListBinding((ConstraintLayout) rootView, ivBack,
                    layoutXyBar, rvMeasureList);
        }
        // Only the first absent id is reported. If iv_back resolves but layout_xy_bar does not,
        // the message names layout_xy_bar, whatever rv_measure_list's state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
