/*
 * Binds the measure_common_header_info layout, which contains four included blocks of latest
 * measurement results and one text view. bind finds each included block's root by id and passes it
 * to that block's own binding class, so the nested bindings are built inside this one. Lookups run
 * in a fixed order: pressure, sugar, uric, weight, then the text view. If an id is missing at this
 * level, bind throws naming it; a view missing inside an included block fails in that block's own
 * bind, before later ids here are checked.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class MeasureCommonHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included block; its views are reached through this object's own fields,
   * not directly from this class.
   */
  @NonNull
  public final LayoutMeasureResultPressureBinding layoutLastMeasurePressure;

  @NonNull
  public final LayoutMeasureResultSugarBinding layoutLastMeasureSugar;

  @NonNull
  public final LayoutMeasureResultUricBinding layoutLastMeasureUric;

  @NonNull
  public final LayoutMeasureResultWeightBinding layoutLastMeasureWeight;

  @NonNull
  public final TextView tvAddHeight;

  private MeasureCommonHeaderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMeasureResultPressureBinding layoutLastMeasurePressure,
      @NonNull LayoutMeasureResultSugarBinding layoutLastMeasureSugar,
      @NonNull LayoutMeasureResultUricBinding layoutLastMeasureUric,
      @NonNull LayoutMeasureResultWeightBinding layoutLastMeasureWeight,
      @NonNull TextView tvAddHeight) {
    this.rootView = rootView;
    this.layoutLastMeasurePressure = layoutLastMeasurePressure;
    this.layoutLastMeasureSugar = layoutLastMeasureSugar;
    this.layoutLastMeasureUric = layoutLastMeasureUric;
    this.layoutLastMeasureWeight = layoutLastMeasureWeight;
    this.tvAddHeight = tvAddHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.measure_common_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonHeaderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.layout_last_measure_pressure;
      // The included block is fetched as a plain View, since its concrete type is resolved by the
      // nested binding's bind below.
      View layoutLastMeasurePressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMeasurePressure == null) {
        break missingId;
      }
      // Runs as soon as the pressure block is found, so an incomplete pressure block throws here
      // even if sugar, uric or weight are also absent.
      LayoutMeasureResultPressureBinding binding_layoutLastMeasurePressure = LayoutMeasureResultPressureBinding.bind(layoutLastMeasurePressure);

      id = R.id.layout_last_measure_sugar;
      View layoutLastMeasureSugar = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMeasureSugar == null) {
        break missingId;
      }
      // Same pattern for the sugar block: the outer lookup checks that the view exists, and the
      // nested bind checks its contents.
      LayoutMeasureResultSugarBinding binding_layoutLastMeasureSugar = LayoutMeasureResultSugarBinding.bind(layoutLastMeasureSugar);

      id = R.id.layout_last_measure_uric;
      View layoutLastMeasureUric = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMeasureUric == null) {
        break missingId;
      }
      LayoutMeasureResultUricBinding binding_layoutLastMeasureUric = LayoutMeasureResultUricBinding.bind(layoutLastMeasureUric);

      id = R.id.layout_last_measure_weight;
      View layoutLastMeasureWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMeasureWeight == null) {
        break missingId;
      }
      LayoutMeasureResultWeightBinding binding_layoutLastMeasureWeight = LayoutMeasureResultWeightBinding.bind(layoutLastMeasureWeight);

      id = R.id.tv_add_height;
      TextView tvAddHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHeight == null) {
        break missingId;
      }

      // Only reached once all four nested bindings were built and tv_add_height exists; the root
      // cast throws ClassCastException if it is not a LinearLayout.
      return new MeasureCommonHeaderInfoBinding((LinearLayout) rootView,
          binding_layoutLastMeasurePressure, binding_layoutLastMeasureSugar,
          binding_layoutLastMeasureUric, binding_layoutLastMeasureWeight, tvAddHeight);
    }
    // id holds whichever outer lookup returned null. For example, if layout_last_measure_uric is
    // missing, the message ends with a name of the form package:id/layout_last_measure_uric, and
    // the weight block is never looked at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
