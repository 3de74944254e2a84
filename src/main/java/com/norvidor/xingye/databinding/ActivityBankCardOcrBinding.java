/*
 * Defines the typed binding for the bank card OCR screen: final references to ten views of
 * activity_bank_card_ocr, a bindable slot for BankCardOcrViewModel, and static factories that
 * inflate or bind that layout. The fields are set once by the constructor, which
 * ActivityBankCardOcrBindingImpl calls after resolving the views. setVm is abstract so that
 * subclass can also mark what must be rebound. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and uses the default
 * binding component when none is passed.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvidor.doctor.mvp.mvvm.ui.bankcardocr.BankCardOcrViewModel;
import com.norvidor.doctor.view.ClearableEditText;
import com.norvidor.xingye.R;
import com.shouzhong.scanner.ScannerView;

public abstract class ActivityBankCardOcrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnReScan;

  @NonNull
  public final ClearableEditText edtCardNo;

  @NonNull
  public final AppCompatImageView ivRecoPhoto;

  @NonNull
  public final ScannerView svCamera;

  @NonNull
  public final Toolbar tlBankCardOcr;

  @NonNull
  public final AppCompatTextView tvAlignTips;

  @NonNull
  public final AppCompatTextView tvCheckTips;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the view model that rebinding reads; it is null until setVm runs, and the implementation
   * notifies property id 18 whenever it is replaced.
   */
  @Bindable
  protected BankCardOcrViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track;
   * ActivityBankCardOcrBindingImpl passes 2, one for the photo path LiveData and one for the card
   * number LiveData.
   */
  public ActivityBankCardOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, AppCompatButton btnReScan, ClearableEditText edtCardNo,
      AppCompatImageView ivRecoPhoto, ScannerView svCamera, Toolbar tlBankCardOcr,
      AppCompatTextView tvAlignTips, AppCompatTextView tvCheckTips, AppCompatTextView tvResultTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReScan = btnReScan;
    this.edtCardNo = edtCardNo;
    this.ivRecoPhoto = ivRecoPhoto;
    this.svCamera = svCamera;
    this.tlBankCardOcr = tlBankCardOcr;
    this.tvAlignTips = tvAlignTips;
    this.tvCheckTips = tvCheckTips;
    this.tvResultTitle = tvResultTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Storing the model alone would not update anything: the implementation must also set its dirty
   * bit and request a rebind before the views change.
   */
  public abstract void setVm(@Nullable BankCardOcrViewModel vm);

  @Nullable
  public BankCardOcrViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBankCardOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so every path
    // reaches the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankCardOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankCardOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityBankCardOcrBinding>inflateInternal(inflater, R.layout.activity_bank_card_ocr, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBankCardOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankCardOcrBinding>inflateInternal(inflater, R.layout.activity_bank_card_ocr, root, attachToRoot, component);
  }

  public static ActivityBankCardOcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankCardOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this view and layout id, hence the cast to the
    // concrete binding type.
    return (ActivityBankCardOcrBinding)bind(component, view, R.layout.activity_bank_card_ocr);
  }
}
