/*
 * Binds the problem list layout, with a LinearLayout root, to a back ImageView, a RelativeLayout
 * bar and a RecyclerView. inflate builds the tree from xy_activity_problem_original and hands the
 * root to bind. bind resolves the three children by id in order and throws a NullPointerException
 * naming the first absent one, so a returned binding has every field set.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class XyActivityProblemOriginalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBackXy;

    @NonNull
    public final RelativeLayout layoutXyBar;

    @NonNull
    public final RecyclerView rvExist;

    /**
     * Private, so instances are built only by bind once all three children have been found.
     */
    private XyActivityProblemOriginalBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBackXy, @NonNull RelativeLayout layoutXyBar,
            @NonNull RecyclerView rvExist) {
        this.rootView = rootView;
        this.ivBackXy = ivBackXy;
        this.layoutXyBar = layoutXyBar;
        this.rvExist = rvExist;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyActivityProblemOriginalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyActivityProblemOriginalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so that the returned view is the layout's root and not
        // the parent. When attaching, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.xy_activity_problem_original, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyActivityProblemOriginalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before the lookup, so a break leaves it pointing at the view that
            // was not found.
            id = R.id.iv_back_xy;
            ImageView ivBackXy = ViewBindings.findChildViewById(rootView, id);
            if (ivBackXy == null) {
                break missingId;
            }

            id = R.id.layout_xy_bar;
            RelativeLayout layoutXyBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutXyBar == null) {
                break missingId;
            }

            id = R.id.rv_exist;
            RecyclerView rvExist = ViewBindings.findChildViewById(rootView, id);
            if (rvExist == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new XyActivityProblemOriginalBinding((LinearLayout) rootView, ivBackXy,
                    layoutXyBar, rvExist);
        }
        // The first missing id in lookup order is named. For example, if iv_back_xy and
        // layout_xy_bar resolve but rv_exist does not, the message names rv_exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
