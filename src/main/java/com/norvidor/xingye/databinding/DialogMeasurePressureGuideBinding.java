/*
 * Binds the dialog_measure_pressure_guide layout. It has a RelativeLayout root with three
 * ImageViews, three LinearLayouts, a FrameLayout, two TextViews, a YiBaoVideoView and a
 * SurfaceView. inflate creates the tree and hands its root to bind. bind looks up the eleven
 * children one by one and either builds the binding or throws an error naming the first missing
 * id. The root is exposed twice, through getRoot and through the public rootView field, and both
 * refer to the same RelativeLayout.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.activity.video.YiBaoVideoView;
import com.norvidor.xingye.R;

/**
 * 测量-血压-引导提示
 */
public final class DialogMeasurePressureGuideBinding implements ViewBinding {
    /**
     * Private reference that getRoot returns, kept apart from the public rootView field, which
     * holds the same object.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView ivGuide1;

    @NonNull
    public final ImageView ivGuide2;

    @NonNull
    public final ImageView ivGuide3;

    @NonNull
    public final LinearLayout layoutGuide1;

    @NonNull
    public final LinearLayout layoutGuide2;

    @NonNull
    public final LinearLayout layoutGuide3;

    @NonNull
    public final FrameLayout layoutVideoview;

    /**
     * bind assigns the root view here instead of looking up a child, so this is the same object as
     * rootLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvMeasureType;

    @NonNull
    public final TextView tvNextStep;

    /**
     * Declared as YiBaoVideoView, so the layout must put that class under video_view or bind
     * throws ClassCastException at the lookup.
     */
    @NonNull
    public final YiBaoVideoView videoView;

    /**
     * Looked up last, so it is checked only after every other child has been found.
     */
    @NonNull
    public final SurfaceView videoViewBg;

    private DialogMeasurePressureGuideBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2, @NonNull ImageView ivGuide3,
            @NonNull LinearLayout layoutGuide1, @NonNull LinearLayout layoutGuide2,
            @NonNull LinearLayout layoutGuide3, @NonNull FrameLayout layoutVideoview,
            @NonNull RelativeLayout rootView, @NonNull TextView tvMeasureType,
            @NonNull TextView tvNextStep, @NonNull YiBaoVideoView videoView,
            @NonNull SurfaceView videoViewBg) {
        this.rootLayout = rootLayout;
        this.ivGuide1 = ivGuide1;
        this.ivGuide2 = ivGuide2;
        this.ivGuide3 = ivGuide3;
        this.layoutGuide1 = layoutGuide1;
        this.layoutGuide2 = layoutGuide2;
        this.layoutGuide3 = layoutGuide3;
        this.layoutVideoview = layoutVideoview;
        this.rootView = rootView;
        this.tvMeasureType = tvMeasureType;
        this.tvNextStep = tvNextStep;
        this.videoView = videoView;
        this.videoViewBg = videoViewBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogMeasurePressureGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root has no parent layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMeasurePressureGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's root because attachToRoot is false, and parent only provides layout
        // params until addView below.
        View root = inflater.inflate(R.layout.dialog_measure_pressure_guide, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMeasurePressureGuideBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error after a break can name it.
        int id;
        missingId: {
            id = R.id.iv_guide_1;
            ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide1 == null) {
                break missingId;
            }

            id = R.id.iv_guide_2;
            ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide2 == null) {
                break missingId;
            }

            id = R.id.iv_guide_3;
            ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide3 == null) {
                break missingId;
            }

            id = R.id.layout_guide_1;
            LinearLayout layoutGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuide1 == null) {
                break missingId;
            }

            id = R.id.layout_guide_2;
            LinearLayout layoutGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuide2 == null) {
                break missingId;
            }

            id = R.id.layout_guide_3;
            LinearLayout layoutGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuide3 == null) {
                break missingId;
            }

            id = R.id.layout_videoview;
            FrameLayout layoutVideoview = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoview == null) {
                break missingId;
            }

            // The root cast comes between the FrameLayout and TextView lookups, so a root that is
            // not a RelativeLayout passes the first seven id checks and then throws
            // ClassCastException here.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tv_measure_type;
            TextView tvMeasureType = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureType == null) {
                break missingId;
            }

            id = R.id.tv_next_step;
            TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
            if (tvNextStep == null) {
                break missingId;
            }

            id = R.id.video_view;
            YiBaoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.video_view_bg;
            SurfaceView videoViewBg = ViewBindings.findChildViewById(rootView, id);
            if (videoViewBg == null) {
                break missingId;
            }

            // Argument order matters here: the first RelativeLayout becomes rootLayout and root
            // becomes the public rootView, and both are the same view.
            return new DialogMeasurePressureGuideBinding((RelativeLayout) rootView, ivGuide1,
                    ivGuide2, ivGuide3, layoutGuide1, layoutGuide2, layoutGuide3, layoutVideoview,
                    root, tvMeasureType, tvNextStep, videoView, videoViewBg);
        }
        // For example, with layout_guide_2 absent, the three ImageViews and layout_guide_1 are
        // found, the block breaks at layout_guide_2, and the message names it even if later ids
        // are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
