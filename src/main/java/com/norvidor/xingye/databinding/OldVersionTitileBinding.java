/*
 * Binds the old_version_titile layout. inflate builds the tree, and bind finds two required
 * TextViews by ID, throwing with the resource name of the first one that is missing. The root
 * RelativeLayout is stored twice: once as the private root and once as the public oldTitlebar
 * field.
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

public final class OldVersionTitileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView oldBack;

  @NonNull
  public final TextView oldTitleName;

  @NonNull
  public final RelativeLayout oldTitlebar;

  private OldVersionTitileBinding(@NonNull RelativeLayout rootView, @NonNull TextView oldBack,
      @NonNull TextView oldTitleName, @NonNull RelativeLayout oldTitlebar) {
    this.rootView = rootView;
    this.oldBack = oldBack;
    this.oldTitleName = oldTitleName;
    this.oldTitlebar = oldTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldVersionTitileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldVersionTitileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.old_version_titile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldVersionTitileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup lets the break report the view that is absent. If both are
      // missing, only old_back is named.
      id = R.id.old_back;
      TextView oldBack = ViewBindings.findChildViewById(rootView, id);
      if (oldBack == null) {
        break missingId;
      }

      id = R.id.old_title_name;
      TextView oldTitleName = ViewBindings.findChildViewById(rootView, id);
      if (oldTitleName == null) {
        break missingId;
      }

      // The root is taken as it is rather than searched for, because findChildViewById only looks
      // below rootView.
      RelativeLayout oldTitlebar = (RelativeLayout) rootView;

      // oldTitlebar and the root are the same object, so getRoot() and oldTitlebar return the same
      // view.
      return new OldVersionTitileBinding((RelativeLayout) rootView, oldBack, oldTitleName,
          oldTitlebar);
    }
    // Reached only through a break; it converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
