/*
 * Wraps the dialog_location_change layout, a RelativeLayout holding two buttons and a message
 * text, in an instance with one final field per child. Use inflate to create the views, or bind to
 * wrap an existing tree. Bind searches under the root for each id in turn and throws
 * NullPointerException naming the first one that is absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogLocationChangeBinding implements ViewBinding {
  /**
   * Stored privately and exposed through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView locationMessage;

  private DialogLocationChangeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView locationMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.locationMessage = locationMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater; attaching, when
    // requested, is the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_location_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run btn_cancel, then btn_ok, then location_message, and stop at the first failure,
      // so later ids are not searched.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.location_message;
      TextView locationMessage = ViewBindings.findChildViewById(rootView, id);
      if (locationMessage == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a missing child is reported even
      // when the root is not a RelativeLayout.
      return new DialogLocationChangeBinding((RelativeLayout) rootView, btnCancel, btnOk,
          locationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
