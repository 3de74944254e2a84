/*
 * Gives typed access to the views of the activity_symptom_detail layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up twenty child views by id in a fixed
 * order, then builds the binding through the private constructor; once built, the binding only
 * hands those views out through final fields. A missing id stops the lookups at once and bind
 * throws a NullPointerException naming the first missing view, so callers never receive a partly
 * filled binding.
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

/**
 * ViewBinding for {@code activity_symptom_detail.xml}
 * */
@SuppressWarnings("nullness")
public final class ActivitySymptomDetailBinding implements ViewBinding {
  /**
   * Kept as a RelativeLayout after the cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by the constructor and never null in a built binding, since bind constructs only
   * after each of its twenty lookups returned a view.
   */
  @NonNull
  public final RelativeLayout detailDisease;

  @NonNull
  public final TextView detailDiseaseText;

  @NonNull
  public final RelativeLayout detailMedical;

  @NonNull
  public final TextView detailMedicalText;

  @NonNull
  public final RelativeLayout detailReason;

  @NonNull
  public final TextView detailReasonText;

  @NonNull
  public final RelativeLayout detailResult;

  @NonNull
  public final TextView detailResultTex;

  @NonNull
  public final RelativeLayout detailSummarize;

  @NonNull
  public final TextView detailSummarizeText;

  @NonNull
  public final ListView diseaseListview;

  @NonNull
  public final ListView medicalListview;

  @NonNull
  public final RelativeLayout viewDisease;

  @NonNull
  public final RelativeLayout viewMedical;

  @NonNull
  public final RelativeLayout viewReason;

  @NonNull
  public final TextView viewReasonText;

  @NonNull
  public final RelativeLayout viewResult;

  @NonNull
  public final TextView viewResultText;

  @NonNull
  public final RelativeLayout viewSummarize;

  @NonNull
  public final TextView viewSummarizeText;

