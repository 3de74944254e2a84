/*
 * Binds activity_medical_report, a RelativeLayout root with four required children, two of them
 * project view classes (EmptyView and SwipeMenuListView). inflate delegates to bind, which finds
 * the four ids in field order. It builds the binding only when all four are present, and otherwise
 * throws with the resource name of the first missing id.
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

import com.norvidor.doctor.view.EmptyView;
import com.norvidor.doctor.view.swipemenu.SwipeMenuListView;
import com.norvidor.xingye.R;

public final class ActivityMedicalReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAdd;

  @NonNull
  public final EmptyView nodataImageLayout;

  @NonNull
  public final SwipeMenuListView reportListview;

  @NonNull
  public final TextView tvAdd;

  private ActivityMedicalReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAdd, @NonNull EmptyView nodataImageLayout,
      @NonNull SwipeMenuListView reportListview, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.nodataImageLayout = nodataImageLayout;
    this.reportListview = reportListview;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root even when it is not attached here.
    View root = inflater.inflate(R.layout.activity_medical_report, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_add;
      RelativeLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.nodata_image_layout;
      // A view with this id that is not an EmptyView fails with ClassCastException at this
      // assignment.
      EmptyView nodataImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataImageLayout == null) {
        break missingId;
      }

      id = R.id.report_listview;
      SwipeMenuListView reportListview = ViewBindings.findChildViewById(rootView, id);
      if (reportListview == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout for this cast to succeed.
      return new ActivityMedicalReportBinding((RelativeLayout) rootView, layoutAdd,
          nodataImageLayout, reportListview, tvAdd);
    }
    // Only reached by a break; id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
