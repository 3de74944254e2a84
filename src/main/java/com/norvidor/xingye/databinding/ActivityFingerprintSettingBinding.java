/*
 * Binds the activity_fingerprint_setting layout to a LinearLayout root plus an ImageView and a
 * TextView, stored in final fields. inflate builds the tree from the layout resource and calls
 * bind, which finds both children in order and returns the binding only if both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityFingerprintSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageFingerprintOnoff;

    @NonNull
    public final TextView textProtocal;

    private ActivityFingerprintSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageFingerprintOnoff, @NonNull TextView textProtocal) {
        this.rootView = rootView;
        this.imageFingerprintOnoff = imageFingerprintOnoff;
        this.textProtocal = textProtocal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFingerprintSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFingerprintSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fingerprint_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFingerprintSettingBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // Each id is assigned before its lookup; if image_fingerprint_onoff is absent, the
            // block exits at once with this id and text_protocal is not looked up at all.
            id = R.id.image_fingerprint_onoff;
            ImageView imageFingerprintOnoff = ViewBindings.findChildViewById(rootView, id);
            if (imageFingerprintOnoff == null) {
                break missingId;
            }

            id = R.id.text_protocal;
            TextView textProtocal = ViewBindings.findChildViewById(rootView, id);
            if (textProtocal == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws a ClassCastException.
            return new ActivityFingerprintSettingBinding((LinearLayout) rootView,
                    imageFingerprintOnoff, textProtocal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
