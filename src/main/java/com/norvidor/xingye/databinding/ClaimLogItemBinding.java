/*
 * Binds the claim_log_item layout, a RelativeLayout root carrying a textState and a textTime
 * TextView. Both inflate overloads end in bind, which resolves the two children once by id and
 * stores them in final fields. If either child is missing, no binding is built and the exception
 * names that id.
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

public final class ClaimLogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTime;

  private ClaimLogItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView textState,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.textState = textState;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its LayoutParams but not attached; attaching is left to the
    // branch below, which needs parent non-null.
    View root = inflater.inflate(R.layout.claim_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimLogItemBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id is left at the missing child's id; if text_state is absent, text_time
    // is never looked up.
    missingId: {
      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new ClaimLogItemBinding((RelativeLayout) rootView, textState, textTime);
    }
    // The resource name of the id that was not found goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
