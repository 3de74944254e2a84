/*
 * Binds the problem-case detail screen. It holds a detail view model and two adapters, attaches
 * the basic-info adapter to its RecyclerView, and sets a click listener on the next-step button.
 * Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the instance lock and updates only the views whose bits are set. A button click
 * comes back through _internalCallbackOnClick, which passes the photo adapter's data to the view
 * model's uploadPhoto when both are present.
 */
package com.norvidor.xingye.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvidor.xingye.R;

public class ActivityProblemCaseDetailBindingImpl extends ActivityProblemCaseDetailBinding implements com.norvidor.xingye.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tl_problem_case_detail, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_read_tips, 5);
        sViewsWithIds.put(R.id.rv_photo_error, 6);
        sViewsWithIds.put(R.id.v_bg_bottom, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit 0x1 marks the view model, 0x2 the info adapter, 0x4 the photo adapter and 0x8 a full
     * rebind. Starting at -1 keeps every bit set until invalidateAll in the constructor narrows it
     * to 8.
     */
    private long mDirtyFlags = -1L;

    public ActivityProblemCaseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityProblemCaseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[7]
        );
        this.btnNextStep.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBasicInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.norvidor.xingye.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings set the listener and the adapter even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setDetailviewmodel((com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailViewModel) variable);
        }
        else if (6 == variableId) {
            setInfoadapter((com.norvidor.doctor.mvp.mvvm.adapter.ProblemCaseBasicInfoAdapter) variable);
        }
        else if (10 == variableId) {
            setPhotoAdapter((com.norvidor.doctor.mvp.mvp.ui.adapter.ProblemMedicalAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailviewmodel(@Nullable com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailViewModel Detailviewmodel) {
        this.mDetailviewmodel = Detailviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // executeBindings never reads the view model; only the click handler does.
        super.requestRebind();
    }
    @Override
    public void setInfoadapter(@Nullable com.norvidor.doctor.mvp.mvvm.adapter.ProblemCaseBasicInfoAdapter Infoadapter) {
        this.mInfoadapter = Infoadapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPhotoAdapter(@Nullable com.norvidor.doctor.mvp.mvp.ui.adapter.ProblemMedicalAdapter PhotoAdapter) {
        this.mPhotoAdapter = PhotoAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvidor.doctor.mvp.mvvm.adapter.ProblemCaseBasicInfoAdapter infoadapter = mInfoadapter;
        // the click listener is only set on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnNextStep.setOnClickListener(mCallback3);
        }
        // 0xa is 0x2 or 0x8. After only setInfoadapter the flags are 0x2, and 0x2 & 0xa is 2, so
        // the adapter is rebound while the listener is left alone. After only setDetailviewmodel
        // the flags are 0x1, and neither view changes.
        if ((dirtyFlags & 0xaL) != 0) {
            com.norvidor.doctor.mvp.mvvm.binding.BindingRecycleViewKt.adapter(this.rvBasicInfo, infoadapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        // Detailviewmodel
        com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailViewModel Detailviewmodel = mDetailviewmodel;
        // photoAdapter
        com.norvidor.doctor.mvp.mvp.ui.adapter.ProblemMedicalAdapter photoAdapter = mPhotoAdapter;
        // photoAdapter != null
        boolean photoAdapterNotNull = false;
        // Detailviewmodel != null
        boolean detailviewmodelNotNull = false;



        detailviewmodelNotNull = (Detailviewmodel) != (null);
        photoAdapterNotNull = (photoAdapter) != (null);
        // Both values are read at click time, so a click before both are set does nothing.
        if (detailviewmodelNotNull) {
            if (photoAdapterNotNull) {



                Detailviewmodel.uploadPhoto(photoAdapter.getData());
            }
        }
    }
}
