/*
 * Binds the activity_feedback layout to a LinearLayout root and three children, two EditText
 * fields and one TextView, held as final fields. inflate builds the tree from the layout resource
 * and always ends in bind, which finds the three ids in order and throws a NullPointerException
 * naming the first one that is absent, so a returned binding never holds a null view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText content;

    @NonNull
    public final EditText phoneEmail;

    @NonNull
    public final TextView submit;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
            @NonNull EditText phoneEmail, @NonNull TextView submit) {
        this.rootView = rootView;
        this.content = content;
        this.phoneEmail = phoneEmail;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.content;
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Each id is set before its lookup; if content is found but phone_email is not, the
            // block exits with id equal to R.id.phone_email and submit is never looked up.
            id = R.id.phone_email;
            EditText phoneEmail = ViewBindings.findChildViewById(rootView, id);
            if (phoneEmail == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException unless the root is a LinearLayout.
            return new ActivityFeedbackBinding((LinearLayout) rootView, content, phoneEmail,
                    submit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
