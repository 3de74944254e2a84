/*
 * Binds the views of the activity_hospitall_list layout, a LinearLayout root with thirteen
 * required children, to public final fields. Callers get an instance from either inflate overload,
 * which inflates the layout, optionally adds it to a parent and then calls bind. They can also
 * call bind directly on a view inflated elsewhere. bind looks the children up one by one and
 * throws NullPointerException with the resource name of the first one it cannot find, so the
 * constructor only ever receives non-null views.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityHospitallListBinding implements ViewBinding {
    /**
     * Root of the hierarchy, returned by getRoot(); bind casts the given view to LinearLayout, so
     * any other root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageCity;

    @NonNull
    public final ImageView imageOrder;

    @NonNull
    public final ImageView imageType;

    @NonNull
    public final ImageView ratailRefresh;

    @NonNull
    public final TextView retailAddress;

    @NonNull
    public final LinearLayout retailCityView;

    @NonNull
    public final LinearLayout retailOrderView;

    @NonNull
    public final LinearLayout retailTypeView;

    @NonNull
    public final LinearLayout retailshopChild;

    /**
     * Typed as PullDownView, and bind's generic lookup assigns it with that type. A view of
     * another class under vmain_retail_shop_list therefore fails with ClassCastException rather
     * than the missing-view message.
     */
    @NonNull
    public final PullDownView vmainRetailShopList;

    @NonNull
    public final TextView vretailCitySelectone;

    @NonNull
    public final TextView vretailIntelligentSeletone;

    @NonNull
    public final TextView vretailTypeSeletone;

    /**
     * Called only from bind once all thirteen views are known to be non-null; it just stores them.
     */
    private ActivityHospitallListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageCity, @NonNull ImageView imageOrder,
            @NonNull ImageView imageType, @NonNull ImageView ratailRefresh,
            @NonNull TextView retailAddress, @NonNull LinearLayout retailCityView,
            @NonNull LinearLayout retailOrderView, @NonNull LinearLayout retailTypeView,
            @NonNull LinearLayout retailshopChild, @NonNull PullDownView vmainRetailShopList,
            @NonNull TextView vretailCitySelectone, @NonNull TextView vretailIntelligentSeletone,
            @NonNull TextView vretailTypeSeletone) {
        this.rootView = rootView;
        this.imageCity = imageCity;
        this.imageOrder = imageOrder;
        this.imageType = imageType;
        this.ratailRefresh = ratailRefresh;
        this.retailAddress = retailAddress;
        this.retailCityView = retailCityView;
        this.retailOrderView = retailOrderView;
        this.retailTypeView = retailTypeView;
        this.retailshopChild = retailshopChild;
        this.vmainRetailShopList = vmainRetailShopList;
        this.vretailCitySelectone = vretailCitySelectone;
        this.vretailIntelligentSeletone = vretailIntelligentSeletone;
        this.vretailTypeSeletone = vretailTypeSeletone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so nothing is attached and the root gets no parent layout params.
     */
    @NonNull
    public static ActivityHospitallListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHospitallListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the attach decision rests only on attachToParent.
        // Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_hospitall_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHospitallListBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the id of the failed lookup survives the break and
        // reaches the error message.
        int id;
        missingId: {
            // The lookups follow the field order. Each one searches the whole subtree below the
            // root, so a view nested inside another container is still found. The layout must keep
            // all thirteen ids, containers such as retailshop_child included.
            id = R.id.image_city;
            ImageView imageCity = ViewBindings.findChildViewById(rootView, id);
            if (imageCity == null) {
                break missingId;
            }

            id = R.id.image_order;
            ImageView imageOrder = ViewBindings.findChildViewById(rootView, id);
            if (imageOrder == null) {
                break missingId;
            }

            id = R.id.image_type;
            ImageView imageType = ViewBindings.findChildViewById(rootView, id);
            if (imageType == null) {
                break missingId;
            }

            id = R.id.ratail_refresh;
            ImageView ratailRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ratailRefresh == null) {
                break missingId;
            }

            id = R.id.retail_address;
            TextView retailAddress = ViewBindings.findChildViewById(rootView, id);
            if (retailAddress == null) {
                break missingId;
            }

            id = R.id.retail_city_view;
            LinearLayout retailCityView = ViewBindings.findChildViewById(rootView, id);
            if (retailCityView == null) {
                break missingId;
            }

            id = R.id.retail_order_view;
            LinearLayout retailOrderView = ViewBindings.findChildViewById(rootView, id);
            if (retailOrderView == null) {
                break missingId;
            }

            id = R.id.retail_type_view;
            LinearLayout retailTypeView = ViewBindings.findChildViewById(rootView, id);
            if (retailTypeView == null) {
                break missingId;
            }

            id = R.id.retailshop_child;
            LinearLayout retailshopChild = ViewBindings.findChildViewById(rootView, id);
            if (retailshopChild == null) {
                break missingId;
            }

            id = R.id.vmain_retail_shop_list;
            PullDownView vmainRetailShopList = ViewBindings.findChildViewById(rootView, id);
            if (vmainRetailShopList == null) {
                break missingId;
            }

            id = R.id.vretail_city_selectone;
            TextView vretailCitySelectone = ViewBindings.findChildViewById(rootView, id);
            if (vretailCitySelectone == null) {
                break missingId;
            }

            id = R.id.vretail_intelligent_seletone;
            TextView vretailIntelligentSeletone = ViewBindings.findChildViewById(rootView, id);
            if (vretailIntelligentSeletone == null) {
                break missingId;
            }

            id = R.id.vretail_type_seletone;
            TextView vretailTypeSeletone = ViewBindings.findChildViewById(rootView, id);
            if (vretailTypeSeletone == null) {
                break missingId;
            }

            // All thirteen lookups succeeded; only the LinearLayout cast of the root can still
            // fail.
            return new ActivityHospitallListBinding((LinearLayout) rootView, imageCity, imageOrder,
                    imageType, ratailRefresh, retailAddress, retailCityView, retailOrderView,
                    retailTypeView, retailshopChild, vmainRetailShopList, vretailCitySelectone,
                    vretailIntelligentSeletone, vretailTypeSeletone);
        }
        // Reached only through a break. For example, if retail_type_view is missing, the lookups
        // before it succeed and the message carries the resource name of retail_type_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
