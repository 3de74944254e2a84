/*
 * Binds the activity_input_height layout, a LinearLayout root with a required EditText and
 * ImageView, to typed fields. Either inflate overload inflates the layout and calls bind, and bind
 * also works on a view inflated elsewhere. A missing child stops binding with NullPointerException
 * naming its resource.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityInputHeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editHeight;

    @NonNull
    public final ImageView ivClear;

    private ActivityInputHeightBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editHeight, @NonNull ImageView ivClear) {
        this.rootView = rootView;
        this.editHeight = editHeight;
        this.ivClear = ivClear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputHeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputHeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and attaching happens only through addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_input_height, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputHeightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // edit_height is checked before iv_clear, so if both are absent only edit_height is
            // reported.
            id = R.id.edit_height;
            EditText editHeight = ViewBindings.findChildViewById(rootView, id);
            if (editHeight == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            return new ActivityInputHeightBinding((LinearLayout) rootView, editHeight, ivClear);
        }
        // Reached only through a break, with id holding the resource id of the lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
