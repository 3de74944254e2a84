/*
 * Binds the dialog_report_matriximage layout: a title bar container, a title text view, a delete
 * icon and a GalleryViewPager, all held as final fields next to the LinearLayout root. inflate
 * creates the view tree and passes it to bind, which resolves each view by id. It builds the
 * binding only when none is missing, so every public field is non-null once an instance exists.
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

import com.norvidor.doctor.matriximage.GalleryViewPager;
import com.norvidor.xingye.R;

public final class DialogReportMatriximageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final RelativeLayout titlebar;

    @NonNull
    public final TextView titlebarTitle;

    @NonNull
    public final GalleryViewPager viewpager;

    private DialogReportMatriximageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView deleteImage, @NonNull RelativeLayout titlebar,
            @NonNull TextView titlebarTitle, @NonNull GalleryViewPager viewpager) {
        this.rootView = rootView;
        this.deleteImage = deleteImage;
        this.titlebar = titlebar;
        this.titlebarTitle = titlebarTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportMatriximageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportMatriximageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_report_matriximage, parent, false);
        // addView on parent runs only when attachToParent is true, and requires parent to be
        // non-null then.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportMatriximageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.delete_image;
            ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            // titlebar is looked up by id like the other views; findChildViewById searches below
            // the root, so it must be a descendant, not the root view itself.
            id = R.id.titlebar;
            RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.titlebar_title;
            TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
            if (titlebarTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            GalleryViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose top view has another type would
            // fail here with ClassCastException.
            return new DialogReportMatriximageBinding((LinearLayout) rootView, deleteImage, titlebar,
                    titlebarTitle, viewpager);
        }
        // Example: if delete_image, titlebar and titlebar_title are found but viewpager is not, id
        // is R.id.viewpager and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
