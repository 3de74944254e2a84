/*
 * Implements the bank card OCR binding. It resolves the layout's views once, keeps them in step
 * with the view model's PhotoPath and CardNo LiveData, and writes edits in the card number field
 * back into CardNo. Changes reach it through setVm or onFieldChange, and each sets a bit in
 * mDirtyFlags and leads to a rebind. executeBindings then takes and clears the bits and updates
 * only the views whose inputs are marked. Bit 3 is set only by invalidateAll, which the
 * constructor calls, so the first pass reads both LiveData values and installs the text listener.
 */
package com.norvidor.xingye.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.xingye.R;

public class ActivityBankCardOcrBindingImpl extends ActivityBankCardOcrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are placed in the bindings array at
        // slots 8 to 11, after the eight slots the layout tags for expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_bank_card_ocr, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_result_title, 10);
        sViewsWithIds.put(R.id.tv_check_tips, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtCardNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the card number field's text changes: it reads the current text and stores it
        // into vm.CardNo, and does nothing if either the model or its CardNo is null.
        @Override
        public void onChange() {
            // Inverse of vm.CardNo.getValue()
            //         is vm.CardNo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCardNo);
            // vm.CardNo
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCardNo = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.CardNo != null
            boolean vmCardNoJavaLangObjectNull = false;
            // vm
            com.norvidor.doctor.mvp.mvvm.ui.bankcardocr.BankCardOcrViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmCardNo = vm.getCardNo();

                vmCardNoJavaLangObjectNull = (vmCardNo) != (null);
                if (vmCardNoJavaLangObjectNull) {

                    // Setting the LiveData marks bit 1 through onFieldChange, and the next pass
                    // writes the same text back; the library's setText adapter skips text that
                    // already matches, so this does not loop.
                    vmCardNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityBankCardOcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBankCardOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData slots: 0 for PhotoPath and 1 for CardNo,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.norvidor.doctor.view.ClearableEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.shouzhong.scanner.ScannerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views.
        this.btnConfirm.setTag(null);
        this.btnReScan.setTag(null);
        this.edtCardNo.setTag(null);
        this.ivRecoPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.svCamera.setTag(null);
        this.tvAlignTips.setTag(null);
        setRootTag(root);
        // Sets bit 3, so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the flags: 0x8 alone selects every block, because
                // both masks 0xd and 0xe include it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 belongs to this layout; any other id leaves the binding unchanged
        // and returns false, so the caller knows it was not taken.
        if (18 == variableId) {
            setVm((com.norvidor.doctor.mvp.mvvm.ui.bankcardocr.BankCardOcrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norvidor.doctor.mvp.mvvm.ui.bankcardocr.BankCardOcrViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 is in both masks 0xd and 0xe, so a new model makes the next pass re-read and
            // re-register both LiveData fields, but not reinstall the text listener, which only
            // bit 3 selects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for PhotoPath and 1 for
        // CardNo; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhotoPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCardNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhotoPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhotoPath, int fieldId) {
        // A LiveData change arrives with field id 0; any other id is ignored and returns false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCardNo(androidx.lifecycle.MutableLiveData<java.lang.String> VmCardNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that lands while views are
            // updating sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.CardNo.getValue()
        java.lang.String vmCardNoGetValue = null;
        // vm.CardNo
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCardNo = null;
        // vm.PhotoPath.getValue()
        java.lang.String vmPhotoPathGetValue = null;
        // vm.PhotoPath
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhotoPath = null;
        // TextUtils.isEmpty(vm.PhotoPath.getValue())
        boolean vmPhotoPathGetValueIsEmpty = false;
        // !TextUtils.isEmpty(vm.PhotoPath.getValue())
        boolean vmPhotoPathGetValueIsNotEmpty = false;
        // vm
        com.norvidor.doctor.mvp.mvvm.ui.bankcardocr.BankCardOcrViewModel vm = mVm;

        // 0xd covers bits 0, 2 and 3: a PhotoPath change, a new model or a full invalidate. For
        // example, after setVm alone the flags are 0x4, and 0x4 & 0xd is 0x4, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.PhotoPath
                    vmPhotoPath = vm.getPhotoPath();
                }
                // Registered even when vmPhotoPath is null, so replacing the model moves
                // observation off the old model's LiveData.
                updateLiveDataRegistration(0, vmPhotoPath);

                if (vmPhotoPath != null) {
                    // read vm.PhotoPath.getValue()
                    vmPhotoPathGetValue = vmPhotoPath.getValue();
                }

                // read TextUtils.isEmpty(vm.PhotoPath.getValue())
                vmPhotoPathGetValueIsEmpty = TextUtils.isEmpty(vmPhotoPathGetValue);

                // read !TextUtils.isEmpty(vm.PhotoPath.getValue())
                vmPhotoPathGetValueIsNotEmpty = !vmPhotoPathGetValueIsEmpty;
        }
        // 0xe covers bits 1, 2 and 3: a CardNo change, a new model or a full invalidate. A
        // PhotoPath change alone (0x1) skips it.
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.CardNo
                    vmCardNo = vm.getCardNo();
                }
                updateLiveDataRegistration(1, vmCardNo);

                if (vmCardNo != null) {
                    // read vm.CardNo.getValue()
                    vmCardNoGetValue = vmCardNo.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A non-empty photo path enables both buttons and the card field; TextUtils.isEmpty
            // treats both null and "" as empty.
            this.btnConfirm.setEnabled(vmPhotoPathGetValueIsNotEmpty);
            this.btnReScan.setEnabled(vmPhotoPathGetValueIsNotEmpty);
            this.edtCardNo.setEnabled(vmPhotoPathGetValueIsNotEmpty);
            // The photo view and the group get the not-empty flag while the camera and align tips
            // get the empty flag, so the two sets always receive opposite values.
            com.norvidor.doctor.mvp.mvvm.binding.BindingViewKt.isVisible(this.ivRecoPhoto, vmPhotoPathGetValueIsNotEmpty);
            com.norvidor.doctor.mvp.mvvm.binding.BindingViewKt.isVisible(this.mboundView5, vmPhotoPathGetValueIsNotEmpty);
            com.norvidor.doctor.mvp.mvvm.binding.BindingViewKt.isVisible(this.svCamera, vmPhotoPathGetValueIsEmpty);
            com.norvidor.doctor.mvp.mvvm.binding.BindingViewKt.isVisible(this.tvAlignTips, vmPhotoPathGetValueIsEmpty);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // vmCardNoGetValue stays null when the model or its CardNo is null, and the field then
            // receives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCardNo, vmCardNoGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only when bit 3 is set, so replacing the model keeps the same listener;
            // the listener reads mVm each time it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCardNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCardNoandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.PhotoPath
        flag 1 (0x2L): vm.CardNo
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
