/*
 * Binds one advances_list_item row, a LinearLayout root, to seven typed views: four TextViews, two
 * Buttons and a FrameLayout. inflate builds the row and passes its root to bind. bind looks up
 * each id in a fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. The private constructor means callers can only
 * obtain bindings through inflate or bind.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class AdvancesListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView advancesTime;

    /**
     * Typed as Button, so the view with id advans_evementsl must be a Button or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final Button advansEvementsl;

    @NonNull
    public final Button advansLookState;

    @NonNull
    public final TextView advansPrice;

    /**
     * A FrameLayout container looked up like the other views; callers get its children through it,
     * not through this binding.
     */
    @NonNull
    public final FrameLayout frameoutAdvans;

    @NonNull
    public final TextView madvancesTitle;

    /**
     * Bound to the zhichu id as a TextView and treated like the other text fields.
     */
    @NonNull
    public final TextView zhichu;

    /**
     * Receives only the non-null views found by bind and stores them in the same order as the
     * parameters.
     */
    private AdvancesListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView advancesTime, @NonNull Button advansEvementsl,
            @NonNull Button advansLookState, @NonNull TextView advansPrice,
            @NonNull FrameLayout frameoutAdvans, @NonNull TextView madvancesTitle,
            @NonNull TextView zhichu) {
        this.rootView = rootView;
        this.advancesTime = advancesTime;
        this.advansEvementsl = advansEvementsl;
        this.advansLookState = advansLookState;
        this.advansPrice = advansPrice;
        this.frameoutAdvans = frameoutAdvans;
        this.madvancesTitle = madvancesTitle;
        this.zhichu = zhichu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvancesListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvancesListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the LinearLayout root is what gets bound and returned. When
        // attachToParent is true the row is added via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.advances_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvancesListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order is advances_time, advans_evementsl, advans_look_state, advans_price,
        // frameout_advans, madvances_title, zhichu. For example, with only zhichu missing, six
        // lookups pass and the seventh breaks with R.id.zhichu held in id.
        missingId: {
            id = R.id.advances_time;
            TextView advancesTime = ViewBindings.findChildViewById(rootView, id);
            if (advancesTime == null) {
                break missingId;
            }

            id = R.id.advans_evementsl;
            Button advansEvementsl = ViewBindings.findChildViewById(rootView, id);
            if (advansEvementsl == null) {
                break missingId;
            }

            id = R.id.advans_look_state;
            Button advansLookState = ViewBindings.findChildViewById(rootView, id);
            if (advansLookState == null) {
                break missingId;
            }

            id = R.id.advans_price;
            TextView advansPrice = ViewBindings.findChildViewById(rootView, id);
            if (advansPrice == null) {
                break missingId;
            }

            id = R.id.frameout_advans;
            FrameLayout frameoutAdvans = ViewBindings.findChildViewById(rootView, id);
            if (frameoutAdvans == null) {
                break missingId;
            }

            id = R.id.madvances_title;
            TextView madvancesTitle = ViewBindings.findChildViewById(rootView, id);
            if (madvancesTitle == null) {
                break missingId;
            }

            id = R.id.zhichu;
            TextView zhichu = ViewBindings.findChildViewById(rootView, id);
            if (zhichu == null) {
                break missingId;
            }

            // All seven views are non-null here. The cast needs rootView to be a LinearLayout, or
            // it throws ClassCastException.
            return new AdvancesListItemBinding((LinearLayout) rootView, advancesTime,
                    advansEvementsl, advansLookState, advansPrice, frameoutAdvans, madvancesTitle,
                    zhichu);
        }
        // The resource name of the failing id, not its number, goes into the message;
        // getResourceName itself throws Resources.NotFoundException for an id these resources do
        // not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
