/*
 * Declares the data-binding class for fragment_offline_booking, exposing its RecyclerView,
 * SmartRefreshLayout and AppCompatTextView plus two bindable variables, a city id string and a
 * BookingExaminationViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and uses the
 * default binding component unless one is passed in. Because the class is abstract, the object
 * returned is a concrete subclass that implements setCityId and setVm, while the getters just
 * return the protected fields.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel;
import com.norvidor.xingye.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOfflineBookingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOfflineBooking;

  @NonNull
  public final SmartRefreshLayout srlOffBooking;

  @NonNull
  public final AppCompatTextView tvServiceDescription;

  @Bindable
  protected String mCityId;

  @Bindable
  protected BookingExaminationViewModel mVm;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * the three views it receives.
   */
  public FragmentOfflineBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOfflineBooking, SmartRefreshLayout srlOffBooking,
      AppCompatTextView tvServiceDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOfflineBooking = rvOfflineBooking;
    this.srlOffBooking = srlOffBooking;
    this.tvServiceDescription = tvServiceDescription;
  }

  @Nullable
  public String getCityId() {
    return mCityId;
  }

  /**
   * Abstract, so the concrete binding returned by inflate or bind supplies the body.
   */
  public abstract void setCityId(@Nullable String cityId);

  @Nullable
  public BookingExaminationViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable BookingExaminationViewModel vm);

  @NonNull
  public static FragmentOfflineBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from DataBindingUtil.getDefaultComponent, which is null unless the app
    // has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentOfflineBookingBinding>inflateInternal(inflater, R.layout.fragment_offline_booking, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfflineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // attachToRoot goes straight to inflateInternal, so here the data-binding library handles
    // attachment instead of an explicit addView call.
    return ViewDataBinding.<FragmentOfflineBookingBinding>inflateInternal(inflater, R.layout.fragment_offline_booking, root, attachToRoot, _bindingComponent);
  }

  public static FragmentOfflineBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineBookingBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only when view was inflated from fragment_offline_booking, since
    // ViewDataBinding.bind picks the binding class from the layout id given.
    return (FragmentOfflineBookingBinding)bind(_bindingComponent, view, R.layout.fragment_offline_booking);
  }
}
