/*
 * Binds the nickname editing layout's LinearLayout root, one ImageView and one EditText to fields.
 * Both inflate overloads end in bind, which returns a binding only when both children exist and
 * otherwise throws a NullPointerException with the missing ID's resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearContext;

  @NonNull
  public final EditText modidyName;

  private ActivityModifyNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearContext, @NonNull EditText modidyName) {
    this.rootView = rootView;
    this.clearContext = clearContext;
    this.modidyName = modidyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, and the root is attached before bind checks
   * its children.
   */
  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
    int id;
    // clear_context is looked up before modidy_name, so when both are absent the error names
    // clear_context.
    missingId: {
      id = R.id.clear_context;
      ImageView clearContext = ViewBindings.findChildViewById(rootView, id);
      if (clearContext == null) {
        break missingId;
      }

      id = R.id.modidy_name;
      EditText modidyName = ViewBindings.findChildViewById(rootView, id);
      if (modidyName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children are found, so a root of another
      // type fails with ClassCastException instead.
      return new ActivityModifyNicknameBinding((LinearLayout) rootView, clearContext, modidyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
