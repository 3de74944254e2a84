/*
 * Abstract binding for the online-shop fragment layout. It holds its recycler view and refresh
 * layout plus two bindable variables: a BookingExaminationViewModel and an OnlineShopAdapter.
 * Subclasses implement the setters so that a change marks the binding dirty; the getters just
 * return the stored fields. The static inflate and bind methods build an instance for
 * R.layout.fragment_online_shop, either by inflating it or from an existing view, using the
 * default binding component unless one is passed.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.mvp.mvvm.adapter.OnlineShopAdapter;
import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel;
import com.norvidor.xingye.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOnlineShopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOnlineShop;

  @NonNull
  public final SmartRefreshLayout srlOnlineShop;

  /**
   * Set through the subclass's setVm and read on each rebind to reach the uiState LiveData; may be
   * null.
   */
  @Bindable
  protected BookingExaminationViewModel mVm;

  /**
   * Set through setAdapter; the subclass pushes it into rvOnlineShop on rebind, null included.
   */
  @Bindable
  protected OnlineShopAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the two views arrive
   * already found in the inflated layout.
   */
  public FragmentOnlineShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOnlineShop, SmartRefreshLayout srlOnlineShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOnlineShop = rvOnlineShop;
    this.srlOnlineShop = srlOnlineShop;
  }

  public abstract void setVm(@Nullable BookingExaminationViewModel Vm);

  @Nullable
  public BookingExaminationViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable OnlineShopAdapter Adapter);

  @Nullable
  public OnlineShopAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentOnlineShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentOnlineShopBinding>inflateInternal(inflater, R.layout.fragment_online_shop, null, false, component);
  }

  @NonNull
  public static FragmentOnlineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent as well as returned.
    return ViewDataBinding.<FragmentOnlineShopBinding>inflateInternal(inflater, R.layout.fragment_online_shop, parent, attachToParent, component);
  }

  public static FragmentOnlineShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on fragment_online_shop being bound by a FragmentOnlineShopBinding subclass.
    return (FragmentOnlineShopBinding)bind(component, view, R.layout.fragment_online_shop);
  }
}
