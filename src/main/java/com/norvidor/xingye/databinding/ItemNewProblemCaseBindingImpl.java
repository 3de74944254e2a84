/*
 * Pushes a ProblemCaseEntity into four views of a problem-case item: photo-claim icon visibility,
 * case number, apply date and deduction reason. setProblemcase stores the entity, sets dirty flag
 * 0x1 and requests a rebind; invalidateAll sets flag 0x2 instead. executeBindings later takes and
 * clears the flags under the object lock. If either bit was set, it reads the entity and writes
 * every bound view. The constructor resolves views through mapBindings and ends with
 * invalidateAll, so a first bind is always scheduled.
 */
package com.norvidor.xingye.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNewProblemCaseBindingImpl extends ItemNewProblemCaseBinding  {

    /**
     * No included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two title views, which carry ids but no expressions, to binding slots 5 and 6.
        // Slots 0 to 4 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvidor.xingye.R.id.tv_case_number_title, 5);
        sViewsWithIds.put(com.norvidor.xingye.R.id.tv_error_reason_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNewProblemCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: root at 0, four bound views at 1 to 4, and the two titles at 5 and
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNewProblemCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.norvidor.doctor.view.SpreadTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.norvidor.doctor.view.SpreadTextView) bindings[6]
            );
        // Clears the lookup tags on the root and the four expression-bound views. The two title
        // views are not touched.
        this.ivPhotoClaimProblem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCaseNumber.setTag(null);
        this.tvDate.setTag(null);
        this.tvErrorReason.setTag(null);
        // Records this binding on the root view so DataBindingUtil can return it later for that
        // view.
        setRootTag(root);
        // Runs after every view field is assigned, since the bind pass it schedules writes to
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 alone satisfies the 0x3 mask in
                // executeBindings, so everything rebinds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the binding id of the problemcase variable
        if (11 == variableId) {
            setProblemcase((com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity) variable);
        }
        else {
            // Any id other than 11 is ignored, and the call returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProblemcase(@Nullable com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity Problemcase) {
        // The entity is stored before the flag is set, so a bind pass that sees 0x1 also reads
        // this entity.
        this.mProblemcase = Problemcase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 11 listeners, then asks for a rebind; the views are written in
        // executeBindings, not here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock. A setProblemcase call during this pass
            // sets 0x1 again and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the rest of this pass works on a single entity.
        com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity problemcase = mProblemcase;
        java.lang.String problemcaseGetApplyTime = null;
        java.lang.String problemcaseGetDeductionMemo = null;
        java.lang.CharSequence problemcaseGetDeductionMemoGetText = null;
        boolean problemcaseIsPhotoClaimProblem = false;
        java.lang.String problemcaseGetDivisionalCaseNo = null;
        java.lang.String DateUtilsGetDateMDdashProblemcaseGetApplyTime = null;
        java.lang.CharSequence problemcaseGetDivisionalCaseNoGe =
            null;

        // Mask 0x3 covers both the problemcase bit and the invalidate-all bit. After
        // setProblemcase, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the whole block runs.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null entity every local keeps its default: null strings and false for the
                // photo-claim flag.
                if (problemcase != null) {
                    // read problemcase.applyTime
                    problemcaseGetApplyTime = problemcase.getApplyTime();
                    // read problemcase.deductionMemo
                    problemcaseGetDeductionMemo = problemcase.getDeductionMemo();
                    // read problemcase.divisionalCaseNo
                    problemcaseGetDivisionalCaseNo = problemcase.getDivisionalCaseNo();
                    // read problemcase.isPhotoClaimProblem
                    problemcaseIsPhotoClaimProblem = problemcase.isPhotoClaimProblem();
                }


                // read TimeUtil.getDateMDdash(problemcase.applyTime)
                DateUtilsGetDateMDdashProblemcaseGetApplyTime = com.welveto.utils.TimeUtil.getDateMDdash(problemcaseGetApplyTime);
                // Builders are made from possibly null strings, and each result is null-checked
                // before the chained calls.
                com.norvidor.doctor.common.SpannableStringUtils.Builder deductionMemoBuilder = com.norvidor.doctor.common.SpannableStringUtils.getBuilder(problemcaseGetDeductionMemo);
                com.norvidor.doctor.common.SpannableStringUtils.Builder divisionalCaseNoBuilder = com.norvidor.doctor.common.SpannableStringUtils.getBuilder(problemcaseGetDivisionalCaseNo);
                // read SpannableStringUtils.getBuilder(problemcase.deductionMemo).setForegroundColor(android.graphics.Color.BLACK)
                if (deductionMemoBuilder != null) {
                    // Black foreground is applied to both texts before create turns each builder
                    // into the CharSequence set on its view; a null builder leaves that text null.
                    deductionMemoBuilder = deductionMemoBuilder.setForegroundColor(android.graphics.Color.BLACK);
                }
                // read SpannableStringUtils.getBuilder(problemcase.divisionalCaseNo).setForegroundColor(android.graphics.Color.BLACK)
                if (divisionalCaseNoBuilder != null) {
                    divisionalCaseNoBuilder = divisionalCaseNoBuilder.setForegroundColor(android.graphics.Color.BLACK);
                }
                // read SpannableStringUtils.getBuilder(problemcase.deductionMemo).setForegroundColor(android.graphics.Color.BLACK).create()
                if (deductionMemoBuilder != null) {
                    problemcaseGetDeductionMemoGetText = deductionMemoBuilder.create();
                }
                // read SpannableStringUtils.getBuilder(problemcase.divisionalCaseNo).setForegroundColor(android.graphics.Color.BLACK).create()
                if (divisionalCaseNoBuilder != null) {
                    problemcaseGetDivisionalCaseNoGe = divisionalCaseNoBuilder.create();
                }
        }
        // Same mask as the computation above, so views are written only in passes where their
        // values were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The flag stays false when the entity is null, so false is passed for the icon in
            // that case.
            com.norvidor.doctor.mvp.mvvm.binding.BindingViewKt.isVisible(this.ivPhotoClaimProblem, problemcaseIsPhotoClaimProblem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaseNumber, problemcaseGetDivisionalCaseNoGe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, DateUtilsGetDateMDdashProblemcaseGetApplyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorReason, problemcaseGetDeductionMemoGetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): problemcase
        flag 1 (0x2L): null
    flag mapping end*/
}
