/*
 * Declares the typed view fields and the problemcase variable for a data-bound problem-case list
 * item, leaving the variable setter to a subclass. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with the item_new_problem_case layout. The bind overloads end in
 * ViewDataBinding.bind with the same layout, so both yield the concrete binding registered for
 * that layout. Overloads without a component argument pass DataBindingUtil's default component.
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

import com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity;
import com.norvidor.doctor.view.SpreadTextView;
import com.norvidor.xingye.R;

public abstract class ItemNewProblemCaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPhotoClaimProblem;

  @NonNull
  public final AppCompatTextView tvCaseNumber;

  @NonNull
  public final SpreadTextView tvCaseNumberTitle;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvErrorReason;

  @NonNull
  public final SpreadTextView tvErrorReasonTitle;

  /**
   * Set by the subclass setter; getProblemcase returns it unchanged, and it is null until a setter
   * call supplies an entity.
   */
  @Bindable
  protected ProblemCaseEntity mProblemcase;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The six views
   * arrive already resolved from the caller.
   */
  public ItemNewProblemCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPhotoClaimProblem, AppCompatTextView tvCaseNumber,
      SpreadTextView tvCaseNumberTitle, AppCompatTextView tvDate, AppCompatTextView tvErrorReason,
      SpreadTextView tvErrorReasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhotoClaimProblem = ivPhotoClaimProblem;
    this.tvCaseNumber = tvCaseNumber;
    this.tvCaseNumberTitle = tvCaseNumberTitle;
    this.tvDate = tvDate;
    this.tvErrorReason = tvErrorReason;
    this.tvErrorReasonTitle = tvErrorReasonTitle;
  }

  /**
   * In ItemNewProblemCaseBindingImpl this stores the entity, marks it dirty and requests a rebind,
   * rather than writing the views directly.
   */
  public abstract void setProblemcase(@Nullable ProblemCaseEntity problemcase);

  @Nullable
  public ProblemCaseEntity getProblemcase() {
    return mProblemcase;
  }

  @NonNull
  public static ItemNewProblemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; otherwise identical to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewProblemCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewProblemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given to inflateInternal, which handles attaching.
    return ViewDataBinding.<ItemNewProblemCaseBinding>inflateInternal(inflater, R.layout.item_new_problem_case, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewProblemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so no parent layout parameters are applied to the
    // root.
    return ViewDataBinding.<ItemNewProblemCaseBinding>inflateInternal(inflater, R.layout.item_new_problem_case, null, false, component);
  }

  public static ItemNewProblemCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewProblemCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, hence the cast to this type.
    return (ItemNewProblemCaseBinding)bind(component, view, R.layout.item_new_problem_case);
  }
}
