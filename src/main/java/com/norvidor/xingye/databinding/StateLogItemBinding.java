/*
 * Gives typed access to the detail and time texts of the state_log_item layout. Both inflate
 * overloads end in bind, which looks up the two texts in order and either wraps them with the
 * LinearLayout root or throws a NullPointerException naming the first id it could not find.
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

public final class StateLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logicsicsDetail;

  @NonNull
  public final TextView logicsicsTime;

  /**
   * Private, so instances come only from bind, after both texts have been found.
   */
  private StateLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView logicsicsDetail,
      @NonNull TextView logicsicsTime) {
    this.rootView = rootView;
    this.logicsicsDetail = logicsicsDetail;
    this.logicsicsTime = logicsicsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the item's own root and not parent.
    // Attaching happens afterwards, only when asked.
    View root = inflater.inflate(R.layout.state_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.logicsics_detail;
      TextView logicsicsDetail = ViewBindings.findChildViewById(rootView, id);
      if (logicsicsDetail == null) {
        break missingId;
      }

      id = R.id.logicsics_time;
      TextView logicsicsTime = ViewBindings.findChildViewById(rootView, id);
      if (logicsicsTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new StateLogItemBinding((LinearLayout) rootView, logicsicsDetail, logicsicsTime);
    }
    // If both texts are missing, the message names logicsics_detail, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
