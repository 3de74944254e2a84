/*
 * Gives typed access to the one RecyclerView, rv_jme, in the activity_micro_health_record layout.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up the
 * RecyclerView by ID and throws NullPointerException with the resource name if it is missing.
 * Otherwise it returns a holder that does not change afterwards, and its getRoot returns the
 * ConstraintLayout root.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityMicroHealthRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvJme;

  private ActivityMicroHealthRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvJme) {
    this.rootView = rootView;
    this.rvJme = rvJme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root for bind;
    // attachment happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_micro_health_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroHealthRecordBinding bind(@NonNull View rootView) {
    // The lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_jme;
      RecyclerView rvJme = ViewBindings.findChildViewById(rootView, id);
      if (rvJme == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown here
      // rather than the missing-view error.
      return new ActivityMicroHealthRecordBinding((ConstraintLayout) rootView, rvJme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
