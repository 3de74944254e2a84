/*
 * Binds one ExaminationGroup.ExaminationHospital to a list-item layout, putting its price text,
 * follow count and name into three text views and its image URL into an image view through
 * loadImageCrop. Setters record which inputs changed as bits in mDirtyFlags and then ask for a
 * rebind. executeBindings later reads and clears those bits under the object lock, and it pushes
 * values to the views only when a relevant bit is set. The constructor calls invalidateAll, so the
 * first pass always runs. The RequestManager is stored but sets no bit, so setting it alone
 * triggers no rebind.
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
import com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup;
import com.norvidor.doctor.mvp.mvvm.binding.BindingImageViewKt;

public class ItemOfflineBookingBindingImpl extends ItemOfflineBookingBinding {

    /**
     * Both static tables are null, so mapBindings finds every bound view by its layout tag rather
     * than by a resource id.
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

    public ItemOfflineBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the size of the view array that mapBindings fills; the private constructor below
        // reads slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemOfflineBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed by the layout: 4 is balance, 3 the follow count, 2 the name, 1
        // the thumbnail and 0 the root. A local field count of zero means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each view, now that the views are held
        // in fields.
        this.balance.setTag(null);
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
                // Bit 0x4 is the full-refresh bit and one of the two bits that executeBindings
                // tests with mask 0x6, so the next pass redraws every view.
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
        // Maps data-binding variable ids to setters: 13 goes to the request manager and 5 to the
        // hospital. Any other id returns false, so the caller learns that this layout has no such
        // variable.
        if (13 == variableId) {
            setRequestManager((RequestManager) variable);
        }
        else if (5 == variableId) {
            setHospital((ExaminationGroup.ExaminationHospital) variable);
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
    public void setHospital(@Nullable ExaminationGroup.ExaminationHospital Hospital) {
        this.mHospital = Hospital;
        synchronized(this) {
            // Bit 0x2 marks the hospital as changed. For example, flags of 0x0 become 0x2, and
            // because 0x2 & 0x6 is nonzero, the next executeBindings refreshes all four views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step, so a setter that runs during this pass
        // sets bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String hospitalHospitalname = null;
        CharSequence hospitalPriceTxt = null;
        CharSequence hospitalFollowCount = null;
        ExaminationGroup.ExaminationHospital hospital = mHospital;
        String hospitalImageUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null hospital the four locals stay null, so each text view gets null text
                // and the image view gets a null URL.
                if (hospital != null) {
                    // read hospital.hospitalname
                    hospitalHospitalname = hospital.hospitalname;
                    // read hospital.priceTxt
                    hospitalPriceTxt = hospital.priceTxt;
                    // read hospital.followCount
                    hospitalFollowCount = hospital.followCount;
                    // read hospital.imageUrl
                    hospitalImageUrl = hospital.imageUrl;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.balance, hospitalPriceTxt);
            TextViewBindingAdapter.setText(this.ivHospitalAttentionCount, hospitalFollowCount);
            TextViewBindingAdapter.setText(this.ivHospitalName, hospitalHospitalname
                        );

            BindingImageViewKt.loadImageCrop(this.ivHospitalThumb, hospitalImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
