/*
 * Binds the dialog_measure_weight_alert layout: a RelativeLayout root with two Buttons, btn_cancel
 * and btn_ok, and an ImageView, image_close. inflate creates the tree and hands it to bind, which
 * finds the three children in that order and throws on the first one absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * 测量-称重-警报
 */
public final class DialogMeasureWeightAlertBinding implements ViewBinding {
    /**
     * Not found by id, because bind casts the view it is given and stores it here for getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView imageClose;

    private DialogMeasureWeightAlertBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull ImageView imageClose) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.imageClose = imageClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMeasureWeightAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMeasureWeightAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root, and addView below does any
        // attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_measure_weight_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMeasureWeightAlertBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel;
            // Declared as a Button, so a different view type under btn_cancel makes this
            // assignment throw ClassCastException.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            // The root is cast here only after all three lookups succeed, so a root of the wrong
            // type is reported only when the children exist.
            return new DialogMeasureWeightAlertBinding((RelativeLayout) rootView, btnCancel, btnOk,
                    imageClose);
        }
        // For example, if btn_ok is absent, btn_cancel is found first, the block breaks at btn_ok,
        // and the message names btn_ok whether or not image_close exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
