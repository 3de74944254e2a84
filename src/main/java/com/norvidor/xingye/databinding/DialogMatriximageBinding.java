/*
 * Wraps the dialog_matriximage layout, whose RelativeLayout root holds a single GalleryViewPager
 * found under the viewpager id. inflate builds the tree and passes it to bind, which throws if
 * that one child is missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.matriximage.GalleryViewPager;
import com.norvidor.xingye.R;

public final class DialogMatriximageBinding implements ViewBinding {
    /**
     * The root is not looked up by id, because bind gets it by casting the view it receives.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GalleryViewPager viewpager;

    private DialogMatriximageBinding(@NonNull RelativeLayout rootView,
            @NonNull GalleryViewPager viewpager) {
        this.rootView = rootView;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMatriximageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMatriximageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_matriximage, parent, false);
        // A true attachToParent needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMatriximageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewpager;
            GalleryViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a root of the wrong type throws
            // ClassCastException here, after the id check.
            return new DialogMatriximageBinding((RelativeLayout) rootView, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
