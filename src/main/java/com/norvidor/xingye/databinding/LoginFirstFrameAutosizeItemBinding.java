/*
 * Binds the login_first_frame_autosize_item layout, a RelativeLayout root with a TextView and an
 * ImageView child. Both inflate overloads hand the inflated root to bind, which finds
 * account_context and then clearn_accout and builds the holder from them; if either is missing it
 * throws with the resource name of the first one not found.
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

public final class LoginFirstFrameAutosizeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountContext;

  @NonNull
  public final ImageView clearnAccout;

  private LoginFirstFrameAutosizeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountContext, @NonNull ImageView clearnAccout) {
    this.rootView = rootView;
    this.accountContext = accountContext;
    this.clearnAccout = clearnAccout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFirstFrameAutosizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFirstFrameAutosizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this item's root, which bind needs in order to
    // cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.login_first_frame_autosize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFirstFrameAutosizeItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If account_context is missing the block exits before clearn_accout is checked, so the
    // message names account_context.
    missingId: {
      id = R.id.account_context;
      TextView accountContext = ViewBindings.findChildViewById(rootView, id);
      if (accountContext == null) {
        break missingId;
      }

      id = R.id.clearn_accout;
      ImageView clearnAccout = ViewBindings.findChildViewById(rootView, id);
      if (clearnAccout == null) {
        break missingId;
      }

      return new LoginFirstFrameAutosizeItemBinding((RelativeLayout) rootView, accountContext,
          clearnAccout);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
