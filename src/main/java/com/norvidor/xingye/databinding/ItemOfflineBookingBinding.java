/*
 * Declares the views and two bindable variables, a Glide RequestManager and an examination
 * hospital, for a data-bound offline-booking list item. Subclasses implement the two setters; the
 * getters return the stored fields as they are. Inflation goes through
 * ViewDataBinding.inflateInternal with the item_offline_booking layout. Binding goes through
 * ViewDataBinding.bind with the same layout, and DataBindingUtil's default component is used when
 * none is given.
 */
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
import com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup;
import com.norvidor.xingye.R;

public abstract class ItemOfflineBookingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView balance;

  /**
   * ivHospitalAttentionCount and ivHospitalName are AppCompatTextView instances, so they take
   * text; only ivHospitalThumb is an image view.
   */
  @NonNull
  public final AppCompatTextView ivHospitalAttentionCount;

  @NonNull
  public final AppCompatTextView ivHospitalName;

  @NonNull
  public final AppCompatImageView ivHospitalThumb;

  /**
   * Supplied through setRequestManager; stays null until then, and getRequestManager returns it
   * unchanged.
   */
  @Bindable
  protected RequestManager mRequestManager;

  /**
   * Supplied through setHospital; getHospital returns it unchanged, possibly null.
   */
  @Bindable
  protected ExaminationGroup.ExaminationHospital mHospital;

  /**
   * The four views arrive already resolved; this constructor stores them after the base class
   * records the root and component.
   */
  public ItemOfflineBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView balance, AppCompatTextView ivHospitalAttentionCount,
      AppCompatTextView ivHospitalName, AppCompatImageView ivHospitalThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.ivHospitalAttentionCount = ivHospitalAttentionCount;
    this.ivHospitalName = ivHospitalName;
    this.ivHospitalThumb = ivHospitalThumb;
  }

  public abstract void setRequestManager(@Nullable RequestManager requestManager);

  @Nullable
  public RequestManager getRequestManager() {
    return mRequestManager;
  }

  public abstract void setHospital(@Nullable ExaminationGroup.ExaminationHospital hospital);

  @Nullable
  public ExaminationGroup.ExaminationHospital getHospital() {
    return mHospital;
  }

  @NonNull
  public static ItemOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this match the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfflineBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfflineBookingBinding>inflateInternal(inflater, R.layout.item_offline_booking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment means no parent layout parameters are applied to the root.
    return ViewDataBinding.<ItemOfflineBookingBinding>inflateInternal(inflater, R.layout.item_offline_booking, null, false, component);
  }

  public static ItemOfflineBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfflineBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, hence the cast.
    return (ItemOfflineBookingBinding)bind(component, view, R.layout.item_offline_booking);
  }
}
