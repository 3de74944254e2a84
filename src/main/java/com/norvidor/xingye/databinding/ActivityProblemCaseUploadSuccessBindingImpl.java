/*
 * Keeps a success screen's views in step with four bound variables: a claim response, a date, a
 * view model and an isDingHe flag. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the same lock and
 * refreshes only the views whose inputs changed. The copy button is wired to a click callback that
 * reads the current response and view model at click time and passes the case number to the view
 * model.
 */
package com.norvidor.xingye.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.xingye.R;
import com.norvidor.xingye.generated.callback.OnClickListener;

public class ActivityProblemCaseUploadSuccessBindingImpl extends ActivityProblemCaseUploadSuccessBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to a fixed slot in the bindings array filled by mapBindings. Slots 6
        // to 14 come from this table. Slots 0 to 5 hold the root and the views whose text or
        // listener is bound, and they are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_problem_case_upload_success, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.v_upload_success, 8);
        sViewsWithIds.put(R.id.tv_claim_case_no_title, 9);
        sViewsWithIds.put(R.id.tv_claim_apply_time_title, 10);
        sViewsWithIds.put(R.id.b_claim, 11);
        sViewsWithIds.put(R.id.iv_successful, 12);
        sViewsWithIds.put(R.id.tv_success_tips, 13);
        sViewsWithIds.put(R.id.view_toast, 14);
    }
    // views
    @Nullable
    private final View.OnClickListener mCallback4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners

    public ActivityProblemCaseUploadSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityProblemCaseUploadSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.norvidor.doctor.view.CustomerAutoSizeToast) bindings[14]
            );
        // Clears the tag on each view the bindings write to, including the root, before setRootTag
        // stores this binding on the root.
        this.btnCheckRecord.setTag(null);
        this.btnCopy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClaimApplyTime.setTag(null);
        this.tvClaimCaseNo.setTag(null);
        this.tvClaimHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.norvidor.xingye.generated.callback.OnClickListener(this, 1);
        // mCallback4 must exist before this call, because the first bind attaches it to the copy
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, not every variable bit. Every mask tested in
                // executeBindings includes 0x10, so this still refreshes all views; for example,
                // 0x10 & 0x11 is nonzero, so the response texts are rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14, 3, 12 and 7 are the ids each setter passes to notifyPropertyChanged. A value of
        // the wrong type fails on the cast. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (14 == variableId) {
            setResponse((com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse) variable);
        }
        else if (3 == variableId) {
            setDate((java.util.Date) variable);
        }
        else if (12 == variableId) {
            setPviewmodel((com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel) variable);
        }
        else if (7 == variableId) {
            setIsDingHe((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(@Nullable com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse Response) {
        // Every setter follows the same order: store the field, set its dirty bit under the lock,
        // notify with its variable id, then request a rebind. The bit is set before requestRebind
        // so the pending pass sees it.
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.util.Date Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPviewmodel(@Nullable com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel Pviewmodel) {
        this.mPviewmodel = Pviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIsDingHe(@Nullable java.lang.Boolean IsDingHe) {
        this.mIsDingHe = IsDingHe;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields inside the bound objects are tracked, so a change inside a response or
     * view model shows only after its setter is called again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so all branches below use one snapshot even if a
        // setter replaces a field mid-pass.
        com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse response = mResponse;
        java.util.Date date = mDate;
        java.lang.Boolean isDingHe = mIsDingHe;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDingHe = false;
        java.lang.String responseGetCaseNo = null;
        java.lang.String dateUtilGetDateYmdDate = null;
        java.lang.String isDingHeBtnCheckRecordAndroidStringCheckStartCheckStartAndroidStringClaimRecord = null;
        java.lang.String claimHintValueTvclaimhintAndroidStringTvclaimhint = null;

        // Mask 0x11 is the response bit plus the full-refresh bit. A null response leaves the case
        // number and hint null, and those nulls are still written to the views below.
        if ((dirtyFlags & 0x11L) != 0) {



                if (response != null) {
                    // read response.caseNo
                    responseGetCaseNo = response.getCaseNo();
                    // read response.hint
                    claimHintValueTvclaimhintAndroidStringTvclaimhint = response.getHint();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // read TimeUtil.getDateYmd(date)
                dateUtilGetDateYmdDate = com.welveto.utils.TimeUtil.getDateYmd(date);
        }
        // safeUnbox turns a null isDingHe into false, so null and false both choose the second
        // label. For example, setIsDingHe(null) sets flags to 0x8, 0x8 & 0x18 is nonzero, and the
        // button gets the second string.
        if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isDingHe)
                androidxDatabindingViewDataBindingSafeUnboxIsDingHe = androidx.databinding.ViewDataBinding.safeUnbox(isDingHe);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDingHe) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // pick the button label from isDingHe
                isDingHeBtnCheckRecordAndroidStringCheckStartCheckStartAndroidStringClaimRecord = ((androidxDatabindingViewDataBindingSafeUnboxIsDingHe) ? ("查看进度") : ("查看理赔记录"));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Text is written only in branches whose mask matched. After setDate alone (flags
            // 0x2), only tvClaimApplyTime changes, while the button label, case number and hint
            // keep their earlier values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCheckRecord, isDingHeBtnCheckRecordAndroidStringCheckStartCheckStartAndroidStringClaimRecord);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCopy.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClaimApplyTime, dateUtilGetDateYmdDate);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClaimCaseNo, responseGetCaseNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClaimHint, claimHintValueTvclaimhintAndroidStringTvclaimhint);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // response
        com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse response = mResponse;
        // pviewmodel
        com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel pviewmodel = mPviewmodel;
        // pviewmodel != null
        boolean pviewmodelJavaLangObjectNull = false;
        // response != null
        boolean responseJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates a single callback, with id 1. The
        // view model and response are read at click time, so the latest values apply even if no
        // rebind has run yet.
        pviewmodelJavaLangObjectNull = (pviewmodel) != (null);
        if (pviewmodelJavaLangObjectNull) {




            responseJavaLangObjectNull = (response) != (null);
            // Nothing happens unless both the view model and the response are set. The case number
            // is then read fresh from the response, not from the text view.
            if (responseJavaLangObjectNull) {



                pviewmodel.copyCaseNo(response.getCaseNo());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): date
        flag 2 (0x4L): pviewmodel
        flag 3 (0x8L): isDingHe
        flag 4 (0x10L): null
    flag mapping end*/
}
