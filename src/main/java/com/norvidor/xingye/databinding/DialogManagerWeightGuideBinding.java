/*
 * Inflates or wraps the dialog_manager_weight_guide layout and holds typed references to its
 * RelativeLayout root and eight child views. Callers either call inflate, which builds the view
 * tree and passes the new root to bind, or call bind on a view they already have. bind looks up
 * each required child by id in a fixed order. It then either builds the binding or throws an error
 * naming the first id it could not find. Every field is final, so the references stay fixed for
 * the life of the binding.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 *管理-测量-称重-引导提示
 */
public final class DialogManagerWeightGuideBinding implements ViewBinding {
    /**
     * getRoot returns this field, and bind stores the same object here and in guideRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is not a separate child, because bind assigns the root view itself here, so it is
     * always the same object as getRoot().
     */
    @NonNull
    public final RelativeLayout guideRoot;

    @NonNull
    public final ImageView imageAlertClickMark;

    /**
     * Declared as a ProgressBar, so a view of another type under this id makes bind throw
     * ClassCastException at the assignment.
     */
    @NonNull
    public final ProgressBar imageAlertLoadingMark;

    @NonNull
    public final ImageView imageAlertMark;

    @NonNull
    public final ImageView imageGuide1;

    @NonNull
    public final ImageView imageGuide3;

    @NonNull
    public final ImageView imageGuide4;

    @NonNull
    public final TextView textAlertMark;

    @NonNull
    public final LinearLayout viewAlertMark;

    private DialogManagerWeightGuideBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout guideRoot, @NonNull ImageView imageAlertClickMark,
            @NonNull ProgressBar imageAlertLoadingMark, @NonNull ImageView imageAlertMark,
            @NonNull ImageView imageGuide1, @NonNull ImageView imageGuide3,
            @NonNull ImageView imageGuide4, @NonNull TextView textAlertMark,
            @NonNull LinearLayout viewAlertMark) {
        this.rootView = rootView;
        this.guideRoot = guideRoot;
        this.imageAlertClickMark = imageAlertClickMark;
        this.imageAlertLoadingMark = imageAlertLoadingMark;
        this.imageAlertMark = imageAlertMark;
        this.imageGuide1 = imageGuide1;
        this.imageGuide3 = imageGuide3;
        this.imageGuide4 = imageGuide4;
        this.textAlertMark = textAlertMark;
        this.viewAlertMark = viewAlertMark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogManagerWeightGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogManagerWeightGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the call returns the layout's own root and
        // parent only supplies layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_manager_weight_guide, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogManagerWeightGuideBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the error can name the exact
        // view that was missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException instead of the missing-id error.
            RelativeLayout guideRoot = (RelativeLayout) rootView;

            id = R.id.image_alert_click_mark;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, and null means no view has this id.
            ImageView imageAlertClickMark = ViewBindings.findChildViewById(rootView, id);
            if (imageAlertClickMark == null) {
                break missingId;
            }

            id = R.id.image_alert_loading_mark;
            ProgressBar imageAlertLoadingMark = ViewBindings.findChildViewById(rootView, id);
            if (imageAlertLoadingMark == null) {
                break missingId;
            }

            id = R.id.image_alert_mark;
            ImageView imageAlertMark = ViewBindings.findChildViewById(rootView, id);
            if (imageAlertMark == null) {
                break missingId;
            }

            id = R.id.image_guide1;
            ImageView imageGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (imageGuide1 == null) {
                break missingId;
            }

            id = R.id.image_guide3;
            ImageView imageGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (imageGuide3 == null) {
                break missingId;
            }

            id = R.id.image_guide4;
            ImageView imageGuide4 = ViewBindings.findChildViewById(rootView, id);
            if (imageGuide4 == null) {
                break missingId;
            }

            id = R.id.text_alert_mark;
            TextView textAlertMark = ViewBindings.findChildViewById(rootView, id);
            if (textAlertMark == null) {
                break missingId;
            }

            id = R.id.view_alert_mark;
            LinearLayout viewAlertMark = ViewBindings.findChildViewById(rootView, id);
            if (viewAlertMark == null) {
                break missingId;
            }

            return new DialogManagerWeightGuideBinding((RelativeLayout) rootView, guideRoot,
                    imageAlertClickMark, imageAlertLoadingMark, imageAlertMark, imageGuide1,
                    imageGuide3, imageGuide4, textAlertMark, viewAlertMark);
        }
        // Only the first missing id is reported. If image_alert_loading_mark and text_alert_mark
        // are both absent, the block breaks at the loading mark and the message names that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
