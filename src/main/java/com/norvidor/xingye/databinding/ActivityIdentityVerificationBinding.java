/*
 * Binds eight views of the activity_identity_verification layout to public final fields. Seven are
 * found by id below the root, while llRoot is the root view itself cast to LinearLayout. inflate
 * creates the layout, attaches it only on request and delegates to bind. bind throws
 * NullPointerException naming the first child id it cannot find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivityIdentityVerificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView ecardNo;

    /**
     * Typed as SecurityEditText, so a view of another class under ecard_pass fails the typed
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final SecurityEditText ecardPass;

    @NonNull
    public final ImageView imageArrow;

    /**
     * The same object as rootView and getRoot(), not a separate child.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView passwordTitle;

    @NonNull
    public final RelativeLayout viewChooseEcard;

    /**
     * Reached only from bind after every lookup has succeeded; it copies the references without
     * checks.
     */
    private ActivityIdentityVerificationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm, @NonNull TextView cardTitle, @NonNull TextView ecardNo,
            @NonNull SecurityEditText ecardPass, @NonNull ImageView imageArrow,
            @NonNull LinearLayout llRoot, @NonNull TextView passwordTitle,
            @NonNull RelativeLayout viewChooseEcard) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cardTitle = cardTitle;
        this.ecardNo = ecardNo;
        this.ecardPass = ecardPass;
        this.imageArrow = imageArrow;
        this.llRoot = llRoot;
        this.passwordTitle = passwordTitle;
        this.viewChooseEcard = viewChooseEcard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_identity_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdentityVerificationBinding bind(@NonNull View rootView) {
        // Holds the id under lookup, so after a break the message names exactly the view that was
        // absent.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.ecard_no;
            TextView ecardNo = ViewBindings.findChildViewById(rootView, id);
            if (ecardNo == null) {
                break missingId;
            }

            id = R.id.ecard_pass;
            SecurityEditText ecardPass = ViewBindings.findChildViewById(rootView, id);
            if (ecardPass == null) {
                break missingId;
            }

            id = R.id.image_arrow;
            ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            // No lookup here, because findChildViewById searches only below the root, so the root
            // is used directly. A root that is not a LinearLayout throws ClassCastException here,
            // not the missing-view error.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.password_title;
            TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
            if (passwordTitle == null) {
                break missingId;
            }

            id = R.id.view_choose_ecard;
            RelativeLayout viewChooseEcard = ViewBindings.findChildViewById(rootView, id);
            if (viewChooseEcard == null) {
                break missingId;
            }

            return new ActivityIdentityVerificationBinding((LinearLayout) rootView, btnConfirm,
                    cardTitle, ecardNo, ecardPass, imageArrow, llRoot, passwordTitle,
                    viewChooseEcard);
        }
        // For example, a layout without view_choose_ecard gets through the first six lookups and
        // reports the resource name of view_choose_ecard.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
