/*
 * Binds the assessment_report_item layout, a RelativeLayout root with two TextViews, into final
 * fields. inflate produces the tree and feeds it to bind. bind checks for report_name and then
 * report_time, and constructs the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first one it could not find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class AssessmentReportItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView reportTime;

  private AssessmentReportItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView reportName, @NonNull TextView reportTime) {
    this.rootView = rootView;
    this.reportName = reportName;
    this.reportTime = reportTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the attach below depends on attachToParent alone;
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.assessment_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentReportItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      // Checked only after report_name is found. If report_name is missing this lookup never runs,
      // and the error names report_name even when both views are absent.
      id = R.id.report_time;
      TextView reportTime = ViewBindings.findChildViewById(rootView, id);
      if (reportTime == null) {
        break missingId;
      }

      return new AssessmentReportItemBinding((RelativeLayout) rootView, reportName, reportTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
