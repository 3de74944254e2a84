/*
 * Binds the comm_explain_text layout, which declares no child fields, so the binding only holds
 * and returns its LinearLayout root.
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

public final class CommExplainTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommExplainTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommExplainTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommExplainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_explain_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommExplainTextBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit check is what rejects a null root before the cast. A
    // root that is not a LinearLayout still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommExplainTextBinding((LinearLayout) rootView);
  }
}
