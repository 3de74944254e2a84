/*
 * Wraps the dialog_new_result layout: inflate builds the view tree, and bind finds its one btn_see
 * TextView. The result gives callers both the RelativeLayout root and that button. Binding throws
 * an exception instead of returning a half-filled object.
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

public final class DialogNewResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSee;

  private DialogNewResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSee) {
    this.rootView = rootView;
    this.btnSee = btnSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, so bind always gets the layout's own root rather
    // than the parent. Attachment happens separately, and when attachToParent is true parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_new_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.

    TextView btnSee = ViewBindings.findChildViewById(rootView, R.id.btn_see);
    // A null result means the layout has no btn_see view, and the exception message carries that
    // id's full resource name.
    if (btnSee == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_see);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new DialogNewResultBinding((RelativeLayout) rootView, btnSee);
  }
}
