/*
 * Wraps the layout longin_first_frame, a RelativeLayout root holding one ListView, and gives typed
 * access to that list. Both inflate overloads lead into bind, which looks up the list by id and
 * throws with the missing id's resource name, so a binding exists only when its list field is
 * non-null.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LonginFirstFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView longinAccountList;

  /**
   * Private, so instances come only from bind, after the list has been found.
   */
  private LonginFirstFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView longinAccountList) {
    this.rootView = rootView;
    this.longinAccountList = longinAccountList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LonginFirstFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LonginFirstFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding the root; adding is left to the next step, so both paths end in
    // bind.
    View root = inflater.inflate(R.layout.longin_first_frame, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LonginFirstFrameBinding bind(@NonNull View rootView) {
    ListView longinAccountList = ViewBindings.findChildViewById(rootView, R.id.longin_account_list);
    if (longinAccountList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.longin_account_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LonginFirstFrameBinding((RelativeLayout) rootView, longinAccountList);
  }
}
