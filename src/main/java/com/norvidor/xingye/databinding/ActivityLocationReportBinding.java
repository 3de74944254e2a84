/*
 * Gives typed access to the root RelativeLayout and four TextViews of
 * R.layout.activity_location_report. The inflate overloads inflate the layout and hand the result
 * to bind, which looks up each TextView by ID and builds the binding only if all four are present.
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

public final class ActivityLocationReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFeedback;

  private ActivityLocationReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull TextView end, @NonNull TextView title,
      @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.content = content;
    this.end = end;
    this.title = title;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so the return is the new view; if attachToParent is
   * true it is added to parent by hand, which needs a non-null parent.
   */
  @NonNull
  public static ActivityLocationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID here first, so after a break the message names the first missing
    // view in lookup order.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; casting the root throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new ActivityLocationReportBinding((RelativeLayout) rootView, content, end, title,
          tvFeedback);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
