/*
 * Gives typed access to the views of the activity_other_detection layout, whose root is a
 * ScrollView. Callers get an instance through inflate, which inflates the layout and passes the
 * root to bind, or by calling bind on a root they have already inflated. bind looks up all
 * twenty-seven child views by id in a fixed order. It builds the binding only when every one of
 * them is found, and otherwise throws. The public fields are final and are set once in the private
 * constructor, so an instance keeps pointing at the view tree it was bound against.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * non-null once construction succeeds, because bind never builds a partial binding.
 */
public final class ActivityOtherDetectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bmiLayout;

  @NonNull
  public final TextView bmrData;

  @NonNull
  public final LinearLayout bmrLayout;

  @NonNull
  public final LinearLayout bodyFatRateLayout;

  @NonNull
  public final LinearLayout bodyWaterLayout;

  @NonNull
  public final TextView boneMassData;

  @NonNull
  public final LinearLayout boneMassLayout;

  @NonNull
  public final TextView entrailsData;

  @NonNull
  public final LinearLayout entrailsLayout;

  @NonNull
  public final TextView proteinData;

  @NonNull
  public final LinearLayout proteinLayout;

  @NonNull
  public final TextView skeletonData;

  @NonNull
  public final LinearLayout skeletonLayout;

  @NonNull
  public final TextView subcutaneousFatRateData;

  @NonNull
  public final LinearLayout subcutaneousFatRateLayout;

  @NonNull
  public final TextView textBmi;

  @NonNull
  public final TextView textBmiData;

  @NonNull
  public final TextView textBodyFatRateData;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textGo;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textWaterData;

  @NonNull
  public final TextView textWeight;

  @NonNull
  public final TextView textWeightData;

  @NonNull
  public final LinearLayout titlebarBackArea;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final LinearLayout weightLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind, so the two change together when a
   * view is added.
   */
  private ActivityOtherDetectionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bmiLayout, @NonNull TextView bmrData,
      @NonNull LinearLayout bmrLayout, @NonNull LinearLayout bodyFatRateLayout,
      @NonNull LinearLayout bodyWaterLayout, @NonNull TextView boneMassData,
      @NonNull LinearLayout boneMassLayout, @NonNull TextView entrailsData,
      @NonNull LinearLayout entrailsLayout, @NonNull TextView proteinData,
      @NonNull LinearLayout proteinLayout, @NonNull TextView skeletonData,
      @NonNull LinearLayout skeletonLayout, @NonNull TextView subcutaneousFatRateData,
      @NonNull LinearLayout subcutaneousFatRateLayout, @NonNull TextView textBmi,
      @NonNull TextView textBmiData, @NonNull TextView textBodyFatRateData,
      @NonNull TextView textDescription, @NonNull TextView textGo, @NonNull TextView textState,
      @NonNull TextView textWaterData, @NonNull TextView textWeight,
      @NonNull TextView textWeightData, @NonNull LinearLayout titlebarBackArea,
      @NonNull TextView titlebarTitle, @NonNull LinearLayout weightLayout) {
    this.rootView = rootView;
    this.bmiLayout = bmiLayout;
    this.bmrData = bmrData;
    this.bmrLayout = bmrLayout;
    this.bodyFatRateLayout = bodyFatRateLayout;
    this.bodyWaterLayout = bodyWaterLayout;
    this.boneMassData = boneMassData;
    this.boneMassLayout = boneMassLayout;
    this.entrailsData = entrailsData;
    this.entrailsLayout = entrailsLayout;
    this.proteinData = proteinData;
    this.proteinLayout = proteinLayout;
    this.skeletonData = skeletonData;
    this.skeletonLayout = skeletonLayout;
    this.subcutaneousFatRateData = subcutaneousFatRateData;
    this.subcutaneousFatRateLayout = subcutaneousFatRateLayout;
    this.textBmi = textBmi;
    this.textBmiData = textBmiData;
    this.textBodyFatRateData = textBodyFatRateData;
    this.textDescription = textDescription;
    this.textGo = textGo;
    this.textState = textState;
    this.textWaterData = textWaterData;
    this.textWeight = textWeight;
    this.textWeightData = textWeightData;
    this.titlebarBackArea = titlebarBackArea;
    this.titlebarTitle = titlebarTitle;
    this.weightLayout = weightLayout;
  }

  /**
   * Returns the same root view that bind received, typed as the ScrollView it was cast to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the addView branch is never taken
   * and layout_ attributes on the root element have no parent to generate params from.
   */
  @NonNull
  public static ActivityOtherDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while attaching stays under the caller's control below.
    View root = inflater.inflate(R.layout.activity_other_detection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView that contains every id below. A root of another type passes all
   * the lookups and then fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static ActivityOtherDetectionBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // Each failed lookup leaves id holding the id just tried, so the order of the lookups decides
    // which id gets reported. For example, if bmr_data is absent, id equals R.id.bmr_data at the
    // break, bmi_layout has already passed, and nothing from bmr_layout onward is searched.
    missingId: {
      id = R.id.bmi_layout;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when nothing matches. Its generic result is cast to the local type, so a view
      // of another class under this id fails here with ClassCastException.
      LinearLayout bmiLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmiLayout == null) {
        break missingId;
      }

      id = R.id.bmr_data;
      TextView bmrData = ViewBindings.findChildViewById(rootView, id);
      if (bmrData == null) {
        break missingId;
      }

      id = R.id.bmr_layout;
      LinearLayout bmrLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmrLayout == null) {
        break missingId;
      }

      id = R.id.body_fat_rate_layout;
      LinearLayout bodyFatRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatRateLayout == null) {
        break missingId;
      }

      id = R.id.body_water_layout;
      LinearLayout bodyWaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyWaterLayout == null) {
        break missingId;
      }

      id = R.id.bone_mass_data;
      TextView boneMassData = ViewBindings.findChildViewById(rootView, id);
      if (boneMassData == null) {
        break missingId;
      }

      id = R.id.bone_mass_layout;
      LinearLayout boneMassLayout = ViewBindings.findChildViewById(rootView, id);
      if (boneMassLayout == null) {
        break missingId;
      }

      id = R.id.entrails_data;
      TextView entrailsData = ViewBindings.findChildViewById(rootView, id);
      if (entrailsData == null) {
        break missingId;
      }

      id = R.id.entrails_layout;
      LinearLayout entrailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (entrailsLayout == null) {
        break missingId;
      }

      id = R.id.protein_data;
      TextView proteinData = ViewBindings.findChildViewById(rootView, id);
      if (proteinData == null) {
        break missingId;
      }

      id = R.id.protein_layout;
      LinearLayout proteinLayout = ViewBindings.findChildViewById(rootView, id);
      if (proteinLayout == null) {
        break missingId;
      }

      id = R.id.skeleton_data;
      TextView skeletonData = ViewBindings.findChildViewById(rootView, id);
      if (skeletonData == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      LinearLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.subcutaneous_fat_rate_data;
      TextView subcutaneousFatRateData = ViewBindings.findChildViewById(rootView, id);
      if (subcutaneousFatRateData == null) {
        break missingId;
      }

      id = R.id.subcutaneous_fat_rate_layout;
      LinearLayout subcutaneousFatRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (subcutaneousFatRateLayout == null) {
        break missingId;
      }

      id = R.id.text_bmi;
      TextView textBmi = ViewBindings.findChildViewById(rootView, id);
      if (textBmi == null) {
        break missingId;
      }

      id = R.id.text_bmi_data;
      TextView textBmiData = ViewBindings.findChildViewById(rootView, id);
      if (textBmiData == null) {
        break missingId;
      }

      id = R.id.text_body_fat_rate_data;
      TextView textBodyFatRateData = ViewBindings.findChildViewById(rootView, id);
      if (textBodyFatRateData == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_go;
      TextView textGo = ViewBindings.findChildViewById(rootView, id);
      if (textGo == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_water_data;
      TextView textWaterData = ViewBindings.findChildViewById(rootView, id);
      if (textWaterData == null) {
        break missingId;
      }

      id = R.id.text_weight;
      TextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      id = R.id.text_weight_data;
      TextView textWeightData = ViewBindings.findChildViewById(rootView, id);
      if (textWeightData == null) {
        break missingId;
      }

      id = R.id.titlebar_back_area;
      LinearLayout titlebarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (titlebarBackArea == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.weight_layout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups have returned non-null views.
      return new ActivityOtherDetectionBinding((ScrollView) rootView, bmiLayout, bmrData, bmrLayout,
          bodyFatRateLayout, bodyWaterLayout, boneMassData, boneMassLayout, entrailsData,
          entrailsLayout, proteinData, proteinLayout, skeletonData, skeletonLayout,
          subcutaneousFatRateData, subcutaneousFatRateLayout, textBmi, textBmiData,
          textBodyFatRateData, textDescription, textGo, textState, textWaterData, textWeight,
          textWeightData, titlebarBackArea, titlebarTitle, weightLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and its callers pass it upward without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
