/*
 * Binds the views of the activity_birthday_reminder layout. The inflate methods create the layout
 * and hand its RelativeLayout root to bind, which looks up eleven child views by ID. These are an
 * ImageCircleView, four RelativeLayout or LinearLayout containers in mixed order, and five
 * TextViews. Once every lookup succeeds they are wrapped in one immutable object whose public
 * fields the caller uses. The lookup order decides which missing view gets reported, because
 * binding stops at the first failure.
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

public final class ActivityBirthdayReminderBinding implements ViewBinding {
    /**
     * Private and final; getRoot exposes it already typed as RelativeLayout, so callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageCircleView ivHead;

    @NonNull
    public final RelativeLayout layoutBlessingTips;

    @NonNull
    public final LinearLayout layoutCall;

    @NonNull
    public final RelativeLayout layoutDistanceDay;

    @NonNull
    public final RelativeLayout layoutInfo;

    @NonNull
    public final LinearLayout layoutSendGift;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBirthdayReminderTips;

    @NonNull
    public final TextView tvBlessingTips;

    @NonNull
    public final TextView tvDistanceTips;

    @NonNull
    public final TextView tvDistancesDays;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view. None of
     * the final fields can then be null.
     */
    private ActivityBirthdayReminderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageCircleView ivHead, @NonNull RelativeLayout layoutBlessingTips,
            @NonNull LinearLayout layoutCall, @NonNull RelativeLayout layoutDistanceDay,
            @NonNull RelativeLayout layoutInfo, @NonNull LinearLayout layoutSendGift,
            @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayReminderTips,
            @NonNull TextView tvBlessingTips, @NonNull TextView tvDistanceTips,
            @NonNull TextView tvDistancesDays) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.layoutBlessingTips = layoutBlessingTips;
        this.layoutCall = layoutCall;
        this.layoutDistanceDay = layoutDistanceDay;
        this.layoutInfo = layoutInfo;
        this.layoutSendGift = layoutSendGift;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayReminderTips = tvBirthdayReminderTips;
        this.tvBlessingTips = tvBlessingTips;
        this.tvDistanceTips = tvDistanceTips;
        this.tvDistancesDays = tvDistancesDays;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attaching.
     */
    @NonNull
    public static ActivityBirthdayReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBirthdayReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; attaching, if asked
        // for, is done by hand just below. A true attachToParent with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_birthday_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBirthdayReminderBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be named in the error.
        int id;
        // The labeled block lets any failed lookup skip the return with break and land in the
        // error code after the block. That code runs only after such a break, since a full pass
        // returns inside the block.
        missingId: {
            id = R.id.iv_head;
            // Each result is assigned straight to its field type. A view found under this ID but
            // of another class makes the assignment throw ClassCastException, not the missing-view
            // error.
            ImageCircleView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.layout_blessing_tips;
            RelativeLayout layoutBlessingTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutBlessingTips == null) {
                break missingId;
            }

            id = R.id.layout_call;
            LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
            if (layoutCall == null) {
                break missingId;
            }

            id = R.id.layout_distance_day;
            RelativeLayout layoutDistanceDay = ViewBindings.findChildViewById(rootView, id);
            if (layoutDistanceDay == null) {
                break missingId;
            }

            id = R.id.layout_info;
            RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.layout_send_gift;
            LinearLayout layoutSendGift = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendGift == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_birthday_reminder_tips;
            TextView tvBirthdayReminderTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthdayReminderTips == null) {
                break missingId;
            }

            id = R.id.tv_blessing_tips;
            TextView tvBlessingTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBlessingTips == null) {
                break missingId;
            }

            id = R.id.tv_distance_tips;
            TextView tvDistanceTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceTips == null) {
                break missingId;
            }

            id = R.id.tv_distances_days;
            TextView tvDistancesDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDistancesDays == null) {
                break missingId;
            }

            // All eleven lookups succeeded. rootView is cast to RelativeLayout, so a layout with a
            // different root type would throw ClassCastException here.
            return new ActivityBirthdayReminderBinding((RelativeLayout) rootView, ivHead,
                    layoutBlessingTips, layoutCall, layoutDistanceDay, layoutInfo, layoutSendGift,
                    tvBirthday, tvBirthdayReminderTips, tvBlessingTips, tvDistanceTips,
                    tvDistancesDays);
        }
        // id holds the ID of the lookup that broke out. For example, if only tv_distances_days,
        // the last one, is absent, the message names that resource after ten successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
