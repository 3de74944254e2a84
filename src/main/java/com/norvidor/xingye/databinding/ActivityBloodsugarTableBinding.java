/*
 * Binds the views of the activity_bloodsugar_table layout: a title area, a ListView, a date
 * TextView and two LinearLayout areas inside a LinearLayout root. inflate creates the layout and
 * delegates to bind, which finds each child by ID in turn and builds the holder object only if all
 * five exist. Otherwise it throws, naming the first ID it could not find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityBloodsugarTableBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final ListView tableListview;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final LinearLayout viewBackArea;

    @NonNull
    public final LinearLayout viewDateArea;

    /**
     * Private; bind is the only caller, and it passes only views that were found.
     */
    private ActivityBloodsugarTableBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutTitle, @NonNull ListView tableListview,
            @NonNull TextView textDate, @NonNull LinearLayout viewBackArea,
            @NonNull LinearLayout viewDateArea) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.tableListview = tableListview;
        this.textDate = textDate;
        this.viewBackArea = viewBackArea;
        this.viewDateArea = viewDateArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the view is created but not placed
     * in any container.
     */
    @NonNull
    public static ActivityBloodsugarTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodsugarTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root's layout params suit it. Attaching is
        // done separately below, and only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_bloodsugar_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodsugarTableBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the error.
        int id;
        // A break anywhere in this block ends binding and moves to the exception after it, with id
        // set to the view that was not found.
        missingId: {
            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.table_listview;
            ListView tableListview = ViewBindings.findChildViewById(rootView, id);
            if (tableListview == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.view_back_area;
            LinearLayout viewBackArea = ViewBindings.findChildViewById(rootView, id);
            if (viewBackArea == null) {
                break missingId;
            }

            id = R.id.view_date_area;
            LinearLayout viewDateArea = ViewBindings.findChildViewById(rootView, id);
            if (viewDateArea == null) {
                break missingId;
            }

            // Runs only after the fifth lookup succeeds; the cast needs the root of
            // activity_bloodsugar_table to be a LinearLayout.
            return new ActivityBloodsugarTableBinding((LinearLayout) rootView, layoutTitle,
                    tableListview, textDate, viewBackArea, viewDateArea);
        }
        // For example, if layout_title and table_listview exist but text_date does not, the loop
        // of checks stops at the third step and this names text_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
