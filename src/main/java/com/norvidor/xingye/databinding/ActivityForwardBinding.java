/*
 * Binds the activity_forward layout to a RelativeLayout root and one TextView child. inflate
 * builds the tree from the layout resource and passes its root to bind, which returns a binding
 * only when that child is present.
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

public final class ActivityForwardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView fill;

    private ActivityForwardBinding(@NonNull RelativeLayout rootView, @NonNull TextView fill) {
        this.rootView = rootView;
        this.fill = fill;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForwardBinding bind(@NonNull View rootView) {
        // With a single child there is no labeled block; the id is used directly in both the
        // lookup and the error message, so an absent fill view throws before the cast to
        // RelativeLayout is reached.
        TextView fill = ViewBindings.findChildViewById(rootView, R.id.fill);
        if (fill == null) {
            String missingId = rootView.getResources().getResourceName(R.id.fill);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityForwardBinding((RelativeLayout) rootView, fill);
    }
}
