/*
 * Declares typed view fields for the bind-phone verification layout on top of the data binding
 * base class, and leaves change tracking to a concrete subclass. Each non-deprecated inflate and
 * bind overload passes DataBindingUtil's default component to a deprecated overload. That overload
 * asks ViewDataBinding to inflate R.layout.activity_verify_bind_phone, or to bind an existing
 * view, and returns the result as this type. A subclass passes the nine views, one of them the
 * layout root, into the constructor, which stores each once in a final field.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvodor.lib.ui.widget.CountDownButton;
import com.norvidor.xingye.R;

public abstract class ActivityVerifyBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CountDownButton btnSendVerifyCode;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText edtVerifyCode;

  @NonNull
  public final AppCompatImageView ivBackXy;

  @NonNull
  public final AppCompatImageView ivVerifyCodeBg;

  @NonNull
  public final ConstraintLayout rlBindPhoneTitleBar;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final AppCompatTextView tvBindPhoneTip;

  @NonNull
  public final AppCompatTextView tvWillSendVerifyCode;

  /**
   * _localFieldCount goes straight to the base class as its count of observed local fields;
   * ActivityVerifyBindPhoneBindingImpl passes zero.
   */
  public ActivityVerifyBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownButton btnSendVerifyCode, AppCompatButton btnSubmit, AppCompatEditText edtVerifyCode,
      AppCompatImageView ivBackXy, AppCompatImageView ivVerifyCodeBg,
      ConstraintLayout rlBindPhoneTitleBar, ConstraintLayout rlRoot, AppCompatTextView tvBindPhoneTip,
      AppCompatTextView tvWillSendVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendVerifyCode = btnSendVerifyCode;
    this.btnSubmit = btnSubmit;
    this.edtVerifyCode = edtVerifyCode;
    this.ivBackXy = ivBackXy;
    this.ivVerifyCodeBg = ivVerifyCodeBg;
    this.rlBindPhoneTitleBar = rlBindPhoneTitleBar;
    this.rlRoot = rlRoot;
    this.tvBindPhoneTip = tvBindPhoneTip;
    this.tvWillSendVerifyCode = tvWillSendVerifyCode;
  }

  @NonNull
  public static ActivityVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers without a custom binding component need not
    // supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVerifyBindPhoneBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed here, so inflating through this class always yields this layout;
    // attaching follows attachToParent.
    return ViewDataBinding.<ActivityVerifyBindPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_bind_phone, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent-derived layout params are applied and nothing
    // is attached.
    return ViewDataBinding.<ActivityVerifyBindPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_bind_phone, null, false, component);
  }

  @Deprecated
  public static ActivityVerifyBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this view and layout id; the cast to this type assumes
    // the view came from activity_verify_bind_phone.
    return (ActivityVerifyBindPhoneBinding)bind(component, view, R.layout.activity_verify_bind_phone);
  }
}
