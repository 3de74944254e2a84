/*
 * Binds the dialog_measure_oxygen_guide layout, which is a RelativeLayout root and one ImageView,
 * iv_guide_1. inflate creates the views and passes the root to bind, which throws if iv_guide_1 is
 * absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * 测量-血氧-引导提示
 */
public final class DialogMeasureOxygenGuideBinding implements ViewBinding {
    /**
     * getRoot returns this field, and the public rootView field below refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView ivGuide1;

    /**
     * This field is public and is not a looked-up child, because bind fills it with the root view,
     * so it equals getRoot().
     */
    @NonNull
    public final RelativeLayout rootView;

    private DialogMeasureOxygenGuideBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView ivGuide1, @NonNull RelativeLayout rootView) {
        this.rootLayout = rootLayout;
        this.ivGuide1 = ivGuide1;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogMeasureOxygenGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMeasureOxygenGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_measure_oxygen_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMeasureOxygenGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_guide_1;
            ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide1 == null) {
                break missingId;
            }

            // The root is cast only after iv_guide_1 is found, so a root that is not a
            // RelativeLayout throws ClassCastException here and not earlier.
            RelativeLayout root = (RelativeLayout) rootView;

            return new DialogMeasureOxygenGuideBinding((RelativeLayout) rootView, ivGuide1,
                    root);
        }
        // iv_guide_1 is the only id that can be missing here, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
