/*
 * Wraps the advances_white_line layout, whose LinearLayout root has no bound children, so the
 * binding holds only that root; inflate builds the tree and bind wraps it.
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

public final class AdvancesWhiteLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdvancesWhiteLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancesWhiteLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancesWhiteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When a parent is given it only supplies layout params,
    // and attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.advances_white_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancesWhiteLineBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the LinearLayout cast below are the only ways
    // bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdvancesWhiteLineBinding((LinearLayout) rootView);
  }
}
