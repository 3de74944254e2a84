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
import com.norvidor.doctor.mvp.data.entity.OralEntity;
import com.norvidor.xingye.R;

/**
 * Base binding for item_online_shop. btnBuy has no binding expression; it is found by id and only
 * exposed here.
 */
public abstract class ItemOnlineShopBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView balance;
    @NonNull
    public final AppCompatTextView btnBuy;
    @NonNull
    public final AppCompatImageView ivHospitalThumb;
    @NonNull
    public final AppCompatTextView tvHospitalAttentionCount;
    @NonNull
    public final AppCompatTextView tvHospitalName;

        /**
         * Change this only through setOral. A direct field write schedules no rebind.
         */
        @Bindable
        protected OralEntity mOral;

        @Bindable
        protected RequestManager mRequestManager;

    public ItemOnlineShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView balance
        , AppCompatTextView btnBuy
        , AppCompatImageView ivHospitalThumb
        , AppCompatTextView tvHospitalAttentionCount
        , AppCompatTextView tvHospitalName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balance = balance;
        this.btnBuy = btnBuy;
        this.ivHospitalThumb = ivHospitalThumb;
        this.tvHospitalAttentionCount = tvHospitalAttentionCount;
        this.tvHospitalName = tvHospitalName;
    }

    /**
     * Implementations store the entity, mark it dirty and schedule a rebind. Null is accepted.
     */
    public abstract void setOral(@Nullable OralEntity oral);

    @Nullable
    public OralEntity getOral() {
        return mOral;
    }

    public abstract void setRequestManager(@Nullable RequestManager requestManager);

    @Nullable
    public RequestManager getRequestManager() {
        return mRequestManager;
    }

    @NonNull
    public static ItemOnlineShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type argument and should be used for specific
     * cases such as Two-way Data Binding or when a binding adapter needs one of the arguments.
     */
    @Deprecated
    @NonNull
    public static ItemOnlineShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOnlineShopBinding>inflateInternal(inflater, R.layout.item_online_shop, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOnlineShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type argument and should be used for specific
     * cases such as Two-way Data Binding or when a binding adapter needs one of the arguments.
     */
    @Deprecated
    @NonNull
    public static ItemOnlineShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and never attaches, so the root's layout params are not generated from
        // a parent.
        return ViewDataBinding.<ItemOnlineShopBinding>inflateInternal(inflater, R.layout.item_online_shop, null, false, component);
    }

    public static ItemOnlineShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type argument and should be used for specific
     * cases such as Two-way Data Binding or when a binding adapter needs one of the arguments.
     */
    @Deprecated
    public static ItemOnlineShopBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_online_shop layout. The result is cast to this
        // type.
        return (ItemOnlineShopBinding)bind(component, view, R.layout.item_online_shop);
    }
}
