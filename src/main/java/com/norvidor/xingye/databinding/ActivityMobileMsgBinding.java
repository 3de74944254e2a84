/*
 * Binds the mobile message layout, a LinearLayout root with one Button and one TextView, to
 * fields. Both inflate overloads end in bind, which returns a binding only when both children are
 * found and otherwise throws naming the missing ID.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityMobileMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChenge;

  @NonNull
  public final TextView textMobile;

  /**
   * Private, so instances come only from bind, after both views are checked non-null.
   */
  private ActivityMobileMsgBinding(@NonNull LinearLayout rootView, @NonNull Button btnChenge,
      @NonNull TextView textMobile) {
    this.rootView = rootView;
    this.btnChenge = btnChenge;
    this.textMobile = textMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The view is added before bind runs, so if a
   * child is missing the exception comes with the view already attached.
   */
  @NonNull
  public static ActivityMobileMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileMsgBinding bind(@NonNull View rootView) {
    int id;
    // btn_chenge is checked first, so if both children are absent the message names btn_chenge.
    missingId: {
      id = R.id.btn_chenge;
      Button btnChenge = ViewBindings.findChildViewById(rootView, id);
      if (btnChenge == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      return new ActivityMobileMsgBinding((LinearLayout) rootView, btnChenge, textMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
