/*
 * Holds a typed reference to a LinearLayout root and its single required child, a PullDownView.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks the child up
 * by id and builds the binding only if it is found; otherwise it throws a NullPointerException
 * naming the missing id's resource.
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

public final class ActivityClaimsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView claimsListview;

  private ActivityClaimsRecordBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView claimsListview) {
    this.rootView = rootView;
    this.claimsListview = claimsListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_claims_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimsRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.claims_listview;
      PullDownView claimsListview = ViewBindings.findChildViewById(rootView, id);
      if (claimsListview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityClaimsRecordBinding((LinearLayout) rootView, claimsListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
