/*
 * Binds the activity_fcfamily_setting layout to a LinearLayout root plus two children, a Button
 * and an ImageView, kept in final fields. inflate builds the tree from the layout resource and
 * passes its root to bind, which finds both children in order and builds the binding only if
 * neither is absent; otherwise it throws with the missing id's resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityFcfamilySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDeleteFamily;

    @NonNull
    public final ImageView ivDynamicToggle;

    private ActivityFcfamilySettingBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDeleteFamily, @NonNull ImageView ivDynamicToggle) {
        this.rootView = rootView;
        this.btnDeleteFamily = btnDeleteFamily;
        this.ivDynamicToggle = ivDynamicToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFcfamilySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFcfamilySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false; attaching happens afterwards
        // through addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fcfamily_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFcfamilySettingBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn_delete_family;
            Button btnDeleteFamily = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteFamily == null) {
                break missingId;
            }

            // Reached only after btn_delete_family is found; if iv_dynamic_toggle is absent, id
            // keeps this value and the exception names iv_dynamic_toggle rather than the button.
            id = R.id.iv_dynamic_toggle;
            ImageView ivDynamicToggle = ViewBindings.findChildViewById(rootView, id);
            if (ivDynamicToggle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityFcfamilySettingBinding((LinearLayout) rootView, btnDeleteFamily,
                    ivDynamicToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
