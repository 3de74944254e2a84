/*
 * Binds the record-time layout. Its LinearLayout root must hold a RelativeLayout and a TextView,
 * each found by id. inflate builds the tree and passes the root to bind. bind either returns an
 * instance holding both references or throws a NullPointerException carrying the name of the first
 * id it could not find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityChangeRecordTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final TextView tvTime;

  private ActivityChangeRecordTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutTime = layoutTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is left to addView so that the
    // returned root is always the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_change_record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeRecordTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // layout_time is checked before tv_time, so if both are absent the message names
      // layout_time.
      id = R.id.layout_time;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the bound view itself to be a LinearLayout; any other root type throws
      // ClassCastException after both lookups have succeeded.
      return new ActivityChangeRecordTimeBinding((LinearLayout) rootView, layoutTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
