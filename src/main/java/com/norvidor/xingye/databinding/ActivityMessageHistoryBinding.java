/*
 * Gives typed access to the single PullDownView in the activity_message_history layout. Both
 * inflate overloads inflate that layout and hand its root to bind. bind looks up the list view by
 * ID and throws NullPointerException naming the resource if it is absent. A successful bind
 * returns a holder that does not change afterwards, and its getRoot is the layout's LinearLayout
 * root.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityMessageHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView messageListview;

  private ActivityMessageHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView messageListview) {
    this.rootView = rootView;
    this.messageListview = messageListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the layout root is the View that gets
    // bound; attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageHistoryBinding bind(@NonNull View rootView) {
    // The lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_listview;
      PullDownView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityMessageHistoryBinding((LinearLayout) rootView, messageListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
