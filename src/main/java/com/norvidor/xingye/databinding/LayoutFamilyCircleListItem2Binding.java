/*
 * Binds a list row under a RelativeLayout root. The row holds an avatar, name, date, description,
 * close and last-action controls, a nested comment list, an embedded share section and separator
 * views. inflate creates the row from layout_family_circle_list_item2 and calls bind. bind
 * resolves sixteen children by id in a fixed order, takes layoutContent from the root itself, and
 * wraps the share section in its own LayoutShareItemBinding. If any lookup fails, bind throws a
 * NullPointerException naming that id, so every field of a returned binding is non-null.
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

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.doctor.view.ListViewWithSrollView;
import com.norvidor.xingye.R;

public final class LayoutFamilyCircleListItem2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageCircleView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivListEvaluate1;

    @NonNull
    public final RelativeLayout layoutAddFamilyTip;

    @NonNull
    public final LinearLayout layoutComment;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final LinearLayout layoutLastOp;

    @NonNull
    public final LinearLayout layoutOption;

    /**
     * Holds a binding rather than a View, so callers reach the share section's contents through
     * that binding's members.
     */
    @NonNull
    public final LayoutShareItemBinding layoutShareItem;

    /**
     * The lookup's generic result is cast to this type on assignment, so a view of another class
     * under that id fails with ClassCastException.
     */
    @NonNull
    public final ListViewWithSrollView listFamilyCircleCommend;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewSep;

    /**
     * Takes the root plus seventeen views. It is private, so only bind creates instances, after
     * checking each lookup.
     */
    private LayoutFamilyCircleListItem2Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageCircleView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivLast,
            @NonNull ImageView ivListEvaluate1, @NonNull RelativeLayout layoutAddFamilyTip,
            @NonNull LinearLayout layoutComment, @NonNull RelativeLayout layoutContent,
            @NonNull LinearLayout layoutLastOp, @NonNull LinearLayout layoutOption,
            @NonNull LayoutShareItemBinding layoutShareItem,
            @NonNull ListViewWithSrollView listFamilyCircleCommend, @NonNull TextView tvDate,
            @NonNull TextView tvDescription, @NonNull TextView tvLast, @NonNull TextView tvName,
            @NonNull View viewBottom, @NonNull View viewSep) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.ivLast = ivLast;
        this.ivListEvaluate1 = ivListEvaluate1;
        this.layoutAddFamilyTip = layoutAddFamilyTip;
        this.layoutComment = layoutComment;
        this.layoutContent = layoutContent;
        this.layoutLastOp = layoutLastOp;
        this.layoutOption = layoutOption;
        this.layoutShareItem = layoutShareItem;
        this.listFamilyCircleCommend = listFamilyCircleCommend;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvLast = tvLast;
        this.tvName = tvName;
        this.viewBottom = viewBottom;
        this.viewSep = viewSep;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFamilyCircleListItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFamilyCircleListItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that the inflater returns the row's root rather than the
        // parent. With attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_family_circle_list_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFamilyCircleListItem2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Lookups stop at the first miss. If iv_last and tv_name are both absent, id still
            // holds iv_last, and only that name reaches the message.
            id = R.id.iv_avatar;
            ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_last;
            ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_list_evaluate1;
            ImageView ivListEvaluate1 = ViewBindings.findChildViewById(rootView, id);
            if (ivListEvaluate1 == null) {
                break missingId;
            }

            id = R.id.layout_add_family_tip;
            RelativeLayout layoutAddFamilyTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddFamilyTip == null) {
                break missingId;
            }

            id = R.id.layout_comment;
            LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
            if (layoutComment == null) {
                break missingId;
            }

            // layoutContent is the root itself rather than a child, so no id is set or checked for
            // it. The cast throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout layoutContent = (RelativeLayout) rootView;

            id = R.id.layout_last_op;
            LinearLayout layoutLastOp = ViewBindings.findChildViewById(rootView, id);
            if (layoutLastOp == null) {
                break missingId;
            }

            id = R.id.layout_option;
            LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption == null) {
                break missingId;
            }

            id = R.id.layout_share_item;
            // Found as a plain View first because the share section has its own binding class. The
            // null check comes before that binding is built, so a missing section is reported
            // under layout_share_item.
            View layoutShareItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareItem == null) {
                break missingId;
            }
            // The nested binding is created here, before the later lookups, and this object, not
            // the raw view, goes into the constructor.
            LayoutShareItemBinding binding_layoutShareItem = LayoutShareItemBinding.bind(layoutShareItem);

            id = R.id.list_family_circle_commend;
            ListViewWithSrollView listFamilyCircleCommend = ViewBindings.findChildViewById(rootView, id);
            if (listFamilyCircleCommend == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_last;
            TextView tvLast = ViewBindings.findChildViewById(rootView, id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            // view_bottom and view_sep are typed as plain View, so any view class under these ids
            // is accepted.
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_sep;
            View viewSep = ViewBindings.findChildViewById(rootView, id);
            if (viewSep == null) {
                break missingId;
            }

            return new LayoutFamilyCircleListItem2Binding((RelativeLayout) rootView, ivAvatar,
                    ivClose, ivLast, ivListEvaluate1, layoutAddFamilyTip, layoutComment,
                    layoutContent, layoutLastOp, layoutOption, binding_layoutShareItem,
                    listFamilyCircleCommend, tvDate, tvDescription, tvLast, tvName, viewBottom,
                    viewSep);
        }
        // Turns the id stored before the break into a package:type/name string, for example
        // com.norvidor.xingye:id/view_sep when only the separator is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
