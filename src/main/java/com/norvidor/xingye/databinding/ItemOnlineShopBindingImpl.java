/*
 * Binds an OralEntity to a shop list item: title, remark and a prefixed sale price go into text
 * views, the product image goes to the thumbnail through loadImageInside, and the negated hot flag
 * goes to a badge through isGONE. The buy button is located by resource id rather than by tag and
 * is never written by the binding. Setters mark bits in mDirtyFlags and request a rebind, and
 * executeBindings clears the bits under the lock, derives the display values and writes all five
 * views when the mask 0x6 matches.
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
import com.norvidor.doctor.mvp.data.entity.OralEntity;
import com.norvidor.doctor.mvp.mvvm.binding.BindingImageViewKt;
import com.norvidor.doctor.mvp.mvvm.binding.BindingViewKt;
import com.norvidor.xingye.R;

public class ItemOnlineShopBindingImpl extends ItemOnlineShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only btn_buy is looked up by id, and it lands in slot 6; every other view is found by
        // its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_buy, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView hotBadge;

    public ItemOnlineShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: the root, five views exposed by the base class and the private hot
        // badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemOnlineShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in order: 5 balance, 6 buy button, 1 thumbnail, 4 remark view, 2 title view.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.balance.setTag(null);
        this.ivHospitalThumb.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The badge at slot 3 is held only here, because the base class exposes no field for it.
        this.hotBadge = (AppCompatImageView) bindings[3];
        this.hotBadge.setTag(null);
        // btnBuy is the one bound view whose tag is not cleared, since it was found by id and not
        // by tag.
        this.tvHospitalAttentionCount.setTag(null);
        this.tvHospitalName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4; together with the oral bit 0x2 it forms the 0x6 mask
                // checked in executeBindings.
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
        // Id 13 selects the request manager and 9 the oral entity; any other id is rejected with
        // false.
        if (13 == variableId) {
            setRequestManager((RequestManager) variable);
        }
        else if (9 == variableId) {
            setOral((OralEntity) variable);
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
    public void setOral(@Nullable OralEntity Oral) {
        this.mOral = Oral;
        synchronized(this) {
            // Marks the entity bit 0x2 before the rebind request, so the pending pass sees the
            // change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken under the lock, so later setter bits survive into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OralEntity oral = mOral;
        String dollarSignSalePrice = null;
        String oralImgUrl = null;
        String oralRemark = null;
        String oralTitle = null;
        boolean oralNotHot = false;

        if ((dirtyFlags & 0x6L) != 0) {
                Double oralSalePrice = null;
                Boolean oralHot = null;

                if (oral != null) {
                    // read oral.remark
                    oralRemark = oral.getRemark();
                    // read oral.salePrice
                    oralSalePrice = oral.getSalePrice();
                    // read oral.productImg
                    oralImgUrl = oral.getProductImg();
                    // read oral.hot
                    oralHot = oral.isHot();
                    // read oral.title
                    oralTitle = oral.getTitle();
                }

                // The price is turned into text only when present; otherwise the local stays null.
                if (oralSalePrice != null) {
                    // read oral.salePrice.toString()
                    dollarSignSalePrice = oralSalePrice.toString();
                }
                // safeUnbox turns a null Boolean into false, so an entity without a hot value is
                // treated as not hot. For example, hot null gives oralHotValue false, which makes
                // oralNotHot true.
                boolean oralHotValue = ViewDataBinding.safeUnbox(oralHot);
                // price text prefixed with the currency sign
                dollarSignSalePrice = "\uffe5" + dollarSignSalePrice;
                // read !oral.hot
                oralNotHot = ViewDataBinding.safeUnbox(Boolean.valueOf(!oralHotValue));
        }

        // Writes happen in one block, so every view reflects the same entity snapshot.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.balance, dollarSignSalePrice);
            BindingImageViewKt.loadImageInside(this.ivHospitalThumb, oralImgUrl);
            BindingViewKt.isGONE(this.hotBadge, oralNotHot);
            TextViewBindingAdapter.setText(this.tvHospitalAttentionCount, oralRemark);
            TextViewBindingAdapter.setText(this.tvHospitalName, oralTitle
                        );
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
