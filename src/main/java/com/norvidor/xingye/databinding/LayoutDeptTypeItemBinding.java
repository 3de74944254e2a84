/*
 * Wraps a layout whose root is a single TextView and exposes no child views. Both inflate
 * overloads end in bind, which only checks for null and casts the root.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class LayoutDeptTypeItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutDeptTypeItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeptTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeptTypeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to addView below, which
        // throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_dept_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeptTypeItemBinding bind(@NonNull View rootView) {
        // Annotations are not enforced at runtime, so this check gives a null argument an error
        // that names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutDeptTypeItemBinding((TextView) rootView);
    }
}
