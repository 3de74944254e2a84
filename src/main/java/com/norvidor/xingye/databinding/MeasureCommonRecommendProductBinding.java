/*
 * Wraps the measure_common_recommend_product layout, whose LinearLayout root holds a RecyclerView,
 * two TextViews, a plain View and a RelativeLayout, all found by id. inflate builds the root
 * without attaching it, adds it to the parent if asked, and hands it to bind, which alone calls
 * the constructor. bind resolves the five ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class MeasureCommonRecommendProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewRecommendProduct;

  @NonNull
  public final TextView textRecommendTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final View viewProductTop;

  @NonNull
  public final RelativeLayout viewRecommendProduct;

  private MeasureCommonRecommendProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewRecommendProduct, @NonNull TextView textRecommendTitle,
      @NonNull TextView tvAll, @NonNull View viewProductTop,
      @NonNull RelativeLayout viewRecommendProduct) {
    this.rootView = rootView;
    this.recyclerviewRecommendProduct = recyclerviewRecommendProduct;
    this.textRecommendTitle = textRecommendTitle;
    this.tvAll = tvAll;
    this.viewProductTop = viewProductTop;
    this.viewRecommendProduct = viewRecommendProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.measure_common_recommend_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonRecommendProductBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup, so a break leaves it naming the failed view; if several
      // are missing, the earliest in this order is reported.
      id = R.id.recyclerview_recommend_product;
      RecyclerView recyclerviewRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRecommendProduct == null) {
        break missingId;
      }

      id = R.id.text_recommend_title;
      TextView textRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.view_product_top;
      // Typed as plain View, so any view class with this id passes the lookup.
      View viewProductTop = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTop == null) {
        break missingId;
      }

      id = R.id.view_recommend_product;
      RelativeLayout viewRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendProduct == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is null.
      return new MeasureCommonRecommendProductBinding((LinearLayout) rootView,
          recyclerviewRecommendProduct, textRecommendTitle, tvAll, viewProductTop,
          viewRecommendProduct);
    }
    // Reached only after a break; converts id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
