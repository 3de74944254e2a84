/*
 * Binds the views of the activity_body_type_exp layout, whose root is a RelativeLayout: a nested
 * RelativeLayout, a RecyclerView, a LinearLayout and two TextViews. The inflate overloads inflate
 * the layout and pass the root to bind. bind resolves the five children by ID in declaration order
 * and either returns a holder with all of them or throws for the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityBodyTypeExpBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlBodytypeExp;

    @NonNull
    public final RecyclerView rvBodytypeIcon;

    @NonNull
    public final LinearLayout top;

    @NonNull
    public final TextView tvBodyType;

    @NonNull
    public final TextView tvExp;

    /**
     * Private, so the only instances are those built by bind once every child view has been found.
     */
    private ActivityBodyTypeExpBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlBodytypeExp, @NonNull RecyclerView rvBodytypeIcon,
            @NonNull LinearLayout top, @NonNull TextView tvBodyType, @NonNull TextView tvExp) {
        this.rootView = rootView;
        this.rlBodytypeExp = rlBodytypeExp;
        this.rvBodytypeIcon = rvBodytypeIcon;
        this.top = top;
        this.tvBodyType = tvBodyType;
        this.tvExp = tvExp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching.
     */
    @NonNull
    public static ActivityBodyTypeExpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBodyTypeExpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's root rather than the parent because attachToRoot is false.
        // Attaching is done manually when asked for, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_body_type_exp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBodyTypeExpBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the error.
        int id;
        // Lookups run in a fixed order inside this labeled block. The first null breaks out of it,
        // leaving id on that lookup for the error message below.
        missingId: {
            id = R.id.rl_bodytype_exp;
            RelativeLayout rlBodytypeExp = ViewBindings.findChildViewById(rootView, id);
            if (rlBodytypeExp == null) {
                break missingId;
            }

            id = R.id.rv_bodytype_icon;
            RecyclerView rvBodytypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (rvBodytypeIcon == null) {
                break missingId;
            }

            id = R.id.top;
            // The ID here is R.id.top, so the lookup targets that child view as named in the
            // layout.
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_body_type;
            TextView tvBodyType = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyType == null) {
                break missingId;
            }

            id = R.id.tv_exp;
            TextView tvExp = ViewBindings.findChildViewById(rootView, id);
            if (tvExp == null) {
                break missingId;
            }

            // Reached only if all five views were found; rootView must really be a RelativeLayout
            // for this cast to succeed.
            return new ActivityBodyTypeExpBinding((RelativeLayout) rootView, rlBodytypeExp,
                    rvBodytypeIcon, top, tvBodyType, tvExp);
        }
        // Example: if rl_bodytype_exp is present but rv_bodytype_icon is not, the second check
        // breaks out and the message names rv_bodytype_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
