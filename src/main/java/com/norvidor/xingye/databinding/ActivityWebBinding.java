/*
 * Wraps the views of the activity_web layout so callers reach them as typed fields instead of
 * looking each one up by id. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up all twenty-one child views by id in a fixed order and creates the binding only if
 * every one is found. The first id with no matching view is turned into its resource name and
 * thrown in a NullPointerException, so no instance ever holds a null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.web.FunctionalWebView;
import com.norvidor.xingye.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityWebBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts whatever root it receives to
     * RelativeLayout before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final RelativeLayout fullscreenTitlebar;

    @NonNull
    public final ImageView fullscreenWebTitlebarBackIcon;

    @NonNull
    public final TextView fullscreenWebTitlebarBackText;

    @NonNull
    public final ImageView ivMenu01;

    @NonNull
    public final ImageView ivMenu02;

    @NonNull
    public final LinearLayout layoutRightMenu;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final ProgressBar webProgressbar;

    @NonNull
    public final RelativeLayout webTitlebar;

    @NonNull
    public final LinearLayout webTitlebarBackArea;

    @NonNull
    public final ImageView webTitlebarBackIcon;

    @NonNull
    public final TextView webTitlebarBackText;

    @NonNull
    public final TextView webTitlebarClose;

    @NonNull
    public final TextView webTitlebarTitle;

    @NonNull
    public final RelativeLayout webTitlebarTitleArea;

    /**
     * FunctionalWebView is a project view class looked up like the framework widgets. If the view
     * carrying the web_view id is of another type, the generic lookup in bind fails with a
     * ClassCastException at the assignment.
     */
    @NonNull
    public final FunctionalWebView webView;

    @NonNull
    public final Button webViewBack;

    @NonNull
    public final RelativeLayout webViewError;

    @NonNull
    public final ImageView webViewErrorImage;

    @NonNull
    public final Button webViewReload;

    /**
     * Stores the references as given with no checks. bind is the only caller and passes only views
     * it has confirmed are non-null.
     */
    private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flVideo,
            @NonNull RelativeLayout fullscreenTitlebar,
            @NonNull ImageView fullscreenWebTitlebarBackIcon,
            @NonNull TextView fullscreenWebTitlebarBackText, @NonNull ImageView ivMenu01,
            @NonNull ImageView ivMenu02, @NonNull LinearLayout layoutRightMenu,
            @NonNull RelativeLayout rlVideo, @NonNull ProgressBar webProgressbar,
            @NonNull RelativeLayout webTitlebar, @NonNull LinearLayout webTitlebarBackArea,
            @NonNull ImageView webTitlebarBackIcon, @NonNull TextView webTitlebarBackText,
            @NonNull TextView webTitlebarClose, @NonNull TextView webTitlebarTitle,
            @NonNull RelativeLayout webTitlebarTitleArea, @NonNull FunctionalWebView webView,
            @NonNull Button webViewBack, @NonNull RelativeLayout webViewError,
            @NonNull ImageView webViewErrorImage, @NonNull Button webViewReload) {
        this.rootView = rootView;
        this.flVideo = flVideo;
        this.fullscreenTitlebar = fullscreenTitlebar;
        this.fullscreenWebTitlebarBackIcon = fullscreenWebTitlebarBackIcon;
        this.fullscreenWebTitlebarBackText = fullscreenWebTitlebarBackText;
        this.ivMenu01 = ivMenu01;
        this.ivMenu02 = ivMenu02;
        this.layoutRightMenu = layoutRightMenu;
        this.rlVideo = rlVideo;
        this.webProgressbar = webProgressbar;
        this.webTitlebar = webTitlebar;
        this.webTitlebarBackArea = webTitlebarBackArea;
        this.webTitlebarBackIcon = webTitlebarBackIcon;
        this.webTitlebarBackText = webTitlebarBackText;
        this.webTitlebarClose = webTitlebarClose;
        this.webTitlebarTitle = webTitlebarTitle;
        this.webTitlebarTitleArea = webTitlebarTitleArea;
        this.webView = webView;
        this.webViewBack = webViewBack;
        this.webViewError = webViewError;
        this.webViewErrorImage = webViewErrorImage;
        this.webViewReload = webViewReload;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
     * or set it as content itself.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because the root is added with
     * parent.addView.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent, and parent only supplies layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All id checks live in bind, so freshly inflated trees and trees built elsewhere go
        // through the same lookups.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout that holds all twenty-one ids among its descendants; a
     * root of another type fails the cast at construction with a ClassCastException.
     */
    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before the lookup, so a null result breaks out carrying exactly
        // that id. The order of steps decides which id is reported when several are missing: if
        // both fl_video and web_view are absent, fl_video is named.
        missingId: {
            id = R.id.fl_video;
            FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.fullscreen_titlebar;
            RelativeLayout fullscreenTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenTitlebar == null) {
                break missingId;
            }

            id = R.id.fullscreen_web_titlebar_back_icon;
            ImageView fullscreenWebTitlebarBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenWebTitlebarBackIcon == null) {
                break missingId;
            }

            id = R.id.fullscreen_web_titlebar_back_text;
            TextView fullscreenWebTitlebarBackText = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenWebTitlebarBackText == null) {
                break missingId;
            }

            id = R.id.iv_menu_01;
            ImageView ivMenu01 = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu01 == null) {
                break missingId;
            }

            id = R.id.iv_menu_02;
            ImageView ivMenu02 = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu02 == null) {
                break missingId;
            }

            id = R.id.layout_right_menu;
            LinearLayout layoutRightMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutRightMenu == null) {
                break missingId;
            }

            id = R.id.rl_video;
            RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
            if (rlVideo == null) {
                break missingId;
            }

            id = R.id.web_progressbar;
            ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (webProgressbar == null) {
                break missingId;
            }

            id = R.id.web_titlebar;
            RelativeLayout webTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (webTitlebar == null) {
                break missingId;
            }

            id = R.id.web_titlebar_back_area;
            LinearLayout webTitlebarBackArea = ViewBindings.findChildViewById(rootView, id);
            if (webTitlebarBackArea == null) {
                break missingId;
            }

            id = R.id.web_titlebar_back_icon;
            ImageView webTitlebarBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (webTitlebarBackIcon == null) {
                break missingId;
            }

            id = R.id.web_titlebar_back_text;
            TextView webTitlebarBackText = ViewBindings.findChildViewById(rootView, id);
            if (webTitlebarBackText == null) {
                break missingId;
            }

            id = R.id.web_titlebar_close;
            TextView webTitlebarClose = ViewBindings.findChildViewById(rootView, id);
            if (webTitlebarClose == null) {
                break missingId;
            }

            id = R.id.web_titlebar_title;
            TextView webTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
            if (webTitlebarTitle == null) {
                break missingId;
            }

            id = R.id.web_titlebar_title_area;
            RelativeLayout webTitlebarTitleArea = ViewBindings.findChildViewById(rootView, id);
            if (webTitlebarTitleArea == null) {
                break missingId;
            }

            id = R.id.web_view;
            FunctionalWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_view_back;
            Button webViewBack = ViewBindings.findChildViewById(rootView, id);
            if (webViewBack == null) {
                break missingId;
            }

            id = R.id.web_view_error;
            RelativeLayout webViewError = ViewBindings.findChildViewById(rootView, id);
            if (webViewError == null) {
                break missingId;
            }

            id = R.id.web_view_error_image;
            ImageView webViewErrorImage = ViewBindings.findChildViewById(rootView, id);
            if (webViewErrorImage == null) {
                break missingId;
            }

            id = R.id.web_view_reload;
            Button webViewReload = ViewBindings.findChildViewById(rootView, id);
            if (webViewReload == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeeded, so every argument is non-null.
            return new ActivityWebBinding((RelativeLayout) rootView, flVideo, fullscreenTitlebar,
                    fullscreenWebTitlebarBackIcon, fullscreenWebTitlebarBackText, ivMenu01,
                    ivMenu02, layoutRightMenu, rlVideo, webProgressbar, webTitlebar,
                    webTitlebarBackArea, webTitlebarBackIcon, webTitlebarBackText, webTitlebarClose,
                    webTitlebarTitle, webTitlebarTitleArea, webView, webViewBack, webViewError,
                    webViewErrorImage, webViewReload);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // message; it throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the non-null guarantee on every public field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
