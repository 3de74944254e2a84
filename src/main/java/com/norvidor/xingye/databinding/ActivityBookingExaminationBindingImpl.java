/*
 * Binds the layout's views by id into the fields of ActivityBookingExaminationBinding and
 * evaluates no expressions. The topad and vm variables are only stored: setting them neither marks
 * anything dirty nor redraws a view. mDirtyFlags starts all set, invalidateAll sets it nonzero and
 * requests a rebind, and executeBindings only clears it, which is all hasPendingBindings reports.
 */
package com.norvidor.xingye.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.xingye.R;

/**
 * activity_booking_examination has no binding expressions: BookingExaminationActivity fills the
 * views itself, so every view is found by id and the variables are only stored.
 */
public class ActivityBookingExaminationBindingImpl extends ActivityBookingExaminationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, hence the count
        // of 10 passed to mapBindings. These slots, that count and the casts in the constructor
        // must change together.
        sViewsWithIds.put(R.id.btn_order, 1);
        sViewsWithIds.put(R.id.cl_booking_root, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_top_ad, 4);
        sViewsWithIds.put(R.id.l_title, 5);
        sViewsWithIds.put(R.id.tl_examination, 6);
        sViewsWithIds.put(R.id.tv_choose_city, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.vp_examination, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBookingExaminationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBookingExaminationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, in slot order 1–9.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.norvidor.doctor.view.TextDrawableView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this because the dirty flags may be touched from other threads while a rebind
        // is pending.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 16 and 18 route to topad and vm. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (16 == variableId) {
            setTopad((model.JsRecommendItemExt) variable);
        }
        else if (18 == variableId) {
            setVm((com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopad(@Nullable model.JsRecommendItemExt Topad) {
        // Stores the variable only: no flag is set and no rebind is requested, so no view changes.
        this.mTopad = Topad;
    }

    @Override
    public void setVm(@Nullable com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
