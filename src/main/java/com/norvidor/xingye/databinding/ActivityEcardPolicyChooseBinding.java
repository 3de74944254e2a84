/*
 * Wraps the policy-choice layout, a LinearLayout root holding one ListView, and exposes the list
 * as a field. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * the list by id and either returns a binding or throws. bind can also be called directly on a
 * tree that was inflated elsewhere.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityEcardPolicyChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewPolicy;

  private ActivityEcardPolicyChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewPolicy) {
    this.rootView = rootView;
    this.listviewPolicy = listviewPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcardPolicyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcardPolicyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params for parent without
    // attaching it. Attachment happens only in the addView below, and that call needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ecard_policy_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcardPolicyChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.listview_policy;
      ListView listviewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (listviewPolicy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a LinearLayout.
      return new ActivityEcardPolicyChooseBinding((LinearLayout) rootView, listviewPolicy);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
