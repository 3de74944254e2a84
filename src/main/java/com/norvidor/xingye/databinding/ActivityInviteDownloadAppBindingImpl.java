/*
 * Keeps the invite-download screen's link text in step with the view model. Changes arrive by two
 * routes, setVm and the observed downloadLink LiveData. Each route only sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock
 * and does the view work. Reading vm.getDownloadLink() there also re-registers observation in slot
 * 0, which is what routes later LiveData changes back through onFieldChange.
 */
package com.norvidor.xingye.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.xingye.R;

/**
 * Shows vm.downloadLink in the link text (slot 1). The toolbar, QR code and copy button carry no
 * expression and are found by id.
 */
public class ActivityInviteDownloadAppBindingImpl extends ActivityInviteDownloadAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view that has only an id to its index in the array that mapBindings fills;
        // indices 0 and 1 are the root and the bound text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_invite_download_app, 2);
        sViewsWithIds.put(R.id.iv_qrcode, 3);
        sViewsWithIds.put(R.id.tv_download_link_copy, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityInviteDownloadAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root, the text view and the three id-only views at indices 2 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInviteDownloadAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is vm.downloadLink.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout marks bound views with tags so mapBindings can find them; once found, the
        // tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so later bind or getBinding calls on that view return
        // this object.
        setRootTag(root);
        // Forces a first full bind through flag 0x4, replacing the all-ones start value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone selects every expression, so earlier bits add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this object's dirty bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same id that setVm passes to notifyPropertyChanged; any other id returns
        // false, telling the caller the variable is not in this layout.
        if (18 == variableId) {
            setVm((com.norvidor.xingye.viewmodel.InviteDownloadAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norvidor.xingye.viewmodel.InviteDownloadAppViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that vm changed; the view update itself waits for the
        // requested rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDownloadLink((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDownloadLink(androidx.lifecycle.MutableLiveData<java.lang.String> VmDownloadLink, int fieldId) {
        // fieldId 0 marks a change of the LiveData's value; any other field id is ignored and
        // reported as unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so a change that arrives during the view
            // updates sets a fresh bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.downloadLink.getValue()
        java.lang.String vmDownloadLinkGetValue = null;
        // vm.downloadLink
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDownloadLink = null;
        com.norvidor.xingye.viewmodel.InviteDownloadAppViewModel vm = mVm;

        // 0x7 is downloadLink (0x1), vm (0x2) and full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.downloadLink
                    vmDownloadLink = vm.getDownloadLink();
                }
                // Runs even when vmDownloadLink is null, so switching to a null vm, or to a vm
                // with no link, drops the old LiveData's observer.
                updateLiveDataRegistration(0, vmDownloadLink);

                if (vmDownloadLink != null) {
                    // read vm.downloadLink.getValue()
                    vmDownloadLinkGetValue = vmDownloadLink.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setVm followed by a link change before the pass gives 0x2 | 0x1 = 0x3,
            // which passes the 0x7 test once and sets the text once; with no vm the text is set to
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDownloadLinkGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.downloadLink
        flag 1 (0x2L): vm
        flag 2 (0x3L): null
    flag mapping end*/
}
