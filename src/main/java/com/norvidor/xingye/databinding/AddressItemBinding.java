/*
 * Binds the address_item layout, a RelativeLayout row, to six typed fields: five TextViews and one
 * ImageView. inflate builds the row and passes its root to bind. bind looks the views up in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find. All fields are final, so a binding stays tied to the row it was made from.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class AddressItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addressText;

    /**
     * Typed as TextView, so only TextView methods are available; the lookup in bind fails with a
     * ClassCastException if the layout gives this id a non-TextView.
     */
    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final ImageView imageChoice;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView nameText;

    /**
     * Typed as TextView like btnEdit; any type mismatch in the layout surfaces in bind rather than
     * at first use.
     */
    @NonNull
    public final TextView viewDefault;

    /**
     * Receives only views that bind has already confirmed non-null, and performs no checks of its
     * own.
     */
    private AddressItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressText,
            @NonNull TextView btnEdit, @NonNull ImageView imageChoice, @NonNull TextView mobileText,
            @NonNull TextView nameText, @NonNull TextView viewDefault) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.btnEdit = btnEdit;
        this.imageChoice = imageChoice;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.viewDefault = viewDefault;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row's own root and lets parent supply
        // layout params. Adding the row to parent is then optional and needs a non-null parent.
        View root = inflater.inflate(R.layout.address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order is address_text, btn_edit, image_choice, mobile_text, name_text, view_default. If
        // both mobile_text and view_default are absent, the message names mobile_text, because the
        // break happens at the first failure.
        missingId: {
            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.image_choice;
            ImageView imageChoice = ViewBindings.findChildViewById(rootView, id);
            if (imageChoice == null) {
                break missingId;
            }

            id = R.id.mobile_text;
            TextView mobileText = ViewBindings.findChildViewById(rootView, id);
            if (mobileText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.view_default;
            TextView viewDefault = ViewBindings.findChildViewById(rootView, id);
            if (viewDefault == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; rootView must be a RelativeLayout for
            // the cast.
            return new AddressItemBinding((RelativeLayout) rootView, addressText, btnEdit,
                    imageChoice, mobileText, nameText, viewDefault);
        }
        // The numeric id is turned into its resource name so the exception message is readable;
        // getResourceName throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
