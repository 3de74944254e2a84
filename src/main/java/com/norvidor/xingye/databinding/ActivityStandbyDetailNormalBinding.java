/*
 * Gives typed access to the activity_standby_detail_normal layout, a ListViewWithSrollView and a
 * TextView under a RelativeLayout root. inflate builds the tree, bind looks up both children by
 * id, and the private constructor stores them in final fields. A missing child ends binding with a
 * NullPointerException naming its resource.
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

import com.norvidor.doctor.view.ListViewWithSrollView;
import com.norvidor.xingye.R;

public final class ActivityStandbyDetailNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ListViewWithSrollView, so the layout must declare that class or a subclass under
   * supp_loglistview; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final ListViewWithSrollView suppLoglistview;

  @NonNull
  public final TextView tvNoLog;

  private ActivityStandbyDetailNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewWithSrollView suppLoglistview, @NonNull TextView tvNoLog) {
    this.rootView = rootView;
    this.suppLoglistview = suppLoglistview;
    this.tvNoLog = tvNoLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind gets the layout root. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_standby_detail_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyDetailNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.supp_loglistview;
      ListViewWithSrollView suppLoglistview = ViewBindings.findChildViewById(rootView, id);
      if (suppLoglistview == null) {
        break missingId;
      }

      // Checked only after supp_loglistview has been found, so if both children are absent the
      // error names supp_loglistview.
      id = R.id.tv_no_log;
      TextView tvNoLog = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLog == null) {
        break missingId;
      }

      return new ActivityStandbyDetailNormalBinding((RelativeLayout) rootView, suppLoglistview,
          tvNoLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
