/*
 * Binds a comment row: a LinearLayout root containing a content LinearLayout and two TextViews for
 * a name and comment text. inflate builds the row from layout_family_circle_commend_item,
 * optionally attaches it, and hands it to bind. bind resolves the three children by id and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LayoutFamilyCircleCommendItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView tvCommend;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so that only bind, after its null checks, can create an instance.
     */
    private LayoutFamilyCircleCommendItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutContent, @NonNull TextView tvCommend,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvCommend = tvCommend;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFamilyCircleCommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFamilyCircleCommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_family_circle_commend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFamilyCircleCommendItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Each id is written to the shared id variable before its lookup, so after a break it
            // still holds the id that failed. For example, it holds tv_commend when that view is
            // absent, even if tv_name is absent too.
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tv_commend;
            TextView tvCommend = ViewBindings.findChildViewById(rootView, id);
            if (tvCommend == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only after all children are found, and the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new LayoutFamilyCircleCommendItemBinding((LinearLayout) rootView, layoutContent,
                    tvCommend, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
