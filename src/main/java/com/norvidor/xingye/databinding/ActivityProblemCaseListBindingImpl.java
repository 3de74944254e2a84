/*
 * Binds the problem-case list. It attaches the adapter to the RecyclerView and drives the refresh
 * layout's loading state from the view model's uiState LiveData. Setters and LiveData changes set
 * bits in mDirtyFlags and ask for a rebind. executeBindings copies and clears the bits under the
 * lock, then re-reads only what those bits cover. Each pass that touches the view model also
 * re-registers its uiState as observed field 0, so changes to that LiveData come back in through
 * onFieldChange.
 */
package com.norvidor.xingye.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvidor.xingye.R;

public class ActivityProblemCaseListBindingImpl extends ActivityProblemCaseListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tl_problem_list, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a uiState change, 0x2 the adapter, 0x4 the view model and 0x8 a full rebind.
     * Starting at -1 keeps all bits set until invalidateAll in the constructor sets 8.
     */
    private long mDirtyFlags = -1L;

    public ActivityProblemCaseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityProblemCaseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, the slot that holds the observed uiState LiveData.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvProblemCases.setTag(null);
        this.srlProblemcases.setTag(null);
        setRootTag(root);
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
        // Ids other than 1 and 17 are refused with false. A value of the wrong type fails at the
        // cast.
        if (1 == variableId) {
            setAdapter((com.norvidor.doctor.mvp.mvvm.adapter.ProblemCasesAdapter) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.norvidor.doctor.mvp.mvvm.adapter.ProblemCasesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and leaves the flags
        // alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel.ProblemCasesUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel.ProblemCasesUiState> ViewModelUiState, int fieldId) {
        // 0 means the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports the binding as dirty, so a rebind follows.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvidor.doctor.mvp.mvvm.adapter.ProblemCasesAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData<com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel.ProblemCasesUiState> viewModelUiState = null;
        com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel viewModel = mViewModel;
        com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel.ProblemCasesUiState viewModelUiStateValue = null;
        boolean viewModelUiStateShowLoading = false;

        // 0xd is 0x1, 0x4 or 0x8, so a uiState change, a new view model or a full rebind all
        // re-read the loading flag. A change of only the adapter gives 0x2 & 0xd = 0 and skips
        // this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Registers the current uiState in slot 0, or null when there is no view model,
                // replacing whatever that slot watched before.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                // If the view model, its uiState or the current value is missing, showLoading
                // stays false and the refresh layout is told it is not refreshing.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.getValue().getShowLoading()
                    viewModelUiStateShowLoading = viewModelUiStateValue.getShowLoading();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.norvidor.doctor.mvp.mvvm.binding.BindingRecycleViewKt.adapter(this.rvProblemCases, adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.norvidor.doctor.mvp.mvvm.binding.BindingSwipeRefreshLayoutKt.isRefresh(this.srlProblemcases, viewModelUiStateShowLoading);
        }
    }
}
