/*
 * Binds the dialog_manager_weight_guide_v3 layout: a RelativeLayout root, three ImageViews and a
 * nested RelativeLayout, all found by id. inflate creates the view tree and delegates to bind,
 * which checks the four children in order and throws on the first one that is absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * 管理-测量-称重-引导提示 V3
 */
public final class DialogManagerWeightGuideV3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind sets this to the root view itself, so it and getRoot() are one object.
     */
    @NonNull
    public final RelativeLayout guideRoot;

    @NonNull
    public final ImageView imageGuide1;

    @NonNull
    public final ImageView imageGuide2;

    @NonNull
    public final ImageView imageGuide3;

    /**
     * Declared as a RelativeLayout, so the layout must use that type under layout_guide_3 or bind
     * throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout layoutGuide3;

    private DialogManagerWeightGuideV3Binding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout guideRoot, @NonNull ImageView imageGuide1,
            @NonNull ImageView imageGuide2, @NonNull ImageView imageGuide3,
            @NonNull RelativeLayout layoutGuide3) {
        this.rootView = rootView;
        this.guideRoot = guideRoot;
        this.imageGuide1 = imageGuide1;
        this.imageGuide2 = imageGuide2;
        this.imageGuide3 = imageGuide3;
        this.layoutGuide3 = layoutGuide3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogManagerWeightGuideV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogManagerWeightGuideV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the return value is the layout's own root, and parent, when
        // given, only sizes it before the explicit addView.
        View root = inflater.inflate(R.layout.dialog_manager_weight_guide_v3, parent, false);
        // Needs a non-null parent when true, while the one-argument inflate always passes false
        // and never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogManagerWeightGuideV3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            RelativeLayout guideRoot = (RelativeLayout) rootView;

            // These ids put an underscore before the digit, as in image_guide_1, and are separate
            // resource ids from image_guide1 in the other weight guide binding.
            id = R.id.image_guide_1;
            ImageView imageGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (imageGuide1 == null) {
                break missingId;
            }

            id = R.id.image_guide_2;
            ImageView imageGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (imageGuide2 == null) {
                break missingId;
            }

            id = R.id.image_guide_3;
            ImageView imageGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (imageGuide3 == null) {
                break missingId;
            }

            id = R.id.layout_guide_3;
            RelativeLayout layoutGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuide3 == null) {
                break missingId;
            }

            return new DialogManagerWeightGuideV3Binding((RelativeLayout) rootView, guideRoot,
                    imageGuide1, imageGuide2, imageGuide3, layoutGuide3);
        }
        // id still holds the last lookup attempted. For example, it is image_guide_3 when the
        // first two views were found and that one was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
