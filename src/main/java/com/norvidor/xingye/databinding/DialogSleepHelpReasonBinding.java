/*
 * Binds the layout dialog_sleep_help_reason, a RelativeLayout root with an AppCompatButton
 * btn_submit and a TextView tv_title. Either inflate overload builds the tree and calls bind. bind
 * finds btn_submit and then tv_title and returns a new instance holding both, or throws naming the
 * first ID not found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogSleepHelpReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogSleepHelpReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepHelpReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepHelpReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true parent must be non-null, as addView is called on it; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.dialog_sleep_help_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepHelpReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every bind call creates a new wrapper; binding the same root twice yields two objects
      // referring to the same views.
      return new DialogSleepHelpReasonBinding((RelativeLayout) rootView, btnSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message ends with the full resource name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
