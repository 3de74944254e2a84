/*
 * Binds the activity_image_grid layout to typed fields: a RelativeLayout root with five required
 * children, namely two Buttons, a GridView, a TextView and a RelativeLayout. inflate creates the
 * layout, attaches it only on request and delegates to bind. bind checks each child in turn and
 * ends with a NullPointerException naming the first one that is missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityImageGridBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomView;

    @NonNull
    public final Button commplete;

    @NonNull
    public final GridView gridview;

    @NonNull
    public final TextView imageAccount;

    @NonNull
    public final Button preview;

    /**
     * Only bind calls this, after all five lookups have returned non-null.
     */
    private ActivityImageGridBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomView, @NonNull Button commplete, @NonNull GridView gridview,
            @NonNull TextView imageAccount, @NonNull Button preview) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.commplete = commplete;
        this.gridview = gridview;
        this.imageAccount = imageAccount;
        this.preview = preview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater can derive layout params from it even though
        // attachToRoot is false; attaching is left to the addView call.
        View root = inflater.inflate(R.layout.activity_image_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageGridBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so its last value, the id that failed, is still readable
        // after the break.
        int id;
        missingId: {
            id = R.id.bottom_view;
            RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.commplete;
            Button commplete = ViewBindings.findChildViewById(rootView, id);
            if (commplete == null) {
                break missingId;
            }

            // R.id.gridview is the same id constant the image bucket binding uses. Each lookup is
            // scoped to the given root, so the two layouts do not interfere.
            id = R.id.gridview;
            GridView gridview = ViewBindings.findChildViewById(rootView, id);
            if (gridview == null) {
                break missingId;
            }

            id = R.id.image_account;
            TextView imageAccount = ViewBindings.findChildViewById(rootView, id);
            if (imageAccount == null) {
                break missingId;
            }

            id = R.id.preview;
            Button preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the root to be a
            // RelativeLayout.
            return new ActivityImageGridBinding((RelativeLayout) rootView, bottomView, commplete,
                    gridview, imageAccount, preview);
        }
        // For example, a layout lacking image_account passes the first three lookups and reports
        // the resource name of image_account.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
