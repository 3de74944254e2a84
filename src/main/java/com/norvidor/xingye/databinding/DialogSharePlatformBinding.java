/*
 * Wraps the layout dialog_share_platform, whose RelativeLayout root holds one required GridView
 * found under the ID grid_platform. inflate builds the tree and hands its root to bind, which
 * returns an instance only when that GridView is present.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogSharePlatformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridPlatform;

  private DialogSharePlatformBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridPlatform) {
    this.rootView = rootView;
    this.gridPlatform = gridPlatform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout
    // root; when it is true the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_share_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePlatformBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.grid_platform;
      GridView gridPlatform = ViewBindings.findChildViewById(rootView, id);
      if (gridPlatform == null) {
        break missingId;
      }

      return new DialogSharePlatformBinding((RelativeLayout) rootView, gridPlatform);
    }
    // With a single lookup, id can only hold grid_platform here, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
