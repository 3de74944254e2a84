/*
 * Declares the data-binding class for the problem case detail layout: seven view fields plus three
 * bindable variables, one view model and two adapters. The inflate and bind entry points without a
 * component argument fetch DataBindingUtil.getDefaultComponent(). They forward it to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_problem_case_detail. The class is abstract because the variable setters have
 * no body here, so a concrete subclass must supply them, while the getters return the protected
 * fields.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.mvp.mvp.ui.adapter.ProblemMedicalAdapter;
import com.norvidor.doctor.mvp.mvvm.adapter.ProblemCaseBasicInfoAdapter;
import com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailViewModel;
import com.norvidor.xingye.R;

public abstract class ActivityProblemCaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvPhotoError;

  @NonNull
  public final Toolbar tlProblemCaseDetail;

  @NonNull
  public final AppCompatTextView tvReadTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBgBottom;

  /**
   * Backing field for the detailviewmodel variable; getDetailviewmodel returns it, and it stays
   * null until something assigns it.
   */
  @Bindable
  protected ProblemCaseDetailViewModel mDetailviewmodel;

  @Bindable
  protected ProblemCaseBasicInfoAdapter mInfoadapter;

  @Bindable
  protected ProblemMedicalAdapter mPhotoAdapter;

  public ActivityProblemCaseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNextStep, RecyclerView rvBasicInfo,
      RecyclerView rvPhotoError, Toolbar tlProblemCaseDetail, AppCompatTextView tvReadTips,
      AppCompatTextView tvTitle, View vBgBottom) {
    // Passes the binding component, root view and local field count to ViewDataBinding before the
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.rvBasicInfo = rvBasicInfo;
    this.rvPhotoError = rvPhotoError;
    this.tlProblemCaseDetail = tlProblemCaseDetail;
    this.tvReadTips = tvReadTips;
    this.tvTitle = tvTitle;
    this.vBgBottom = vBgBottom;
  }

  /**
   * Abstract, so storing the value and refreshing bound views is left to the subclass; the
   * annotation allows a null argument.
   */
  public abstract void setDetailviewmodel(@Nullable ProblemCaseDetailViewModel detailviewmodel);

  @Nullable
  public ProblemCaseDetailViewModel getDetailviewmodel() {
    return mDetailviewmodel;
  }

  public abstract void setInfoadapter(@Nullable ProblemCaseBasicInfoAdapter infoadapter);

  @Nullable
  public ProblemCaseBasicInfoAdapter getInfoadapter() {
    return mInfoadapter;
  }

  public abstract void setPhotoAdapter(@Nullable ProblemMedicalAdapter photoAdapter);

  @Nullable
  public ProblemMedicalAdapter getPhotoAdapter() {
    return mPhotoAdapter;
  }

  @NonNull
  public static ActivityProblemCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is forwarded to the inflater rather than
    // handled with a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProblemCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProblemCaseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProblemCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemCaseDetailBinding>inflateInternal(inflater, R.layout.activity_problem_case_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProblemCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, matching the single-argument inflate that delegates
    // here.
    return ViewDataBinding.<ActivityProblemCaseDetailBinding>inflateInternal(inflater, R.layout.activity_problem_case_detail, null, false, component);
  }

  @Deprecated
  public static ActivityProblemCaseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding type, so the result is cast to
    // this class for the caller.
    return (ActivityProblemCaseDetailBinding)bind(component, view, R.layout.activity_problem_case_detail);
  }
}
