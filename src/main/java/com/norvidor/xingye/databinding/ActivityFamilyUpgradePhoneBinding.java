/*
 * Holds direct references to the root LinearLayout and nine child views of the
 * activity_family_upgrade_phone layout, so callers reach them without repeated lookups. An
 * instance comes either from inflate, which builds the view tree from the layout resource and
 * hands its root to bind, or from bind alone on a tree that already exists. bind looks up every
 * child id in a fixed order and returns only once all nine are found, so every public field of a
 * returned binding is non-null. The fields are final and set once, and the class keeps no other
 * state.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class ActivityFamilyUpgradePhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout familyHaveAccount;

    @NonNull
    public final ImageCircleView familyHeadImage;

    @NonNull
    public final RelativeLayout familyNoAccount;

    @NonNull
    public final TextView famliyNickname;

    @NonNull
    public final TextView famliyRelation;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textTwoOne;

    @NonNull
    public final TextView textTwoTwo;

    /**
     * Private, so bind is the only way to build an instance, which keeps every field pointing at a
     * view already found under the root.
     */
    private ActivityFamilyUpgradePhoneBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout familyHaveAccount, @NonNull ImageCircleView familyHeadImage,
            @NonNull RelativeLayout familyNoAccount, @NonNull TextView famliyNickname,
            @NonNull TextView famliyRelation, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textTwoOne, @NonNull TextView textTwoTwo) {
        this.rootView = rootView;
        this.familyHaveAccount = familyHaveAccount;
        this.familyHeadImage = familyHeadImage;
        this.familyNoAccount = familyNoAccount;
        this.famliyNickname = famliyNickname;
        this.famliyRelation = famliyRelation;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textTwoOne = textTwoOne;
        this.textTwoTwo = textTwoTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyUpgradePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container and the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyUpgradePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here and attaches by hand below, so the parent only supplies layout
        // params during inflation; when attachToParent is true, parent must be non-null or addView
        // fails.
        View root = inflater.inflate(R.layout.activity_family_upgrade_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyUpgradePhoneBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // Each id is stored before its lookup so that after a break it names the absent view;
            // for example, if family_have_account is found but family_head_image is not, the block
            // exits with id equal to R.id.family_head_image and the seven later ids are never
            // looked up.
            id = R.id.family_have_account;
            RelativeLayout familyHaveAccount = ViewBindings.findChildViewById(rootView, id);
            if (familyHaveAccount == null) {
                break missingId;
            }

            id = R.id.family_head_image;
            ImageCircleView familyHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (familyHeadImage == null) {
                break missingId;
            }

            id = R.id.family_no_account;
            RelativeLayout familyNoAccount = ViewBindings.findChildViewById(rootView, id);
            if (familyNoAccount == null) {
                break missingId;
            }

            id = R.id.famliy_nickname;
            TextView famliyNickname = ViewBindings.findChildViewById(rootView, id);
            if (famliyNickname == null) {
                break missingId;
            }

            id = R.id.famliy_relation;
            TextView famliyRelation = ViewBindings.findChildViewById(rootView, id);
            if (famliyRelation == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_two_one;
            TextView textTwoOne = ViewBindings.findChildViewById(rootView, id);
            if (textTwoOne == null) {
                break missingId;
            }

            id = R.id.text_two_two;
            TextView textTwoTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwoTwo == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type fails here with
            // a ClassCastException even when all nine children exist.
            return new ActivityFamilyUpgradePhoneBinding((LinearLayout) rootView, familyHaveAccount,
                    familyHeadImage, familyNoAccount, famliyNickname, famliyRelation, textOne,
                    textTwo, textTwoOne, textTwoTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
