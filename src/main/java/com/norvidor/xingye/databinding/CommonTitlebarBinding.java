/*
 * Wraps the common_titlebar layout: a RelativeLayout root holding a back ImageView, a right-menu
 * TextView and a title TextView. Both inflate overloads build the tree and delegate to bind. bind
 * resolves comm_back, comm_rigthmenu and comm_titleid in that order into final fields. If any of
 * them is absent, bind throws a NullPointerException naming the first one missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class CommonTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commRigthmenu;

  @NonNull
  public final TextView commTitleid;

  private CommonTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView commBack,
      @NonNull TextView commRigthmenu, @NonNull TextView commTitleid) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commRigthmenu = commRigthmenu;
    this.commTitleid = commTitleid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding the bar to the parent is a separate step
    // taken when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitlebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // comm_back is checked first, so a layout missing every title bar view reports comm_back in
      // the exception message.
      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_rigthmenu;
      TextView commRigthmenu = ViewBindings.findChildViewById(rootView, id);
      if (commRigthmenu == null) {
        break missingId;
      }

      id = R.id.comm_titleid;
      TextView commTitleid = ViewBindings.findChildViewById(rootView, id);
      if (commTitleid == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the title bar layout's root has any
      // other type.
      return new CommonTitlebarBinding((RelativeLayout) rootView, commBack, commRigthmenu,
          commTitleid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
