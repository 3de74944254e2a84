/*
 * Declares the data-binding holder for the activity_booking_examination layout. It adds two
 * bindable variables, an ad item and a BookingExaminationViewModel, to nine child views. Creation
 * goes through ViewDataBinding: the inflate overloads call inflateInternal with this layout, and
 * bind calls ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, and the getters return the
 * protected fields.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel;
import com.norvidor.doctor.view.TextDrawableView;
import com.norvidor.xingye.R;

import model.JsRecommendItemExt;

public abstract class ActivityBookingExaminationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnOrder;

    @NonNull
    public final ConstraintLayout clBookingRoot;

    @NonNull
    public final AppCompatImageButton ivBack;

    @NonNull
    public final ImageView ivTopAd;

    @NonNull
    public final Layer lTitle;

    @NonNull
    public final TabLayout tlExamination;

    @NonNull
    public final TextDrawableView tvChooseCity;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ViewPager2 vpExamination;

    @Bindable
    protected JsRecommendItemExt mTopad;

    @Bindable
    protected BookingExaminationViewModel mVm;

    /**
     * Public so that concrete subclasses can call it. The binding component, root and count of
     * observed local fields go to ViewDataBinding; the views are stored in final fields.
     */
    public ActivityBookingExaminationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton btnOrder, ConstraintLayout clBookingRoot,
            AppCompatImageButton ivBack, ImageView ivTopAd, Layer lTitle, TabLayout tlExamination,
            TextDrawableView tvChooseCity, AppCompatTextView tvTitle, ViewPager2 vpExamination) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOrder = btnOrder;
        this.clBookingRoot = clBookingRoot;
        this.ivBack = ivBack;
        this.ivTopAd = ivTopAd;
        this.lTitle = lTitle;
        this.tlExamination = tlExamination;
        this.tvChooseCity = tvChooseCity;
        this.tvTitle = tvTitle;
        this.vpExamination = vpExamination;
    }

    /**
     * Abstract: a concrete subclass defines how a new ad item is stored in mTopad and reflected in
     * the layout. null is accepted.
     */
    public abstract void setTopad(@Nullable JsRecommendItemExt topad);

    @Nullable
    public JsRecommendItemExt getTopad() {
        return mTopad;
    }

    /**
     * Abstract like setTopad; the view model may be null, and getVm then returns whatever mVm
     * holds.
     */
    public abstract void setVm(@Nullable BookingExaminationViewModel vm);

    @Nullable
    public BookingExaminationViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, so callers need not pass
     * one.
     */
    @NonNull
    public static ActivityBookingExaminationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBookingExaminationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component. It always inflates without a parent
     * and without attaching.
     */
    @Deprecated
    @NonNull
    public static ActivityBookingExaminationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityBookingExaminationBinding>inflateInternal(inflater, R.layout.activity_booking_examination, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBookingExaminationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_booking_examination with the given component and
        // returns the typed binding; attachToRoot is passed through unchanged.
        return ViewDataBinding.<ActivityBookingExaminationBinding>inflateInternal(inflater, R.layout.activity_booking_examination, root, attachToRoot, component);
    }

    public static ActivityBookingExaminationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookingExaminationBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is given the layout ID so the binding for
        // activity_booking_examination is selected. The result is cast to this type.
        return (ActivityBookingExaminationBinding)bind(component, view, R.layout.activity_booking_examination);
    }
}
