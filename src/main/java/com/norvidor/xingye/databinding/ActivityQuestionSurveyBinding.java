/*
 * Binds a survey screen's OK text view and question group view as typed fields. The inflate
 * overloads build the view tree and delegate to bind. bind finds the two children in order and
 * stops at the first one that is missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.activity.question.QuestionGroupView;
import com.norvidor.xingye.R;

public final class ActivityQuestionSurveyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final QuestionGroupView questionGroupview;

  private ActivityQuestionSurveyBinding(@NonNull ScrollView rootView, @NonNull TextView btnOk,
      @NonNull QuestionGroupView questionGroupview) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.questionGroupview = questionGroupview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The root is added to the
    // parent separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionSurveyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The label lets each failed lookup jump straight to the error path with id still set. For
    // example, if btn_ok is missing, question_groupview is never searched and btn_ok is the name
    // reported.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.question_groupview;
      QuestionGroupView questionGroupview = ViewBindings.findChildViewById(rootView, id);
      if (questionGroupview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to ScrollView here.
      return new ActivityQuestionSurveyBinding((ScrollView) rootView, btnOk, questionGroupview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
