/*
 * Binds a nox_device_item view: a RelativeLayout root with one required TextView, noxSeriesNo.
 * Both inflate overloads end in bind. bind is the only caller of the private constructor and
 * either returns a binding holding both views or throws if the text view cannot be found.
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

public final class NoxDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noxSeriesNo;

  /**
   * Stores both references once. They are final and never reassigned afterwards.
   */
  private NoxDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView noxSeriesNo) {
    this.rootView = rootView;
    this.noxSeriesNo = noxSeriesNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoxDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoxDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the RelativeLayout root
    // is what gets bound even when attachToParent is true.
    View root = inflater.inflate(R.layout.nox_device_item, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoxDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup, so a break here always reports nox_series_no.
      id = R.id.nox_series_no;
      TextView noxSeriesNo = ViewBindings.findChildViewById(rootView, id);
      if (noxSeriesNo == null) {
        break missingId;
      }

      // Reached only when noxSeriesNo was found. A root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new NoxDeviceItemBinding((RelativeLayout) rootView, noxSeriesNo);
    }
    // The resource name of the missing id goes into the NullPointerException message instead of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
