/*
 * Gives typed access to the twenty required views of the activity_disease_detail layout, whose
 * root is a RelativeLayout. Both inflate overloads create the tree and hand it to bind, which
 * finds every child by ID in a fixed order, then passes all of them positionally to the private
 * constructor. The first lookup that returns null stops the sequence, and bind throws a
 * NullPointerException carrying that view's resource name. Once built, the binding holds only
 * final references into the tree that getRoot returns.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityDiseaseDetailBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so the layout's root must be a RelativeLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the five disease_* sections is a RelativeLayout field followed by a TextView field for
   * the same section, and bind looks them up in those pairs.
   */
  @NonNull
  public final RelativeLayout diseaseIntroduction;

  @NonNull
  public final TextView diseaseIntroductionText;

  @NonNull
  public final RelativeLayout diseaseMedical;

  @NonNull
  public final TextView diseaseMedicalText;

  @NonNull
  public final RelativeLayout diseasePrevent;

  @NonNull
  public final TextView diseasePreventText;

  @NonNull
  public final RelativeLayout diseaseTreatment;

  @NonNull
  public final TextView diseaseTreatmentText;

  @NonNull
  public final RelativeLayout diseaseTypical;

  @NonNull
  public final TextView diseaseTypicalText;

  /**
   * The only two list views here; bind checks them after all ten disease_* views and before any
   * view_* view.
   */
  @NonNull
  public final ListView medicalListview;

  @NonNull
  public final ListView typicalListview;

  /**
   * view_introduction, view_prevent and view_treatment each have a matching text field, while
   * view_medical and view_typical have none, so the view_* group holds eight fields, not ten.
   */
  @NonNull
  public final RelativeLayout viewIntroduction;

  @NonNull
  public final TextView viewIntroductionText;

  @NonNull
  public final RelativeLayout viewMedical;

  @NonNull
  public final RelativeLayout viewPrevent;

  @NonNull
  public final TextView viewPreventText;

  @NonNull
  public final RelativeLayout viewTreatment;

  @NonNull
  public final TextView viewTreatmentText;

  @NonNull
  public final RelativeLayout viewTypical;

  /**
   * Parameters are positional and many neighbours share a type, so two swapped RelativeLayout or
   * TextView arguments still compile and silently bind the wrong views.
   */
  private ActivityDiseaseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout diseaseIntroduction, @NonNull TextView diseaseIntroductionText,
      @NonNull RelativeLayout diseaseMedical, @NonNull TextView diseaseMedicalText,
      @NonNull RelativeLayout diseasePrevent, @NonNull TextView diseasePreventText,
      @NonNull RelativeLayout diseaseTreatment, @NonNull TextView diseaseTreatmentText,
      @NonNull RelativeLayout diseaseTypical, @NonNull TextView diseaseTypicalText,
      @NonNull ListView medicalListview, @NonNull ListView typicalListview,
      @NonNull RelativeLayout viewIntroduction, @NonNull TextView viewIntroductionText,
      @NonNull RelativeLayout viewMedical, @NonNull RelativeLayout viewPrevent,
      @NonNull TextView viewPreventText, @NonNull RelativeLayout viewTreatment,
      @NonNull TextView viewTreatmentText, @NonNull RelativeLayout viewTypical) {
    this.rootView = rootView;
    this.diseaseIntroduction = diseaseIntroduction;
    this.diseaseIntroductionText = diseaseIntroductionText;
    this.diseaseMedical = diseaseMedical;
    this.diseaseMedicalText = diseaseMedicalText;
    this.diseasePrevent = diseasePrevent;
    this.diseasePreventText = diseasePreventText;
    this.diseaseTreatment = diseaseTreatment;
    this.diseaseTreatmentText = diseaseTreatmentText;
    this.diseaseTypical = diseaseTypical;
    this.diseaseTypicalText = diseaseTypicalText;
    this.medicalListview = medicalListview;
    this.typicalListview = typicalListview;
    this.viewIntroduction = viewIntroduction;
    this.viewIntroductionText = viewIntroductionText;
    this.viewMedical = viewMedical;
    this.viewPrevent = viewPrevent;
    this.viewPreventText = viewPreventText;
    this.viewTreatment = viewTreatment;
    this.viewTreatmentText = viewTreatmentText;
    this.viewTypical = viewTypical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; the parent only supplies
    // layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_disease_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Order matters only for error reporting: if disease_medical and view_typical are both
      // absent, the loop stops at disease_medical and the message names it alone.
      id = R.id.disease_introduction;
      RelativeLayout diseaseIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (diseaseIntroduction == null) {
        break missingId;
      }

      id = R.id.disease_introduction_text;
      TextView diseaseIntroductionText = ViewBindings.findChildViewById(rootView, id);
      if (diseaseIntroductionText == null) {
        break missingId;
      }

      id = R.id.disease_medical;
      RelativeLayout diseaseMedical = ViewBindings.findChildViewById(rootView, id);
      if (diseaseMedical == null) {
        break missingId;
      }

      id = R.id.disease_medical_text;
      TextView diseaseMedicalText = ViewBindings.findChildViewById(rootView, id);
      if (diseaseMedicalText == null) {
        break missingId;
      }

      id = R.id.disease_prevent;
      RelativeLayout diseasePrevent = ViewBindings.findChildViewById(rootView, id);
      if (diseasePrevent == null) {
        break missingId;
      }

      id = R.id.disease_prevent_text;
      TextView diseasePreventText = ViewBindings.findChildViewById(rootView, id);
      if (diseasePreventText == null) {
        break missingId;
      }

      id = R.id.disease_treatment;
      RelativeLayout diseaseTreatment = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTreatment == null) {
        break missingId;
      }

      id = R.id.disease_treatment_text;
      TextView diseaseTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTreatmentText == null) {
        break missingId;
      }

      id = R.id.disease_typical;
      RelativeLayout diseaseTypical = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTypical == null) {
        break missingId;
      }

      id = R.id.disease_typical_text;
      TextView diseaseTypicalText = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTypicalText == null) {
        break missingId;
      }

      // Checked between the two groups so the local order matches the constructor's parameter
      // order.
      id = R.id.medical_listview;
      ListView medicalListview = ViewBindings.findChildViewById(rootView, id);
      if (medicalListview == null) {
        break missingId;
      }

      id = R.id.typical_listview;
      ListView typicalListview = ViewBindings.findChildViewById(rootView, id);
      if (typicalListview == null) {
        break missingId;
      }

      id = R.id.view_introduction;
      RelativeLayout viewIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroduction == null) {
        break missingId;
      }

      id = R.id.view_introduction_text;
      TextView viewIntroductionText = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroductionText == null) {
        break missingId;
      }

      id = R.id.view_medical;
      RelativeLayout viewMedical = ViewBindings.findChildViewById(rootView, id);
      if (viewMedical == null) {
        break missingId;
      }

      id = R.id.view_prevent;
      RelativeLayout viewPrevent = ViewBindings.findChildViewById(rootView, id);
      if (viewPrevent == null) {
        break missingId;
      }

      id = R.id.view_prevent_text;
      TextView viewPreventText = ViewBindings.findChildViewById(rootView, id);
      if (viewPreventText == null) {
        break missingId;
      }

      id = R.id.view_treatment;
      RelativeLayout viewTreatment = ViewBindings.findChildViewById(rootView, id);
      if (viewTreatment == null) {
        break missingId;
      }

      id = R.id.view_treatment_text;
      TextView viewTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (viewTreatmentText == null) {
        break missingId;
      }

      // Last of twenty lookups; reaching the return below means every one succeeded.
      id = R.id.view_typical;
      RelativeLayout viewTypical = ViewBindings.findChildViewById(rootView, id);
      if (viewTypical == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order; the cast assumes the root is a
      // RelativeLayout.
      return new ActivityDiseaseDetailBinding((RelativeLayout) rootView, diseaseIntroduction,
          diseaseIntroductionText, diseaseMedical, diseaseMedicalText, diseasePrevent,
          diseasePreventText, diseaseTreatment, diseaseTreatmentText, diseaseTypical,
          diseaseTypicalText, medicalListview, typicalListview, viewIntroduction,
          viewIntroductionText, viewMedical, viewPrevent, viewPreventText, viewTreatment,
          viewTreatmentText, viewTypical);
    }
    // Builds the full resource name, such as com.norvidor.xingye:id/view_typical, from the id left
    // by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
