/*
 * Binds the views of the activity_hospitalize layout to typed final fields so callers can reach
 * them without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up the nine required children in a fixed order, casts the root to
 * RelativeLayout and passes everything to the private constructor. A missing child stops binding
 * with a NullPointerException that names its resource, so any instance that is returned has every
 * field set.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.EmptyView;
import com.norvidor.doctor.view.swipemenu.SwipeMenuListView;
import com.norvidor.xingye.R;

public final class ActivityHospitalizeBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, exposed only through getRoot(). bind casts whatever view it
     * is given to RelativeLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAuthorizeTpaTips;

    @NonNull
    public final ImageView ivHasTpaTips;

    @NonNull
    public final RelativeLayout layoutAdd;

    @NonNull
    public final RelativeLayout layoutAuthorizeTpaTips;

    @NonNull
    public final RelativeLayout layoutHasTpaTips;

    @NonNull
    public final LinearLayout layoutTpaTip;

    @NonNull
    public final EmptyView nodataImageLayout;

    @NonNull
    public final SwipeMenuListView recordsListview;

    @NonNull
    public final TextView tvAdd;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so the constructor
     * checks nothing and just stores its arguments.
     */
    private ActivityHospitalizeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivAuthorizeTpaTips, @NonNull ImageView ivHasTpaTips,
            @NonNull RelativeLayout layoutAdd, @NonNull RelativeLayout layoutAuthorizeTpaTips,
            @NonNull RelativeLayout layoutHasTpaTips, @NonNull LinearLayout layoutTpaTip,
            @NonNull EmptyView nodataImageLayout, @NonNull SwipeMenuListView recordsListview,
            @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.ivAuthorizeTpaTips = ivAuthorizeTpaTips;
        this.ivHasTpaTips = ivHasTpaTips;
        this.layoutAdd = layoutAdd;
        this.layoutAuthorizeTpaTips = layoutAuthorizeTpaTips;
        this.layoutHasTpaTips = layoutHasTpaTips;
        this.layoutTpaTip = layoutTpaTip;
        this.nodataImageLayout = nodataImageLayout;
        this.recordsListview = recordsListview;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from one and is attached nowhere; the
     * caller places it.
     */
    @NonNull
    public static ActivityHospitalizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHospitalizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from it, while attaching stays the explicit step below. attachToParent true with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.activity_hospitalize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHospitalizeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed and the message below can name it.
        int id;
        missingId: {
            // Lookups run in constructor-parameter order, and the first missing view leaves the
            // block. If several views are absent, only the earliest one is reported.
            id = R.id.iv_authorize_tpa_tips;
            ImageView ivAuthorizeTpaTips = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthorizeTpaTips == null) {
                break missingId;
            }

            id = R.id.iv_has_tpa_tips;
            ImageView ivHasTpaTips = ViewBindings.findChildViewById(rootView, id);
            if (ivHasTpaTips == null) {
                break missingId;
            }

            id = R.id.layout_add;
            RelativeLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdd == null) {
                break missingId;
            }

            id = R.id.layout_authorize_tpa_tips;
            RelativeLayout layoutAuthorizeTpaTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutAuthorizeTpaTips == null) {
                break missingId;
            }

            id = R.id.layout_has_tpa_tips;
            RelativeLayout layoutHasTpaTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutHasTpaTips == null) {
                break missingId;
            }

            id = R.id.layout_tpa_tip;
            LinearLayout layoutTpaTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutTpaTip == null) {
                break missingId;
            }

            id = R.id.nodata_image_layout;
            EmptyView nodataImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (nodataImageLayout == null) {
                break missingId;
            }

            id = R.id.records_listview;
            SwipeMenuListView recordsListview = ViewBindings.findChildViewById(rootView, id);
            if (recordsListview == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null.
            return new ActivityHospitalizeBinding((RelativeLayout) rootView, ivAuthorizeTpaTips,
                    ivHasTpaTips, layoutAdd, layoutAuthorizeTpaTips, layoutHasTpaTips, layoutTpaTip,
                    nodataImageLayout, recordsListview, tvAdd);
        }
        // getResourceName turns the numeric id into its resource name. For example, a layout
        // without tv_add yields a message whose name ends in id/tv_add.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
