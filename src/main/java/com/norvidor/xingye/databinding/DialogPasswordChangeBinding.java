/*
 * Wraps the dialog_password_change layout, whose RelativeLayout root holds one required TextView,
 * login_btn. inflate creates the tree, and bind finds and checks that view.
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

public final class DialogPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginBtn;

  private DialogPasswordChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loginBtn) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root gets its layout params from parent.
    // When attachToParent is true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.

    TextView loginBtn = ViewBindings.findChildViewById(rootView, R.id.login_btn);
    // With only one view there is no labeled block: the null check throws directly, naming the
    // full resource name of login_btn.
    if (loginBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.login_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a RelativeLayout.
    return new DialogPasswordChangeBinding((RelativeLayout) rootView, loginBtn);
  }
}
