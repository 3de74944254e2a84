/*
 * Wraps an inflated media-controller layout whose root is a RelativeLayout, exposing the root
 * twice and thirteen descendant views as public final fields. The descendants are a back button,
 * image toggles, top and bottom bars, a seek bar, progress bars and time labels. Both inflate
 * overloads end in bind. bind looks up the thirteen ids in a fixed order and stops at the first
 * one missing. layoutController is not found by id: it is the root itself cast to RelativeLayout,
 * so getRoot and layoutController return the same object.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LayoutMediaControllerAutosizeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ImageView ivFullscreen;

    @NonNull
    public final ImageView ivToggle;

    /**
     * Found by id beneath the root, unlike layoutController.
     */
    @NonNull
    public final RelativeLayout layoutBottom;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both. Changing one
     * through this reference changes what getRoot returns.
     */
    @NonNull
    public final RelativeLayout layoutController;

    @NonNull
    public final LinearLayout layoutTop;

    /**
     * A SeekBar kept separately from the two ProgressBar fields below. Code that reads or sets
     * progress must use the matching field.
     */
    @NonNull
    public final SeekBar mediacontrollerProgress;

    @NonNull
    public final ImageView operationBg;

    @NonNull
    public final ImageView operationPreNextBg;

    @NonNull
    public final FrameLayout operationVolumeBrightness;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvCurTime;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * Fifteen arguments in declaration order. bind passes the cast root as both the first and
     * sixth argument.
     */
    private LayoutMediaControllerAutosizeBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBack, @NonNull ImageView ivFullscreen, @NonNull ImageView ivToggle,
            @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutController,
            @NonNull LinearLayout layoutTop, @NonNull SeekBar mediacontrollerProgress,
            @NonNull ImageView operationBg, @NonNull ImageView operationPreNextBg,
            @NonNull FrameLayout operationVolumeBrightness, @NonNull ProgressBar pbLoading,
            @NonNull ProgressBar pbProgress, @NonNull TextView tvCurTime,
            @NonNull TextView tvTotalTime) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivFullscreen = ivFullscreen;
        this.ivToggle = ivToggle;
        this.layoutBottom = layoutBottom;
        this.layoutController = layoutController;
        this.layoutTop = layoutTop;
        this.mediacontrollerProgress = mediacontrollerProgress;
        this.operationBg = operationBg;
        this.operationPreNextBg = operationPreNextBg;
        this.operationVolumeBrightness = operationVolumeBrightness;
        this.pbLoading = pbLoading;
        this.pbProgress = pbProgress;
        this.tvCurTime = tvCurTime;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMediaControllerAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no container layout params until a caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMediaControllerAutosizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent lets the inflater build layout params for the root, while attaching is
        // left to the addView below. attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.layout_media_controller_autosize, parent, false);
        if (attachToParent) {
            // Happens before bind, so if a required view is missing, the root is already attached
            // when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMediaControllerAutosizeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in field order, so with both pb_loading and tv_total_time absent, the
        // tenth lookup breaks and only pb_loading is reported.
        missingId: {
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.iv_fullscreen;
            // The generic return is inferred as ImageView here. A view with this id of another
            // type throws ClassCastException at this assignment instead of passing the null check.
            ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullscreen == null) {
                break missingId;
            }

            id = R.id.iv_toggle;
            ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
            if (ivToggle == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            // The root is cast in the middle of the lookups, after layout_bottom and before
            // layout_top. A root that is not a RelativeLayout throws ClassCastException here, even
            // if later ids such as tv_cur_time are also missing. No id is assigned for this step,
            // so it can never be reported as missing.
            RelativeLayout layoutController = (RelativeLayout) rootView;

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.mediacontroller_progress;
            SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
            if (mediacontrollerProgress == null) {
                break missingId;
            }

            id = R.id.operation_bg;
            ImageView operationBg = ViewBindings.findChildViewById(rootView, id);
            if (operationBg == null) {
                break missingId;
            }

            id = R.id.operation_pre_next_bg;
            ImageView operationPreNextBg = ViewBindings.findChildViewById(rootView, id);
            if (operationPreNextBg == null) {
                break missingId;
            }

            id = R.id.operation_volume_brightness;
            // The FrameLayout type must match the view declared with this id, or the assignment
            // throws ClassCastException.
            FrameLayout operationVolumeBrightness = ViewBindings.findChildViewById(rootView, id);
            if (operationVolumeBrightness == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.tv_cur_time;
            TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurTime == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // rootView is cast again for the first argument. It is the same object already held in
            // layoutController, so this cast cannot fail once the earlier one has passed.
            return new LayoutMediaControllerAutosizeBinding((RelativeLayout) rootView, btnBack,
                    ivFullscreen, ivToggle, layoutBottom, layoutController, layoutTop,
                    mediacontrollerProgress, operationBg, operationPreNextBg,
                    operationVolumeBrightness, pbLoading, pbProgress, tvCurTime, tvTotalTime);
        }
        // id holds the last id searched before the break, never the root, since the root step sets
        // no id. getResourceName turns it into package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
