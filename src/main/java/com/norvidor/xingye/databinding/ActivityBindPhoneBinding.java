/*
 * Binds the views of the activity_bind_phone layout. The inflate methods build that layout and
 * pass its root to bind, which looks up five child views by ID in a fixed order. It returns an
 * object that holds them next to the LinearLayout root, so callers read the public fields and
 * never search the hierarchy again. The first view that cannot be found stops binding with an
 * exception that names its ID.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, which returns it typed as LinearLayout
     * rather than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bindSure;

    @NonNull
    public final TextView codeGet;

    @NonNull
    public final EditText codeText;

    @NonNull
    public final ImageView mobilenoClear;

    @NonNull
    public final EditText mobilenoNew;

    private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView bindSure,
            @NonNull TextView codeGet, @NonNull EditText codeText,
            @NonNull ImageView mobilenoClear, @NonNull EditText mobilenoNew) {
        this.rootView = rootView;
        this.bindSure = bindSure;
        this.codeGet = codeGet;
        this.codeText = codeText;
        this.mobilenoClear = mobilenoClear;
        this.mobilenoNew = mobilenoNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the value returned is the layout's own root and
        // never the parent. Passing parent still lets its layout params apply. If attachToParent
        // is true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.bind_sure;
            TextView bindSure = ViewBindings.findChildViewById(rootView, id);
            if (bindSure == null) {
                break missingId;
            }

            id = R.id.code_get;
            TextView codeGet = ViewBindings.findChildViewById(rootView, id);
            if (codeGet == null) {
                break missingId;
            }

            id = R.id.code_text;
            EditText codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.mobileno_clear;
            ImageView mobilenoClear = ViewBindings.findChildViewById(rootView, id);
            if (mobilenoClear == null) {
                break missingId;
            }

            id = R.id.mobileno_new;
            EditText mobilenoNew = ViewBindings.findChildViewById(rootView, id);
            if (mobilenoNew == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast expects the layout's root to be
            // a LinearLayout and throws ClassCastException otherwise.
            return new ActivityBindPhoneBinding((LinearLayout) rootView, bindSure, codeGet, codeText,
                    mobilenoClear, mobilenoNew);
        }
        // Example: if bind_sure and code_get are found but code_text is not, id still holds
        // R.id.code_text here. The message then names it in the resource form
        // package:id/code_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
