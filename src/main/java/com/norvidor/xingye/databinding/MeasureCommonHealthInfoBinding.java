/*
 * Wraps the measure_common_health_info layout. It inflates the layout, or takes a root that is
 * already inflated, and resolves fifteen child views by id into public final fields, so callers
 * reach them without repeated findViewById calls. Both inflate overloads end in bind, which is the
 * only caller of the constructor. bind checks each id in a fixed order and stops at the first
 * absent view with a NullPointerException naming it. The fields are set once and never reassigned,
 * so one instance stays tied to one view tree.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class MeasureCommonHealthInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComplication;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivTreament;

  @NonNull
  public final LinearLayout layoutComplication;

  @NonNull
  public final LinearLayout layoutDrugTreament;

  @NonNull
  public final LinearLayout layoutFoodSport;

  @NonNull
  public final LinearLayout layoutNovice;

  @NonNull
  public final TextView textHealthTitle;

  @NonNull
  public final TextView tvComplication;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvKnowledgeAll;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTreament;

  @NonNull
  public final RelativeLayout viewHealthInfo;

  private MeasureCommonHealthInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComplication, @NonNull ImageView ivFood, @NonNull ImageView ivNew,
      @NonNull ImageView ivTreament, @NonNull LinearLayout layoutComplication,
      @NonNull LinearLayout layoutDrugTreament, @NonNull LinearLayout layoutFoodSport,
      @NonNull LinearLayout layoutNovice, @NonNull TextView textHealthTitle,
      @NonNull TextView tvComplication, @NonNull TextView tvFood, @NonNull TextView tvKnowledgeAll,
      @NonNull TextView tvNew, @NonNull TextView tvTreament,
      @NonNull RelativeLayout viewHealthInfo) {
    this.rootView = rootView;
    this.ivComplication = ivComplication;
    this.ivFood = ivFood;
    this.ivNew = ivNew;
    this.ivTreament = ivTreament;
    this.layoutComplication = layoutComplication;
    this.layoutDrugTreament = layoutDrugTreament;
    this.layoutFoodSport = layoutFoodSport;
    this.layoutNovice = layoutNovice;
    this.textHealthTitle = textHealthTitle;
    this.tvComplication = tvComplication;
    this.tvFood = tvFood;
    this.tvKnowledgeAll = tvKnowledgeAll;
    this.tvNew = tvNew;
    this.tvTreament = tvTreament;
    this.viewHealthInfo = viewHealthInfo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as that class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching. The returned view is then the layout's own
    // root rather than the parent, which the LinearLayout cast in bind needs.
    View root = inflater.inflate(R.layout.measure_common_health_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonHealthInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that was not
      // found. For example, if iv_food is absent, the block exits with id equal to R.id.iv_food
      // and the message reports that name.
      id = R.id.iv_complication;
      ImageView ivComplication = ViewBindings.findChildViewById(rootView, id);
      if (ivComplication == null) {
        break missingId;
      }

      id = R.id.iv_food;
      ImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_treament;
      ImageView ivTreament = ViewBindings.findChildViewById(rootView, id);
      if (ivTreament == null) {
        break missingId;
      }

      id = R.id.layout_complication;
      LinearLayout layoutComplication = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplication == null) {
        break missingId;
      }

      id = R.id.layout_drug_treament;
      LinearLayout layoutDrugTreament = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrugTreament == null) {
        break missingId;
      }

      id = R.id.layout_food_sport;
      LinearLayout layoutFoodSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodSport == null) {
        break missingId;
      }

      id = R.id.layout_novice;
      LinearLayout layoutNovice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNovice == null) {
        break missingId;
      }

      id = R.id.text_health_title;
      TextView textHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHealthTitle == null) {
        break missingId;
      }

      id = R.id.tv_complication;
      TextView tvComplication = ViewBindings.findChildViewById(rootView, id);
      if (tvComplication == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_all;
      TextView tvKnowledgeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeAll == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_treament;
      TextView tvTreament = ViewBindings.findChildViewById(rootView, id);
      if (tvTreament == null) {
        break missingId;
      }

      id = R.id.view_health_info;
      RelativeLayout viewHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; returning here leaves the block, so the throw
      // below runs only after a break.
      return new MeasureCommonHealthInfoBinding((LinearLayout) rootView, ivComplication, ivFood,
          ivNew, ivTreament, layoutComplication, layoutDrugTreament, layoutFoodSport,
          layoutNovice, textHealthTitle, tvComplication, tvFood, tvKnowledgeAll, tvNew, tvTreament,
          viewHealthInfo);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here instead of producing a binding with a null field, so every public
    // field of a returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