  /**
   * Private, so instances come only from bind; it copies its arguments into the fields without
   * checking them.
   */
  private ActivitySymptomDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailDisease, @NonNull TextView detailDiseaseText,
      @NonNull RelativeLayout detailMedical, @NonNull TextView detailMedicalText,
      @NonNull RelativeLayout detailReason, @NonNull TextView detailReasonText,
      @NonNull RelativeLayout detailResult, @NonNull TextView detailResultTex,
      @NonNull RelativeLayout detailSummarize, @NonNull TextView detailSummarizeText,
      @NonNull ListView diseaseListview, @NonNull ListView medicalListview,
      @NonNull RelativeLayout viewDisease, @NonNull RelativeLayout viewMedical,
      @NonNull RelativeLayout viewReason, @NonNull TextView viewReasonText,
      @NonNull RelativeLayout viewResult, @NonNull TextView viewResultText,
      @NonNull RelativeLayout viewSummarize, @NonNull TextView viewSummarizeText) {
    this.rootView = rootView;
    this.detailDisease = detailDisease;
    this.detailDiseaseText = detailDiseaseText;
    this.detailMedical = detailMedical;
    this.detailMedicalText = detailMedicalText;
    this.detailReason = detailReason;
    this.detailReasonText = detailReasonText;
    this.detailResult = detailResult;
    this.detailResultTex = detailResultTex;
    this.detailSummarize = detailSummarize;
    this.detailSummarizeText = detailSummarizeText;
    this.diseaseListview = diseaseListview;
    this.medicalListview = medicalListview;
    this.viewDisease = viewDisease;
    this.viewMedical = viewMedical;
    this.viewReason = viewReason;
    this.viewReasonText = viewReasonText;
    this.viewResult = viewResult;
    this.viewResultText = viewResultText;
    this.viewSummarize = viewSummarize;
    this.viewSummarizeText = viewSummarizeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymptomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout params from the XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach it. That way root is the
    // layout's own top view rather than parent, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_symptom_detail, parent, false);
    if (attachToParent) {
      // parent must not be null here, because addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. Its descendants must carry all twenty ids
   * with the declared types, and the view itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivitySymptomDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id on the failing view and skips every
    // later search. If detail_reason and view_summarize_text were both missing, only detail_reason
    // would be reported.
    missingId: {
      id = R.id.detail_disease;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // variable's type, so a match of a different class throws ClassCastException instead of
      // breaking out.
      RelativeLayout detailDisease = ViewBindings.findChildViewById(rootView, id);
      if (detailDisease == null) {
        break missingId;
      }

      id = R.id.detail_disease_text;
      TextView detailDiseaseText = ViewBindings.findChildViewById(rootView, id);
      if (detailDiseaseText == null) {
        break missingId;
      }

      id = R.id.detail_medical;
      RelativeLayout detailMedical = ViewBindings.findChildViewById(rootView, id);
      if (detailMedical == null) {
        break missingId;
      }

      id = R.id.detail_medical_text;
      TextView detailMedicalText = ViewBindings.findChildViewById(rootView, id);
      if (detailMedicalText == null) {
        break missingId;
      }

      id = R.id.detail_reason;
      RelativeLayout detailReason = ViewBindings.findChildViewById(rootView, id);
      if (detailReason == null) {
        break missingId;
      }

      id = R.id.detail_reason_text;
      TextView detailReasonText = ViewBindings.findChildViewById(rootView, id);
      if (detailReasonText == null) {
        break missingId;
      }

      id = R.id.detail_result;
      RelativeLayout detailResult = ViewBindings.findChildViewById(rootView, id);
      if (detailResult == null) {
        break missingId;
      }

      id = R.id.detail_result_tex;
      TextView detailResultTex = ViewBindings.findChildViewById(rootView, id);
      if (detailResultTex == null) {
        break missingId;
      }

      id = R.id.detail_summarize;
      RelativeLayout detailSummarize = ViewBindings.findChildViewById(rootView, id);
      if (detailSummarize == null) {
        break missingId;
      }

      id = R.id.detail_summarize_text;
      TextView detailSummarizeText = ViewBindings.findChildViewById(rootView, id);
      if (detailSummarizeText == null) {
        break missingId;
      }

      id = R.id.disease_listview;
      ListView diseaseListview = ViewBindings.findChildViewById(rootView, id);
      if (diseaseListview == null) {
        break missingId;
      }

      id = R.id.medical_listview;
      ListView medicalListview = ViewBindings.findChildViewById(rootView, id);
      if (medicalListview == null) {
        break missingId;
      }

      id = R.id.view_disease;
      RelativeLayout viewDisease = ViewBindings.findChildViewById(rootView, id);
      if (viewDisease == null) {
        break missingId;
      }

      id = R.id.view_medical;
      RelativeLayout viewMedical = ViewBindings.findChildViewById(rootView, id);
      if (viewMedical == null) {
        break missingId;
      }

      id = R.id.view_reason;
      RelativeLayout viewReason = ViewBindings.findChildViewById(rootView, id);
      if (viewReason == null) {
        break missingId;
      }

      id = R.id.view_reason_text;
      TextView viewReasonText = ViewBindings.findChildViewById(rootView, id);
      if (viewReasonText == null) {
        break missingId;
      }

      id = R.id.view_result;
      RelativeLayout viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.view_result_text;
      TextView viewResultText = ViewBindings.findChildViewById(rootView, id);
      if (viewResultText == null) {
        break missingId;
      }

      id = R.id.view_summarize;
      RelativeLayout viewSummarize = ViewBindings.findChildViewById(rootView, id);
      if (viewSummarize == null) {
        break missingId;
      }

      id = R.id.view_summarize_text;
      TextView viewSummarizeText = ViewBindings.findChildViewById(rootView, id);
      if (viewSummarizeText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the cast of rootView fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivitySymptomDetailBinding((RelativeLayout) rootView, detailDisease,
          detailDiseaseText, detailMedical, detailMedicalText, detailReason, detailReasonText,
          detailResult, detailResultTex, detailSummarize, detailSummarizeText, diseaseListview,
          medicalListview, viewDisease, viewMedical, viewReason, viewReasonText, viewResult,
          viewResultText, viewSummarize, viewSummarizeText);
    }
    // Maps the numeric id back to its resource name for the message; this runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
