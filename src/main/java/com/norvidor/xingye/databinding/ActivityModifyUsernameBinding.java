/*
 * Binds the username-editing layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds the clear_context ImageView and the modidy_name EditText under that
 * root and keeps both, with the root, in final fields. Callers read the public fields and show
 * getRoot.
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

public final class ActivityModifyUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearContext;

  @NonNull
  public final EditText modidyName;

  private ActivityModifyUsernameBinding(@NonNull LinearLayout rootView,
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
  public static ActivityModifyUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here so the call returns the layout root, not the parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_modify_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyUsernameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      return new ActivityModifyUsernameBinding((LinearLayout) rootView, clearContext, modidyName);
    }
    // id still holds the lookup that failed. If clear_context is found but modidy_name is not, the
    // exception names modidy_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
