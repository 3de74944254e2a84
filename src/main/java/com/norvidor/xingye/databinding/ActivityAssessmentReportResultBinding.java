/*
 * Binds the activity_assessment_report_result layout to typed fields: inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up five TextViews by id and
 * wraps them, with the root, in one holder whose fields are final. Callers get every view at once
 * or an exception, never a partly filled binding. bind can also be called on a tree inflated
 * elsewhere, as long as its root is a LinearLayout.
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

public final class ActivityAssessmentReportResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultAgain;

  @NonNull
  public final TextView resultComment;

  @NonNull
  public final TextView resultConsultDoctor;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final TextView resultTime;

  private ActivityAssessmentReportResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultAgain, @NonNull TextView resultComment,
      @NonNull TextView resultConsultDoctor, @NonNull TextView resultContent,
      @NonNull TextView resultTime) {
    this.rootView = rootView;
    this.resultAgain = resultAgain;
    this.resultComment = resultComment;
    this.resultConsultDoctor = resultConsultDoctor;
    this.resultContent = resultContent;
    this.resultTime = resultTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while forcing attach to false lets the inflater use parent's layout params
    // without adding the view; adding happens below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_assessment_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentReportResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // holds the view that was missing; checks run in field order and only the first absent one is
    // reported.
    missingId: {
      id = R.id.result_again;
      TextView resultAgain = ViewBindings.findChildViewById(rootView, id);
      if (resultAgain == null) {
        break missingId;
      }

      id = R.id.result_comment;
      TextView resultComment = ViewBindings.findChildViewById(rootView, id);
      if (resultComment == null) {
        break missingId;
      }

      id = R.id.result_consult_doctor;
      TextView resultConsultDoctor = ViewBindings.findChildViewById(rootView, id);
      if (resultConsultDoctor == null) {
        break missingId;
      }

      id = R.id.result_content;
      TextView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.result_time;
      TextView resultTime = ViewBindings.findChildViewById(rootView, id);
      if (resultTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAssessmentReportResultBinding((LinearLayout) rootView, resultAgain,
          resultComment, resultConsultDoctor, resultContent, resultTime);
    }
    // Reached only through a break: the numeric id becomes its package:id/name resource string to
    // make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
