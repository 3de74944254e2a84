/*
 * Binds the dialog_search_type layout, whose sixteen required child views are four RelativeLayout
 * containers, four back icons, four further image views and four text views. Callers inflate the
 * layout or bind an existing tree. bind resolves each view by id in turn and either passes all of
 * them to the private constructor or throws naming the first that is absent. The fields are final
 * and set once, so a binding always refers to the same views for its lifetime.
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

public final class DialogSearchTypeBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so other code can read these views but never reassign them; the view objects
   * themselves stay mutable.
   */
  @NonNull
  public final ImageView backFour;

  @NonNull
  public final ImageView backOne;

  @NonNull
  public final ImageView backThree;

  @NonNull
  public final ImageView backTwo;

  @NonNull
  public final ImageView homeserchChinesemedicineImage;

  @NonNull
  public final TextView homeserchChinesemedicineText;

  @NonNull
  public final ImageView homeserchDiseaseImage;

  @NonNull
  public final TextView homeserchDiseaseText;

  /**
   * Unlike the disease and both medicine entries, this symptom entry has only an image view in the
   * binding, with no matching text field.
   */
  @NonNull
  public final ImageView homeserchSymptomImage;

  @NonNull
  public final ImageView homeserchWesternmedicineImage;

  @NonNull
  public final TextView homeserchWesternmedicineText;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final RelativeLayout viewFour;

  @NonNull
  public final RelativeLayout viewOne;

  @NonNull
  public final RelativeLayout viewThree;

  @NonNull
  public final RelativeLayout viewTwo;

  /**
   * Parameters follow the field order; since many share a type, swapping two arguments of the same
   * type would compile and bind the wrong views, so bind must keep this order.
   */
  private DialogSearchTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backFour,
      @NonNull ImageView backOne, @NonNull ImageView backThree, @NonNull ImageView backTwo,
      @NonNull ImageView homeserchChinesemedicineImage,
      @NonNull TextView homeserchChinesemedicineText,
      @NonNull ImageView homeserchDiseaseImage, @NonNull TextView homeserchDiseaseText,
      @NonNull ImageView homeserchSymptomImage,
      @NonNull ImageView homeserchWesternmedicineImage,
      @NonNull TextView homeserchWesternmedicineText, @NonNull TextView typeName,
      @NonNull RelativeLayout viewFour, @NonNull RelativeLayout viewOne,
      @NonNull RelativeLayout viewThree, @NonNull RelativeLayout viewTwo) {
    this.rootView = rootView;
    this.backFour = backFour;
    this.backOne = backOne;
    this.backThree = backThree;
    this.backTwo = backTwo;
    this.homeserchChinesemedicineImage = homeserchChinesemedicineImage;
    this.homeserchChinesemedicineText = homeserchChinesemedicineText;
    this.homeserchDiseaseImage = homeserchDiseaseImage;
    this.homeserchDiseaseText = homeserchDiseaseText;
    this.homeserchSymptomImage = homeserchSymptomImage;
    this.homeserchWesternmedicineImage = homeserchWesternmedicineImage;
    this.homeserchWesternmedicineText = homeserchWesternmedicineText;
    this.typeName = typeName;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, then attaches it
    // manually below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Sixteen lookups follow in a fixed order; each one overwrites id first, so when a lookup
      // returns null, id already holds that view's id at the break.
      id = R.id.back_four;
      ImageView backFour = ViewBindings.findChildViewById(rootView, id);
      if (backFour == null) {
        break missingId;
      }

      id = R.id.back_one;
      ImageView backOne = ViewBindings.findChildViewById(rootView, id);
      if (backOne == null) {
        break missingId;
      }

      id = R.id.back_three;
      ImageView backThree = ViewBindings.findChildViewById(rootView, id);
      if (backThree == null) {
        break missingId;
      }

      id = R.id.back_two;
      ImageView backTwo = ViewBindings.findChildViewById(rootView, id);
      if (backTwo == null) {
        break missingId;
      }

      id = R.id.homeserch_chinesemedicine_image;
      ImageView homeserchChinesemedicineImage = ViewBindings.findChildViewById(rootView, id);
      if (homeserchChinesemedicineImage == null) {
        break missingId;
      }

      id = R.id.homeserch_chinesemedicine_text;
      TextView homeserchChinesemedicineText = ViewBindings.findChildViewById(rootView, id);
      if (homeserchChinesemedicineText == null) {
        break missingId;
      }

      id = R.id.homeserch_disease_image;
      ImageView homeserchDiseaseImage = ViewBindings.findChildViewById(rootView, id);
      if (homeserchDiseaseImage == null) {
        break missingId;
      }

      id = R.id.homeserch_disease_text;
      TextView homeserchDiseaseText = ViewBindings.findChildViewById(rootView, id);
      if (homeserchDiseaseText == null) {
        break missingId;
      }

      id = R.id.homeserch_symptom_image;
      ImageView homeserchSymptomImage = ViewBindings.findChildViewById(rootView, id);
      if (homeserchSymptomImage == null) {
        break missingId;
      }

      id = R.id.homeserch_westernmedicine_image;
      ImageView homeserchWesternmedicineImage = ViewBindings.findChildViewById(rootView, id);
      if (homeserchWesternmedicineImage == null) {
        break missingId;
      }

      id = R.id.homeserch_westernmedicine_text;
      TextView homeserchWesternmedicineText = ViewBindings.findChildViewById(rootView, id);
      if (homeserchWesternmedicineText == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The four containers are checked last, so a layout lacking both a back icon and a container
      // reports the back icon.
      id = R.id.view_four;
      RelativeLayout viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view_one;
      RelativeLayout viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_three;
      RelativeLayout viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      RelativeLayout viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the root to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new DialogSearchTypeBinding((LinearLayout) rootView, backFour, backOne, backThree,
          backTwo, homeserchChinesemedicineImage, homeserchChinesemedicineText,
          homeserchDiseaseImage, homeserchDiseaseText, homeserchSymptomImage,
          homeserchWesternmedicineImage, homeserchWesternmedicineText, typeName, viewFour, viewOne,
          viewThree, viewTwo);
    }
    // Example: if every view up to type_name exists but view_four is absent, id is R.id.view_four
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
