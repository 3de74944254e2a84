package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.RequestManager;
import com.norvidor.xingye.R;

import model.Team;

/**
 * Base binding for item_offline_dental_booking. It holds the three bound views and the two
 * bindable variables; the generated subclass writes them to the views.
 */
public abstract class ItemOfflineDentalBookingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView ivHospitalAttentionCount;
    @NonNull
    public final AppCompatTextView ivHospitalName;
    @NonNull
    public final AppCompatImageView ivHospitalThumb;

        /**
         * Change this only through setTeam. Writing the field directly sets no dirty bit and
         * schedules no rebind.
         */
        @Bindable
        protected Team mTeam;

        @Bindable
        protected RequestManager mRequestManager;

    public ItemOfflineDentalBookingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView ivHospitalAttentionCount
        , AppCompatTextView ivHospitalName
        , AppCompatImageView ivHospitalThumb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHospitalAttentionCount = ivHospitalAttentionCount;
        this.ivHospitalName = ivHospitalName;
        this.ivHospitalThumb = ivHospitalThumb;
    }

    /**
     * Implementations store the team, mark it dirty and schedule a rebind. Null is accepted.
     */
    public abstract void setTeam(@Nullable Team team);

    @Nullable
    public Team getTeam() {
        return mTeam;
    }

    public abstract void setRequestManager(@Nullable RequestManager requestManager);

    @Nullable
    public RequestManager getRequestManager() {
        return mRequestManager;
    }

    @NonNull
    public static ItemOfflineDentalBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type argument and should be used for specific
     * cases such as Two-way Data Binding or when a binding adapter needs one of the arguments.
     */
    @Deprecated
    @NonNull
    public static ItemOfflineDentalBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating through the binding machinery is what creates the generated subclass for this
        // layout.
        return ViewDataBinding.<ItemOfflineDentalBookingBinding>inflateInternal(inflater, R.layout.item_offline_dental_booking, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOfflineDentalBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type argument and should be used for specific
     * cases such as Two-way Data Binding or when a binding adapter needs one of the arguments.
     */
    @Deprecated
    @NonNull
    public static ItemOfflineDentalBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and never attaches, so the root's layout params are not generated from
        // a parent.
        return ViewDataBinding.<ItemOfflineDentalBookingBinding>inflateInternal(inflater, R.layout.item_offline_dental_booking, null, false, component);
    }

    public static ItemOfflineDentalBookingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type argument and should be used for specific
     * cases such as Two-way Data Binding or when a binding adapter needs one of the arguments.
     */
    @Deprecated
    public static ItemOfflineDentalBookingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_offline_dental_booking layout. The result is cast
        // to this type.
        return (ItemOfflineDentalBookingBinding)bind(component, view, R.layout.item_offline_dental_booking);
    }
}
