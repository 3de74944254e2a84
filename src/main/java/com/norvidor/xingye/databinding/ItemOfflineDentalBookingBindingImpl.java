/*
 * Binds a Team to a list-item layout, putting its product and follow count into two text views and
 * its image URL into an image view through loadImageCrop. setTeam sets a dirty bit and requests a
 * rebind, and invalidateAll sets the full-refresh bit. executeBindings clears the flags under the
 * lock and updates all three views whenever either bit is set. The RequestManager is only stored
 * and never marks anything dirty.
 */
package com.norvidor.xingye.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.RequestManager;
import com.norvidor.doctor.mvp.mvvm.binding.BindingImageViewKt;

import model.Team;

public class ItemOfflineDentalBookingBindingImpl extends ItemOfflineDentalBookingBinding {

    /**
     * With no include or id tables, mapBindings locates each bound view only through its layout
     * tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemOfflineDentalBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four array slots: 0 is the root constraint layout and 1 to 3 are the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemOfflineDentalBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the follow-count view, 2 to the name view and 1 to the thumbnail; this
        // order must match the tags in the layout, or the casts fail or wire the wrong views.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        // Clears the lookup tags once each view is held in a field.
        this.ivHospitalAttentionCount.setTag(null);
        this.ivHospitalName.setTag(null);
        this.ivHospitalThumb.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 alone, which replaces the all-ones initial value, so executeBindings
                // sees a nonzero mask and binds everything on the first pass.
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
        // Id 13 goes to setRequestManager and 15 to setTeam; any other id returns false.
        if (13 == variableId) {
            setRequestManager((RequestManager) variable);
        }
        else if (15 == variableId) {
            setTeam((Team) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRequestManager(@Nullable RequestManager requestManager) {
        this.mRequestManager = requestManager;
    }

    @Override
    public void setTeam(@Nullable Team Team) {
        this.mTeam = Team;
        synchronized(this) {
            // 0x2 is the team bit; for example 0x2 & 0x6 gives 0x2, so the views refresh on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together keeps a concurrent setTeam from being missed
        // between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence teamFollowCount = null;
        String teamProduct = null;
        Team team = mTeam;
        String teamImgUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // Values are read through the Team getters; for a null team all three stay null
                // and are written to the views as null.
                if (team != null) {
                    // read team.product
                    teamProduct = team.getProduct();
                    // read team.followCount
                    teamFollowCount = team.getFollowCount();
                    // read team.imgUrl
                    teamImgUrl = team.getImgUrl();
                }
        }

        // The same 0x6 mask guards the writes, so a pass with no team or full-refresh bit leaves
        // the views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.ivHospitalAttentionCount, teamFollowCount);
            TextViewBindingAdapter.setText(this.ivHospitalName, teamProduct
                        );

            BindingImageViewKt.loadImageCrop(this.ivHospitalThumb, teamImgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
