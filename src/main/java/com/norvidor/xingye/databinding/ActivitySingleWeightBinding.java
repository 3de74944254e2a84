/*
 * Holds typed references to the 25 child views of the activity_single_weight layout, whose root is
 * a ScrollView. inflate inflates the layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each child by id in a fixed order, and only constructs the object when all
 * of them are present. On the first missing one it leaves the block early and throws a
 * NullPointerException whose message carries that id's resource name. Fields are final and
 * assigned once in the private constructor.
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

public final class ActivitySingleWeightBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot. bind casts the inflated root to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are of two kinds, LinearLayout containers whose names end in Layout and
   * TextViews. Each is non-null in any built instance, because bind never constructs one with a
   * missing child.
   */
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
  public final TextView btnDelete;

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
  public final TextView textBmiData;

  @NonNull
  public final TextView textBodyFatRateData;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textWaterData;

  @NonNull
  public final TextView textWeightData;

  @NonNull
  public final LinearLayout weightLayout;

  /**
   * Receives the root plus the 25 children in field order. Because it is private, bind is the only
   * path to an instance.
   */
  private ActivitySingleWeightBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bmiLayout, @NonNull TextView bmrData,
      @NonNull LinearLayout bmrLayout, @NonNull LinearLayout bodyFatRateLayout,
      @NonNull LinearLayout bodyWaterLayout, @NonNull TextView boneMassData,
      @NonNull LinearLayout boneMassLayout, @NonNull TextView btnDelete,
      @NonNull TextView entrailsData, @NonNull LinearLayout entrailsLayout,
      @NonNull TextView proteinData, @NonNull LinearLayout proteinLayout,
      @NonNull TextView skeletonData, @NonNull LinearLayout skeletonLayout,
      @NonNull TextView subcutaneousFatRateData,
      @NonNull LinearLayout subcutaneousFatRateLayout, @NonNull TextView textBmiData,
      @NonNull TextView textBodyFatRateData, @NonNull TextView textDate,
      @NonNull TextView textDescription, @NonNull TextView textState, @NonNull TextView textTime,
      @NonNull TextView textWaterData, @NonNull TextView textWeightData,
      @NonNull LinearLayout weightLayout) {
    this.rootView = rootView;
    this.bmiLayout = bmiLayout;
    this.bmrData = bmrData;
    this.bmrLayout = bmrLayout;
    this.bodyFatRateLayout = bodyFatRateLayout;
    this.bodyWaterLayout = bodyWaterLayout;
    this.boneMassData = boneMassData;
    this.boneMassLayout = boneMassLayout;
    this.btnDelete = btnDelete;
    this.entrailsData = entrailsData;
    this.entrailsLayout = entrailsLayout;
    this.proteinData = proteinData;
    this.proteinLayout = proteinLayout;
    this.skeletonData = skeletonData;
    this.skeletonLayout = skeletonLayout;
    this.subcutaneousFatRateData = subcutaneousFatRateData;
    this.subcutaneousFatRateLayout = subcutaneousFatRateLayout;
    this.textBmiData = textBmiData;
    this.textBodyFatRateData = textBodyFatRateData;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textState = textState;
    this.textTime = textTime;
    this.textWaterData = textWaterData;
    this.textWeightData = textWeightData;
    this.weightLayout = weightLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is detached and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivitySingleWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, and a non-null parent only contributes layout
   * parameters for the root. Attaching is done separately by addView, which means attachToParent
   * true requires a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySingleWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in alphabetical order of the id names, which is also the field order. That
   * order decides which id gets reported when several are missing at once.
   */
  @NonNull
  public static ActivitySingleWeightBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Acts as a shared failure exit. Every step writes its id into id before searching, so when a
    // lookup returns null and breaks out, id identifies exactly that view.
    missingId: {
      id = R.id.bmi_layout;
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

      // R.id.btn_delete is the same id used in the sport layout. The search runs only under
      // rootView, so it returns the button inside this tree.
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_water_data;
      TextView textWaterData = ViewBindings.findChildViewById(rootView, id);
      if (textWaterData == null) {
        break missingId;
      }

      id = R.id.text_weight_data;
      TextView textWeightData = ViewBindings.findChildViewById(rootView, id);
      if (textWeightData == null) {
        break missingId;
      }

      // Last check in the sequence. Passing it means every local declared above holds a non-null
      // view, which the constructor call below relies on.
      id = R.id.weight_layout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // Runs only after all 25 lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a ScrollView, even though every child was found.
      return new ActivitySingleWeightBinding((ScrollView) rootView, bmiLayout, bmrData, bmrLayout,
          bodyFatRateLayout, bodyWaterLayout, boneMassData, boneMassLayout, btnDelete,
          entrailsData, entrailsLayout, proteinData, proteinLayout, skeletonData, skeletonLayout,
          subcutaneousFatRateData, subcutaneousFatRateLayout, textBmiData, textBodyFatRateData,
          textDate, textDescription, textState, textTime, textWaterData, textWeightData,
          weightLayout);
    }
    // For example, if text_date is missing, the 18 lookups before it succeed, break leaves id at
    // R.id.text_date, and getResourceName yields a name of the form package:id/text_date.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix followed by the resource name, so the absent view can be
    // identified from the exception text alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
