/*
 * Declares the typed handle for the invite-download layout: three view fields filled by the
 * subclass constructor, a bindable view model field, and static factories that inflate or attach
 * to that layout. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_invite_download_app, and the data binding library picks the concrete
 * subclass for that layout. The overloads without a component only add
 * DataBindingUtil.getDefaultComponent() and delegate. The view model is set through the abstract
 * setVm, which the subclass implements to store mVm and schedule a rebind.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvidor.xingye.R;
import com.norvidor.xingye.viewmodel.InviteDownloadAppViewModel;

/**
 * Base binding for activity_invite_download_app: the toolbar, the QR code and the copy button,
 * with the view model as its one variable.
 */
public abstract class ActivityInviteDownloadAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final Toolbar tlInviteDownloadApp;

  @NonNull
  public final TextView tvDownloadLinkCopy;

  /**
   * Written by the subclass's setVm; getVm only reads it, so it stays null until setVm runs.
   */
  @Bindable
  protected InviteDownloadAppViewModel mVm;

  public ActivityInviteDownloadAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQrcode, Toolbar tlInviteDownloadApp,
      TextView tvDownloadLinkCopy) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
    this.tlInviteDownloadApp = tlInviteDownloadApp;
    this.tvDownloadLinkCopy = tvDownloadLinkCopy;
  }

  public abstract void setVm(@Nullable InviteDownloadAppViewModel vm);

  @Nullable
  public InviteDownloadAppViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityInviteDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityInviteDownloadAppBinding>inflateInternal(inflater, R.layout.activity_invite_download_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteDownloadAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityInviteDownloadAppBinding>inflateInternal(inflater, R.layout.activity_invite_download_app, null, false, component);
  }

  public static ActivityInviteDownloadAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteDownloadAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an already inflated activity_invite_download_app; the cast fits
    // because the library returns the binding class it holds for that layout.
    return (ActivityInviteDownloadAppBinding)bind(component, view, R.layout.activity_invite_download_app);
  }
}
