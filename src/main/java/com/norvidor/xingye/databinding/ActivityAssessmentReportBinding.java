/*
 * Binds the assessment-report layout, whose root is a RelativeLayout, to its single required
 * ListView, which is built through inflate or bind and exists only if that list is found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityAssessmentReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView reportListview;

  /**
   * Private, so instances come only from bind once report_listview has been found.
   */
  private ActivityAssessmentReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView reportListview) {
    this.rootView = rootView;
    this.reportListview = reportListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The RelativeLayout root is returned rather than the parent because attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assessment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentReportBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the only way to reach the throw is a missing report_listview, which
    // then becomes the reported id.
    missingId: {
      id = R.id.report_listview;
      ListView reportListview = ViewBindings.findChildViewById(rootView, id);
      if (reportListview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other type fails with
      // ClassCastException.
      return new ActivityAssessmentReportBinding((RelativeLayout) rootView, reportListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
