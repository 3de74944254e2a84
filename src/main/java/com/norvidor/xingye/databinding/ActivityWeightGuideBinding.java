/*
 * Binds the activity_weight_guide layout, which has a LinearLayout root, and exposes its one
 * ViewPager. Both inflate overloads end in bind. bind either returns the binding or throws a
 * NullPointerException carrying the resource name of the missing open_bluetooth_viewpager id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.xingye.R;

public final class ActivityWeightGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the AndroidX ViewPager. If the view with this id is of another type, bind's generic
     * lookup fails with a ClassCastException.
     */
    @NonNull
    public final ViewPager openBluetoothViewpager;

    private ActivityWeightGuideBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager openBluetoothViewpager) {
        this.rootView = rootView;
        this.openBluetoothViewpager = openBluetoothViewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeightGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeightGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the LinearLayout as the returned root. Attachment
        // happens afterwards only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_weight_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeightGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.open_bluetooth_viewpager;
            ViewPager openBluetoothViewpager = ViewBindings.findChildViewById(rootView, id);
            if (openBluetoothViewpager == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root type throws
            // ClassCastException here even though the ViewPager was found.
            return new ActivityWeightGuideBinding((LinearLayout) rootView, openBluetoothViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
