/*
 * Binds the activity_weight_alert layout, whose root is a ScrollView, and exposes a single
 * TextView. inflate builds the layout and hands the root to bind. bind looks up text_telephone and
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityWeightAlertBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView textTelephone;

    private ActivityWeightAlertBinding(@NonNull ScrollView rootView,
            @NonNull TextView textTelephone) {
        this.rootView = rootView;
        this.textTelephone = textTelephone;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeightAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeightAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout's ScrollView, not parent.
        // Attachment, when requested, goes through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_weight_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeightAlertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.text_telephone;
            TextView textTelephone = ViewBindings.findChildViewById(rootView, id);
            if (textTelephone == null) {
                break missingId;
            }

            // Reached only once text_telephone was found. rootView must itself be a ScrollView for
            // this cast to succeed.
            return new ActivityWeightAlertBinding((ScrollView) rootView, textTelephone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
