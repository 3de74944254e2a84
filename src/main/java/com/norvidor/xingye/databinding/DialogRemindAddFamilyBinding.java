/*
 * Binds the dialog_remind_add_family layout, exposing a close icon and two text views as final
 * fields beside the LinearLayout root. Both inflate methods end in bind, and bind is the only
 * caller of the private constructor, so a binding exists only when all three views were found.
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

public final class DialogRemindAddFamilyBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns this same instance on every call.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAddFamilyTips;

    @NonNull
    public final TextView tvOk;

    private DialogRemindAddFamilyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvAddFamilyTips, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvAddFamilyTips = tvAddFamilyTips;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemindAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemindAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns this layout's root, not parent;
        // parent, when given, only supplies layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_remind_add_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemindAddFamilyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            // Checks run in the order iv_close, tv_add_family_tips, tv_ok; the first null stops
            // the search, so a layout missing both text views reports only tv_add_family_tips.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_add_family_tips;
            TextView tvAddFamilyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFamilyTips == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            return new DialogRemindAddFamilyBinding((LinearLayout) rootView, ivClose,
                    tvAddFamilyTips, tvOk);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
