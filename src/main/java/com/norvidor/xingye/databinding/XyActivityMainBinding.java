/*
 * Binds the main screen layout, a RelativeLayout root, to four typed fields. inflate builds the
 * tree from xy_activity_main and passes the new root to bind. bind looks up a CommonTabLayout, a
 * button, a plain View and a ViewPager2 by id, in that order. It either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.norvidor.xingye.R;

public final class XyActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonTabLayout bottomNavigation;

    @NonNull
    public final AppCompatButton btnGetEcardListAgain;

    @NonNull
    public final View viewSep;

    @NonNull
    public final ViewPager2 vpMain;

    /**
     * Private, so every instance comes from bind with all four views already checked for null.
     */
    private XyActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonTabLayout bottomNavigation,
            @NonNull AppCompatButton btnGetEcardListAgain, @NonNull View viewSep,
            @NonNull ViewPager2 vpMain) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.btnGetEcardListAgain = btnGetEcardListAgain;
        this.viewSep = viewSep;
        this.vpMain = vpMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XyActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XyActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that bind receives the layout's own root rather than the
        // parent. If attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.xy_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XyActivityMainBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that is absent.
        int id;
        missingId: {
            id = R.id.bottom_navigation;
            // The view under this id must be a CommonTabLayout, or the assignment throws
            // ClassCastException before the null check.
            CommonTabLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.btn_get_ecard_list_again;
            AppCompatButton btnGetEcardListAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnGetEcardListAgain == null) {
                break missingId;
            }

            id = R.id.view_sep;
            View viewSep = ViewBindings.findChildViewById(rootView, id);
            if (viewSep == null) {
                break missingId;
            }

            id = R.id.vp_main;
            ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast fails if the layout root is
            // not a RelativeLayout.
            return new XyActivityMainBinding((RelativeLayout) rootView, bottomNavigation,
                    btnGetEcardListAgain, viewSep, vpMain);
        }
        // Only the first missing id in lookup order is reported. For example, if bottom_navigation
        // is found but btn_get_ecard_list_again is not, the message names the button even if
        // view_sep is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
