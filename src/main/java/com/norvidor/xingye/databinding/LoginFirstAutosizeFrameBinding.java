/*
 * Binds the login_first_autosize_frame layout, a RelativeLayout root with a single ListView child.
 * Inflation delegates to bind, which looks up lv_account_list and returns the holder, or throws
 * with that id's resource name when the view is absent.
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

public final class LoginFirstAutosizeFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvAccountList;

  private LoginFirstAutosizeFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvAccountList) {
    this.rootView = rootView;
    this.lvAccountList = lvAccountList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFirstAutosizeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFirstAutosizeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; when attachToParent is true the root is added through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.login_first_autosize_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFirstAutosizeFrameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With only one lookup, a break out of this block always means lv_account_list is missing.
    missingId: {
      id = R.id.lv_account_list;
      ListView lvAccountList = ViewBindings.findChildViewById(rootView, id);
      if (lvAccountList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after the child lookup, so a wrong root type surfaces
      // here as a ClassCastException.
      return new LoginFirstAutosizeFrameBinding((RelativeLayout) rootView, lvAccountList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
