/*
 * Declares the binding for a problem case's upload-success screen. It keeps fourteen views of that
 * layout as final fields, set once in the constructor. It also holds four bindable values: a date,
 * a boxed flag, a view model and a claim response. These start null and are stored only by
 * abstract setters that an implementation supplies, and the getters return whatever was stored
 * last. The static inflate and bind methods create a binding for
 * activity_problem_case_upload_success or attach one to an existing view.
 */
package com.norvidor.xingye.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse;
import com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel;
import com.norvidor.doctor.view.CustomerAutoSizeToast;
import com.norvidor.xingye.R;

import java.util.Date;

public abstract class ActivityProblemCaseUploadSuccessBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier, which positions other views against the edge of the views it
     * references and draws nothing itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier bClaim;
    @NonNull

    public final androidx.appcompat.widget.AppCompatButton btnCheckRecord;
    @NonNull

    public final androidx.appcompat.widget.AppCompatButton btnCopy;
    @NonNull

    public final androidx.appcompat.widget.AppCompatImageView ivSuccessful;
    @NonNull

    public final androidx.appcompat.widget.Toolbar tlProblemCaseUploadSuccess;
    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView tvClaimApplyTime;
    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView tvClaimApplyTimeTitle;
    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView tvClaimCaseNo;
    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView tvClaimCaseNoTitle;
    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView tvClaimHint;
    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView tvSuccessTips;
    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull

    public final View vUploadSuccess;
    @NonNull

    public final CustomerAutoSizeToast viewToast;
    @Bindable
    protected Date mDate;
    /**
     * Boxed, so it can be null as well as true or false. It stays null until setIsDingHe is
     * called, and callers unboxing getIsDingHe must allow for that.
     */
    @Bindable
    protected Boolean mIsDingHe;
    @Bindable
    protected ProblemCaseUploadSuccessViewModel mPviewmodel;
    @Bindable
    protected PhotoClaimResponse mResponse;

    /**
     * _localFieldCount tells the base class how many observable fields an implementation will
     * register. The fourteen views follow in the same order as the fields above and are stored
     * unchanged.
     */
    public ActivityProblemCaseUploadSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier bClaim
        , androidx.appcompat.widget.AppCompatButton btnCheckRecord
        , androidx.appcompat.widget.AppCompatButton btnCopy
        , androidx.appcompat.widget.AppCompatImageView ivSuccessful
        , androidx.appcompat.widget.Toolbar tlProblemCaseUploadSuccess
        , androidx.appcompat.widget.AppCompatTextView tvClaimApplyTime
        , androidx.appcompat.widget.AppCompatTextView tvClaimApplyTimeTitle
        , androidx.appcompat.widget.AppCompatTextView tvClaimCaseNo
        , androidx.appcompat.widget.AppCompatTextView tvClaimCaseNoTitle
        , androidx.appcompat.widget.AppCompatTextView tvClaimHint
        , androidx.appcompat.widget.AppCompatTextView tvSuccessTips
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , View vUploadSuccess
        , CustomerAutoSizeToast viewToast
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bClaim = bClaim;
        this.btnCheckRecord = btnCheckRecord;
        this.btnCopy = btnCopy;
        this.ivSuccessful = ivSuccessful;
        this.tlProblemCaseUploadSuccess = tlProblemCaseUploadSuccess;
        this.tvClaimApplyTime = tvClaimApplyTime;
        this.tvClaimApplyTimeTitle = tvClaimApplyTimeTitle;
        this.tvClaimCaseNo = tvClaimCaseNo;
        this.tvClaimCaseNoTitle = tvClaimCaseNoTitle;
        this.tvClaimHint = tvClaimHint;
        this.tvSuccessTips = tvSuccessTips;
        this.tvTitle = tvTitle;
        this.vUploadSuccess = vUploadSuccess;
        this.viewToast = viewToast;
    }
    /**
     * Each setter is abstract. Storing the value in the matching protected field, so that the
     * getters below see it, is up to the implementation.
     */
    public abstract void setResponse(@Nullable com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse Response);

    public abstract void setDate(@Nullable Date Date);

    public abstract void setIsDingHe(@Nullable Boolean IsDingHe);

    public abstract void setPviewmodel(@Nullable com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel Pviewmodel);


    @Nullable
    public PhotoClaimResponse getResponse() {
        return mResponse;
    }

    @Nullable
    public Date getDate() {
        return mDate;
    }

    /**
     * Returns null, not false, when no flag has been set.
     */
    @Nullable
    public Boolean getIsDingHe() {
        return mIsDingHe;
    }

    @Nullable
    public ProblemCaseUploadSuccessViewModel getPviewmodel() {
        return mPviewmodel;
    }

    @NonNull
    public static ActivityProblemCaseUploadSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProblemCaseUploadSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProblemCaseUploadSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_problem_case_upload_success with the given component. The
        // three-argument overload leads here, and the one-argument overload leads to the
        // two-argument form below.
        return androidx.databinding.ViewDataBinding.<ActivityProblemCaseUploadSuccessBinding>inflateInternal(inflater, R.layout.activity_problem_case_upload_success, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityProblemCaseUploadSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as above, but with no parent and no attaching.
        return androidx.databinding.ViewDataBinding.<ActivityProblemCaseUploadSuccessBinding>inflateInternal(inflater, R.layout.activity_problem_case_upload_success, null, false, bindingComponent);
    }
    public static ActivityProblemCaseUploadSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProblemCaseUploadSuccessBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from activity_problem_case_upload_success and casts
        // the result to this type.
        return (ActivityProblemCaseUploadSuccessBinding)bind(bindingComponent, view, R.layout.activity_problem_case_upload_success);
    }
}
