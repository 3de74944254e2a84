/*
 * Binds physicalexamination_item, a LinearLayout root holding a RelativeLayout, a CheckBox, a
 * GridView and two TextViews. inflate builds the tree and passes its root to bind. bind checks
 * five IDs in field order and stops at the first one missing, throwing NullPointerException with
 * that ID's resource name. A returned binding therefore has every public field set.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class PhysicalexaminationItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lookMore;

  @NonNull
  public final CheckBox reportCheckbox;

  @NonNull
  public final GridView reportPicGridview;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final TextView reportTimeTip;

  /**
   * Private, so instances are created only by bind after all five lookups have succeeded.
   */
  private PhysicalexaminationItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lookMore, @NonNull CheckBox reportCheckbox,
      @NonNull GridView reportPicGridview, @NonNull TextView reportTime,
      @NonNull TextView reportTimeTip) {
    this.rootView = rootView;
    this.lookMore = lookMore;
    this.reportCheckbox = reportCheckbox;
    this.reportPicGridview = reportPicGridview;
    this.reportTime = reportTime;
    this.reportTimeTip = reportTimeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalexaminationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item is not attached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalexaminationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. If attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.physicalexamination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalexaminationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the view that failed. For example, a
      // layout without report_time exits at the fourth check with id set to that ID, even if
      // report_time_tip is also missing.
      id = R.id.look_more;
      RelativeLayout lookMore = ViewBindings.findChildViewById(rootView, id);
      if (lookMore == null) {
        break missingId;
      }

      id = R.id.report_checkbox;
      CheckBox reportCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reportCheckbox == null) {
        break missingId;
      }

      id = R.id.report_pic_gridview;
      // The generic lookup is cast to GridView on assignment, so a view of another type with this
      // ID throws ClassCastException instead of returning null.
      GridView reportPicGridview = ViewBindings.findChildViewById(rootView, id);
      if (reportPicGridview == null) {
        break missingId;
      }

      id = R.id.report_time;
      TextView reportTime = ViewBindings.findChildViewById(rootView, id);
      if (reportTime == null) {
        break missingId;
      }

      id = R.id.report_time_tip;
      TextView reportTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (reportTimeTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PhysicalexaminationItemBinding((LinearLayout) rootView, lookMore, reportCheckbox,
          reportPicGridview, reportTime, reportTimeTip);
    }
    // Reached only through a break; it converts id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
