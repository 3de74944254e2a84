/*
 * Holds typed references to the four TextViews of the activity_assignment layout under its
 * LinearLayout root. Both inflate overloads create the tree and then delegate to bind, which does
 * every lookup and either returns a complete binding or throws, naming the first id it could not
 * find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityAssignmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final TextView name;

  private ActivityAssignmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView content, @NonNull TextView introduce, @NonNull TextView name) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.content = content;
    this.introduce = introduce;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: the same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assignment, parent, false);
    // Attaching is done here by hand rather than by the inflater; attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_ok, content, introduce, name; id is updated before each, so after any break
    // it still holds the one not found.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All four views were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityAssignmentBinding((LinearLayout) rootView, btnOk, content, introduce,
          name);
    }
    // getResourceName maps the failing id to its textual resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
