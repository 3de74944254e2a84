/*
 * Binds pay_use_state, a LinearLayout root holding one titlebar view. bind finds that view by ID
 * and passes it to CommonTitlebarBinding.bind. The resulting nested binding is kept as the public
 * titlebar field, so callers reach the bar's views through it.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class PayUseStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitlebarBinding titlebar;

  private PayUseStateBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitlebarBinding titlebar) {
    this.rootView = rootView;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayUseStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayUseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent, and attaching happens below. attachToParent set to true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pay_use_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayUseStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Typed as a plain View because the found view is only handed on to another binding's bind.
      View titlebar = ViewBindings.findChildViewById(rootView, R.id.titlebar);
      if (titlebar == null) {
        // id is assigned only on this path. The block leaves either by this break or by the
        // return, so id is always set when it is read below.
        id = R.id.titlebar;
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from the nested bind passes straight out
      // of this method.
      CommonTitlebarBinding binding_titlebar = CommonTitlebarBinding.bind(titlebar);

      return new PayUseStateBinding((LinearLayout) rootView, binding_titlebar);
    }
    // Reached only through the break; it names the missing titlebar resource in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
