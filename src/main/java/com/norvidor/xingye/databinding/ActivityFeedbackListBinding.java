/*
 * Binds the activity_feedback_list layout to its FrameLayout root and four children, which are
 * EmptyView, PullDownView, RelativeLayout and LinearLayout instances. inflate builds the tree from
 * the layout resource and hands its root to bind, which looks up the four ids in a fixed order.
 * The binding is built only when all four are found; otherwise the first absent id is turned into
 * its resource name and thrown inside a NullPointerException.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.EmptyView;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityFeedbackListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final PullDownView listview;

    @NonNull
    public final RelativeLayout showNoData;

    @NonNull
    public final LinearLayout submit;

    private ActivityFeedbackListBinding(@NonNull FrameLayout rootView,
            @NonNull EmptyView emptyView, @NonNull PullDownView listview,
            @NonNull RelativeLayout showNoData, @NonNull LinearLayout submit) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.listview = listview;
        this.showNoData = showNoData;
        this.submit = submit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.listview;
            PullDownView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.show_no_data;
            RelativeLayout showNoData = ViewBindings.findChildViewById(rootView, id);
            if (showNoData == null) {
                break missingId;
            }

            // The lookup searches only under this root, so the submit id here yields a
            // LinearLayout even though the feedback layout binds the same id name to a TextView;
            // the declared type must match what this layout holds.
            id = R.id.submit;
            LinearLayout submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Unlike the LinearLayout-rooted bindings, this cast needs a FrameLayout root.
            return new ActivityFeedbackListBinding((FrameLayout) rootView, emptyView, listview,
                    showNoData, submit);
        }
        // getResourceName turns the numeric id into its full resource name so the message shows
        // the id as named in resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
