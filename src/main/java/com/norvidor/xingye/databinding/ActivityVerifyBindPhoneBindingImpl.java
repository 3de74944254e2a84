/*
 * Concrete binding for the bind-phone layout. Its constructor has mapBindings collect the layout's
 * views into a nine-slot array, casts each slot to the type the parent constructor expects, and
 * attaches this binding to the root. The layout has no variables or observed fields, so the
 * dirty-flag cycle carries no data. invalidateAll sets a flag and requests a rebind, and
 * executeBindings only clears that flag.
 */
package com.norvidor.xingye.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.xingye.R;

public class ActivityVerifyBindPhoneBindingImpl extends ActivityVerifyBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take 1 through 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_verify_code_bg, 1);
        sViewsWithIds.put(R.id.rl_bind_phone_title_bar, 2);
        sViewsWithIds.put(R.id.iv_back_xy, 3);
        sViewsWithIds.put(R.id.tv_bind_phone_tip, 4);
        sViewsWithIds.put(R.id.edt_verify_code, 5);
        sViewsWithIds.put(R.id.btn_send_verify_code, 6);
        sViewsWithIds.put(R.id.tv_will_send_verify_code, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }

    public ActivityVerifyBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at index 0 plus the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: btn_send_verify_code was put at 6, so bindings[6] becomes
        // btnSendVerifyCode. A change to either table must be mirrored in the other. The zero is
        // the count of observed local fields.
        super(bindingComponent, root, 0
            , (com.belvodor.lib.ui.widget.CountDownButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // rlRoot is bindings[0], the root; its tag is cleared before setRootTag attaches this
        // binding to the root.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables that would need bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives a value here; clearing the flags is the only effect, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
