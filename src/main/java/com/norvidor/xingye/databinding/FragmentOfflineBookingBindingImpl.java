/*
 * Binds the offline-booking fragment layout to a BookingExaminationViewModel and a city id, using
 * a bitmask of dirty inputs. Setters and the LiveData change hook each set a bit and request a
 * rebind. The data-binding framework later runs executeBindings, which takes and clears the mask
 * and pushes only the affected values to the refresh layout. The view model's uiState LiveData is
 * observed as local field 0, so each new state refreshes the loading indicator. A pull-to-refresh
 * runs a callback that asks the current view model for the team list of the current city id.
 */
package com.norvidor.xingye.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvidor.xingye.R;

public class FragmentOfflineBookingBindingImpl extends FragmentOfflineBookingBinding implements com.norvidor.xingye.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only indices 2 and 3 of the bindings array are found by view id; the root (0) and the
        // refresh layout (1) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_service_description, 2);
        sViewsWithIds.put(R.id.rv_offline_booking, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // refresh callback
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback1;

    public FragmentOfflineBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root, refresh layout, description text and recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOfflineBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which matches the single uiState LiveData
        // tracked as field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.srlOffBooking.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norvidor.xingye.generated.callback.Function0(this, 1);
        // Marks the binding fully dirty so the first pass installs the refresh listener and reads
        // the loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit. Because 0x8 lies inside the 0xb mask, this
                // one bit also forces the view model and uiState reads (0x8 & 0xb = 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true for the initial -1, before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 2 are the same variable ids sent to notifyPropertyChanged. Any other id leaves
        // both fields untouched and returns false.
        if (18 == variableId) {
            setVm((com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel) variable);
        }
        else if (2 == variableId) {
            setCityId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is inside the 0xb mask, so a new view model makes the next pass re-read
            // uiState and move the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCityId(@Nullable java.lang.String CityId) {
        this.mCityId = CityId;
        synchronized(this) {
            // No mask in executeBindings tests 0x4. The city id is read only when the refresh
            // callback fires, so a new value changes no view and simply applies to the next pull.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 (the view model's uiState) is observed; any other id returns false
                // and schedules nothing.
                return onChangeVmUiState((androidx.lifecycle.LiveData<com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(androidx.lifecycle.LiveData<com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState> VmUiState, int fieldId) {
        // Returning true makes the base class schedule a rebind, which re-reads the LiveData
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads mVm and mCityId at pull time, so it always uses the latest values. With no view model
     * the pull does nothing, and it returns null either way.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel Vm = mVm;
        // cityId
        java.lang.String cityId = mCityId;



        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            Vm.getTeamList(cityId);
        }
        return null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by setters during this pass
        // are kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ui state (showLoading)
        boolean vmUiStateShowLoading = false;
        // ui state
        com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState vmUiStateValue = null;
        // Vm.uiState
        androidx.lifecycle.LiveData<com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState> vmUiState = null;
        // Vm
        com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel Vm = mVm;



        // 0xb covers the uiState, view model and full-invalidate bits. For example, after only
        // setCityId the flags are 0x4, and 0x4 & 0xb = 0, so this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {


            if (Vm != null) {
                // read Vm.uiState
                vmUiState = Vm.getUiState();
            }
            // Runs even with a null LiveData, so a replaced or cleared view model's LiveData stops
            // being observed.
            updateLiveDataRegistration(0, vmUiState);


            if (vmUiState != null) {
                // read Vm.uiState.getValue()
                vmUiStateValue = vmUiState.getValue();
            }


            // If the view model, LiveData or value is null, showLoading stays false and the
            // refresh indicator is turned off.
            if (vmUiStateValue != null) {
                // read Vm.uiState.getValue().showLoading
                vmUiStateShowLoading = vmUiStateValue.getShowLoading();
            }
        }
        // Runs only on the full-invalidate pass; the listener never needs re-binding because
        // mCallback1 reads the current fields itself.
        if ((dirtyFlags & 0x8L) != 0) {

            com.norvidor.doctor.mvp.mvvm.binding.BindingSwipeRefreshLayoutKt.onRefresh(this.srlOffBooking, mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.norvidor.doctor.mvp.mvvm.binding.BindingSwipeRefreshLayoutKt.isRefresh(this.srlOffBooking, vmUiStateShowLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): Vm.uiState
        flag 1 (0x2L): Vm
        flag 2 (0x4L): cityId
        flag 3 (0x8L): null
    flag mapping end*/
}
