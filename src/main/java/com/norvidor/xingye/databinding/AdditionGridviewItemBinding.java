/*
 * Binds one cell of the addition_gridview_item layout, with a RelativeLayout root, to an image, a
 * text and a RelativeLayout field. inflate builds the cell and passes its root to bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one not
 * found. Because each call makes a new binding, a grid adapter holding one binding per cell avoids
 * repeated id lookups.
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

public final class AdditionGridviewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView additionGridviewImage;

    @NonNull
    public final TextView additionGridviewText;

    /**
     * Found by id lookup under the root and stored separately from the private rootView, so the
     * two fields can be used independently.
     */
    @NonNull
    public final RelativeLayout gridviewItem;

    private AdditionGridviewItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView additionGridviewImage, @NonNull TextView additionGridviewText,
            @NonNull RelativeLayout gridviewItem) {
        this.rootView = rootView;
        this.additionGridviewImage = additionGridviewImage;
        this.additionGridviewText = additionGridviewText;
        this.gridviewItem = gridviewItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdditionGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdditionGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the cell use the grid's layout params while
        // staying detached, which adapters need because the grid attaches cells itself.
        View root = inflater.inflate(R.layout.addition_gridview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdditionGridviewItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run image, text, gridview_item. For example, if only addition_gridview_text is
        // absent, the image step passes and the error names addition_gridview_text.
        missingId: {
            id = R.id.addition_gridview_image;
            ImageView additionGridviewImage = ViewBindings.findChildViewById(rootView, id);
            if (additionGridviewImage == null) {
                break missingId;
            }

            id = R.id.addition_gridview_text;
            TextView additionGridviewText = ViewBindings.findChildViewById(rootView, id);
            if (additionGridviewText == null) {
                break missingId;
            }

            id = R.id.gridview_item;
            RelativeLayout gridviewItem = ViewBindings.findChildViewById(rootView, id);
            if (gridviewItem == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout; all three child views are
            // non-null at this point.
            return new AdditionGridviewItemBinding((RelativeLayout) rootView, additionGridviewImage,
                    additionGridviewText, gridviewItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
