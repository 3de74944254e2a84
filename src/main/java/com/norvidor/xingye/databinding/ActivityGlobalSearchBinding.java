/*
 * Binds the activity_global_search layout to a LinearLayout root and eight children: a cancel
 * TextView, two LinearLayout containers for the title bar and search box, a ListView, an EditText,
 * an AndroidX ViewPager, a results LinearLayout and a Material TabLayout. inflate builds the tree
 * from the layout resource and always ends in bind, which looks up the eight ids in a fixed order.
 * Only when all eight are found does it call the private constructor, so each public field of a
 * returned binding is non-null. A missing view stops the lookups and raises a NullPointerException
 * with that id's resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvidor.xingye.R;

public final class ActivityGlobalSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final LinearLayout customTitlebar;

    @NonNull
    public final LinearLayout searchBox;

    @NonNull
    public final ListView searchHistoryLayout;

    @NonNull
    public final EditText searchMsgEdit;

    @NonNull
    public final ViewPager searchPager;

    @NonNull
    public final LinearLayout searchResultLayout;

    @NonNull
    public final TabLayout searchTabCloumn;

    private ActivityGlobalSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull LinearLayout customTitlebar,
            @NonNull LinearLayout searchBox, @NonNull ListView searchHistoryLayout,
            @NonNull EditText searchMsgEdit, @NonNull ViewPager searchPager,
            @NonNull LinearLayout searchResultLayout, @NonNull TabLayout searchTabCloumn) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.customTitlebar = customTitlebar;
        this.searchBox = searchBox;
        this.searchHistoryLayout = searchHistoryLayout;
        this.searchMsgEdit = searchMsgEdit;
        this.searchPager = searchPager;
        this.searchResultLayout = searchResultLayout;
        this.searchTabCloumn = searchTabCloumn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false, so the parent only supplies
        // layout params here; attaching happens afterwards with addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_global_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // Each id is stored before its lookup so that after a break it names the absent view;
            // for example, if the first five views are found but search_pager is not, id equals
            // R.id.search_pager and the last two ids are never looked up.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.custom_titlebar;
            LinearLayout customTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (customTitlebar == null) {
                break missingId;
            }

            id = R.id.search_box;
            LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
            if (searchBox == null) {
                break missingId;
            }

            id = R.id.search_history_layout;
            ListView searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryLayout == null) {
                break missingId;
            }

            id = R.id.search_msg_edit;
            EditText searchMsgEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchMsgEdit == null) {
                break missingId;
            }

            id = R.id.search_pager;
            ViewPager searchPager = ViewBindings.findChildViewById(rootView, id);
            if (searchPager == null) {
                break missingId;
            }

            id = R.id.search_result_layout;
            LinearLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchResultLayout == null) {
                break missingId;
            }

            id = R.id.search_tab_cloumn;
            TabLayout searchTabCloumn = ViewBindings.findChildViewById(rootView, id);
            if (searchTabCloumn == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws a
            // ClassCastException even when all eight children exist.
            return new ActivityGlobalSearchBinding((LinearLayout) rootView, btnCancel,
                    customTitlebar, searchBox, searchHistoryLayout, searchMsgEdit, searchPager,
                    searchResultLayout, searchTabCloumn);
        }
        // Only reached through a break, so id always holds the first id whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
