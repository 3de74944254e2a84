/*
 * Binds a timeline row under a RelativeLayout root: date, description, month and year TextViews
 * plus two plain views at the top. inflate builds the row from
 * layout_family_detail_dynamic_list_item and always goes through bind. bind resolves the six
 * children in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first absent id.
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

import com.norvidor.xingye.R;

public final class LayoutFamilyDetailDynamicListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvYear;

    /**
     * Plain View fields, so the layout may place any view class under view_top_gray and
     * view_top_white without a cast failure.
     */
    @NonNull
    public final View viewTopGray;

    @NonNull
    public final View viewTopWhite;

    /**
     * Private; bind is the only caller and passes arguments already checked for null.
     */
    private LayoutFamilyDetailDynamicListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvMonth,
            @NonNull TextView tvYear, @NonNull View viewTopGray, @NonNull View viewTopWhite) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
        this.viewTopGray = viewTopGray;
        this.viewTopWhite = viewTopWhite;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFamilyDetailDynamicListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent and no attach gives a detached root whose layout params are not
        // built from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFamilyDetailDynamicListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that the inflater returns the row's root rather than the
        // parent. attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.layout_family_detail_dynamic_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFamilyDetailDynamicListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Order matters for the message. If tv_month and view_top_white are both missing, the
            // lookup breaks at tv_month, and that is the id reported.
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.view_top_gray;
            View viewTopGray = ViewBindings.findChildViewById(rootView, id);
            if (viewTopGray == null) {
                break missingId;
            }

            id = R.id.view_top_white;
            View viewTopWhite = ViewBindings.findChildViewById(rootView, id);
            if (viewTopWhite == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups succeed. A wrong root class therefore
            // shows as ClassCastException rather than as the missing-view message.
            return new LayoutFamilyDetailDynamicListItemBinding((RelativeLayout) rootView, tvDate,
                    tvDescription, tvMonth, tvYear, viewTopGray, viewTopWhite);
        }
        // Gives a full resource name such as com.norvidor.xingye:id/tv_month, so the error names
        // the view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
