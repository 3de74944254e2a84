/*
 * Binds the online-shop fragment layout to a view model and an adapter, using the same dirty-bit
 * scheme as the other fragment bindings. Setters and the uiState LiveData hook set bits, and
 * executeBindings takes and clears them. It then rebinds only the views whose mask matches: the
 * adapter goes to the recycler view, and the loading flag goes to the refresh layout. The refresh
 * layout's pull callback asks the current view model for the oral list with argument true. One
 * loading flag drives both the refresh and load-more states of the refresh layout.
 */
package com.norvidor.xingye.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOnlineShopBindingImpl extends FragmentOnlineShopBinding implements com.norvidor.xingye.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all three array slots (root, refresh layout, recycler)
        // are filled without an id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // refresh callback
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback2;

    public FragmentOnlineShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The recycler view's tag is cleared here too, because its adapter is bound.
        this.rvOnlineShop.setTag(null);
        this.srlOnlineShop.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.norvidor.xingye.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three masks used later (0xb, 0xc and 0x8), so the first
                // pass runs every binding, including pushing a possibly null adapter.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the view model variable and 1 is the adapter; any other id returns false with
        // nothing changed.
        if (18 == variableId) {
            setVm((com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.norvidor.doctor.mvp.mvvm.adapter.OnlineShopAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is inside 0xb only, so a new view model re-reads uiState but leaves the adapter
            // and the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.norvidor.doctor.mvp.mvvm.adapter.OnlineShopAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 is inside 0xc only. For example, after setAdapter the flags are 0x4; 0x4 & 0xb =
            // 0 and 0x4 & 0xc = 0x4, so only the adapter is rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((androidx.lifecycle.LiveData<com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(androidx.lifecycle.LiveData<com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState> VmUiState, int fieldId) {
        // Field 0 is uiState; returning true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads mVm when the pull happens, so a view model set later is still used; if none is set,
     * nothing is requested and null is returned.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel Vm = mVm;



        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {



            Vm.getOralList(true);
        }
        return null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so bits set during this pass wait for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ui state (showLoading)
        boolean vmUiStateShowLoading = false;
        // Vm.uiState
        androidx.lifecycle.LiveData<com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState> vmUiState = null;
        // ui state
        com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState vmUiStateValue = null;
        // Vm
        com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel Vm = mVm;
        // adapter
        com.norvidor.doctor.mvp.mvvm.adapter.OnlineShopAdapter adapter = mAdapter;



        if ((dirtyFlags & 0xbL) != 0) {


            if (Vm != null) {
                // read Vm.uiState
                vmUiState = Vm.getUiState();
            }
            // Passing null here stops observing a previous view model's LiveData after the view
            // model is replaced or cleared.
            updateLiveDataRegistration(0, vmUiState);


            if (vmUiState != null) {
                // read Vm.uiState.getValue()
                vmUiStateValue = vmUiState.getValue();
            }


            // showLoading falls back to false if any step in the chain is null.
            if (vmUiStateValue != null) {
                // read Vm.uiState.getValue().showLoading
                vmUiStateShowLoading = vmUiStateValue.getShowLoading();
            }
        }
        // 0xc is the adapter bit plus the full-invalidate bit; a view model change alone does not
        // reset the adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            com.norvidor.doctor.mvp.mvvm.binding.BindingRecycleViewKt.adapter(this.rvOnlineShop, adapter);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full invalidation, because the callback object never changes.
            com.norvidor.doctor.mvp.mvvm.binding.BindingSwipeRefreshLayoutKt.onRefresh(this.srlOnlineShop, mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same flag feeds both calls, so loading ends load-more and refresh together.
            com.norvidor.doctor.mvp.mvvm.binding.BindingSwipeRefreshLayoutKt.isLoadMore(this.srlOnlineShop, vmUiStateShowLoading);
            com.norvidor.doctor.mvp.mvvm.binding.BindingSwipeRefreshLayoutKt.isRefresh(this.srlOnlineShop, vmUiStateShowLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): Vm.uiState
        flag 1 (0x2L): Vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
