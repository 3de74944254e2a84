/*
 * Exposes five text views of a questionnaire screen, under a LinearLayout root, as typed fields.
 * inflate builds the layout and hands the root to bind. bind searches for each view in a fixed
 * order and either returns a holder with all five, or throws a NullPointerException naming the
 * first id not found. Callers therefore never receive a partly filled holder.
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

public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dietSituation;

  @NonNull
  public final TextView diseaseHistory;

  @NonNull
  public final TextView generalSituation;

  @NonNull
  public final TextView livingHabits;

  @NonNull
  public final TextView medicalSituation;

  private ActivityQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dietSituation, @NonNull TextView diseaseHistory,
      @NonNull TextView generalSituation, @NonNull TextView livingHabits,
      @NonNull TextView medicalSituation) {
    this.rootView = rootView;
    this.dietSituation = dietSituation;
    this.diseaseHistory = diseaseHistory;
    this.generalSituation = generalSituation;
    this.livingHabits = livingHabits;
    this.medicalSituation = medicalSituation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The root is added manually
    // when attachToParent is true, which avoids adding it twice.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order diet, disease history, general situation, living habits, medical
    // situation. If two views are missing, only the earlier one is reported: with living_habits
    // and medical_situation both absent, the message names living_habits.
    missingId: {
      id = R.id.diet_situation;
      TextView dietSituation = ViewBindings.findChildViewById(rootView, id);
      if (dietSituation == null) {
        break missingId;
      }

      id = R.id.disease_history;
      TextView diseaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (diseaseHistory == null) {
        break missingId;
      }

      id = R.id.general_situation;
      TextView generalSituation = ViewBindings.findChildViewById(rootView, id);
      if (generalSituation == null) {
        break missingId;
      }

      id = R.id.living_habits;
      TextView livingHabits = ViewBindings.findChildViewById(rootView, id);
      if (livingHabits == null) {
        break missingId;
      }

      id = R.id.medical_situation;
      TextView medicalSituation = ViewBindings.findChildViewById(rootView, id);
      if (medicalSituation == null) {
        break missingId;
      }

      // The five views are passed in the constructor's parameter order. Since all are TextViews,
      // swapping two here would still compile but bind the wrong fields.
      return new ActivityQuestionnaireBinding((LinearLayout) rootView, dietSituation,
          diseaseHistory, generalSituation, livingHabits, medicalSituation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
