/*
 * Wraps the dialog_payment_card_footer layout, which exposes no child views, so the binding holds
 * only its LinearLayout root.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class DialogPaymentCardFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogPaymentCardFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. When attachToParent is true the
    // root is added explicitly, and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_payment_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCardFooterBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only checks are this null test and the cast below, which
    // throws ClassCastException for any root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPaymentCardFooterBinding((LinearLayout) rootView);
  }
}
