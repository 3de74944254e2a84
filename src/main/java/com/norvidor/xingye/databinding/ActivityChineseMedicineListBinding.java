/*
 * Binds the Chinese medicine list layout. Its LinearLayout root must contain seven children: two
 * ImageViews, two LinearLayouts, a PullDownView and two TextViews. inflate builds the tree from
 * the layout resource and hands it to bind. bind resolves the children by id in declaration order
 * and constructs the instance only when all seven are present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id. The references never change
 * after construction, so they stay tied to the one tree passed to bind.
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

public final class ActivityChineseMedicineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCity;

  @NonNull
  public final ImageView imageOrder;

  @NonNull
  public final LinearLayout retailCityView;

  @NonNull
  public final LinearLayout retailOrderView;

  /**
   * Typed as the project's own PullDownView, so the layout must place that class or a subclass at
   * vmain_retail_shop_list.
   */
  @NonNull
  public final PullDownView vmainRetailShopList;

  @NonNull
  public final TextView vretailCitySelect;

  @NonNull
  public final TextView vretailIntelligentSelet;

  private ActivityChineseMedicineListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCity, @NonNull ImageView imageOrder,
      @NonNull LinearLayout retailCityView, @NonNull LinearLayout retailOrderView,
      @NonNull PullDownView vmainRetailShopList, @NonNull TextView vretailCitySelect,
      @NonNull TextView vretailIntelligentSelet) {
    this.rootView = rootView;
    this.imageCity = imageCity;
    this.imageOrder = imageOrder;
    this.retailCityView = retailCityView;
    this.retailOrderView = retailOrderView;
    this.vmainRetailShopList = vmainRetailShopList;
    this.vretailCitySelect = vretailCitySelect;
    this.vretailIntelligentSelet = vretailIntelligentSelet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseMedicineListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseMedicineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent is used only for layout params and the returned
    // root is the layout's top view. When attaching is requested, addView then adds it to the
    // parent.
    View root = inflater.inflate(R.layout.activity_chinese_medicine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseMedicineListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven checks run from image_city to vretail_intelligent_selet. For example, if
      // image_order and vretail_city_select are both absent, the loop stops at image_order and
      // that is the only id reported.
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

      id = R.id.vmain_retail_shop_list;
      // The generic lookup casts to the local's type. A different view class at this id throws
      // ClassCastException instead of the missing-view exception.
      PullDownView vmainRetailShopList = ViewBindings.findChildViewById(rootView, id);
      if (vmainRetailShopList == null) {
        break missingId;
      }

      id = R.id.vretail_city_select;
      TextView vretailCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (vretailCitySelect == null) {
        break missingId;
      }

      id = R.id.vretail_intelligent_selet;
      TextView vretailIntelligentSelet = ViewBindings.findChildViewById(rootView, id);
      if (vretailIntelligentSelet == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityChineseMedicineListBinding((LinearLayout) rootView, imageCity, imageOrder,
          retailCityView, retailOrderView, vmainRetailShopList, vretailCitySelect,
          vretailIntelligentSelet);
    }
    // Converts the last id tried, which is the one that failed, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
