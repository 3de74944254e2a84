/*
 * Binds window_sleep_intro, a RelativeLayout root containing two RelativeLayout children found by
 * rl_intro_add and rl_intro_history. Either inflate builds a new tree and passes its root to bind,
 * or an existing tree goes to bind directly. bind checks the add id before the history id and
 * throws a NullPointerException naming whichever is missing first.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class WindowSleepIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlIntroAdd;

  @NonNull
  public final RelativeLayout rlIntroHistory;

  private WindowSleepIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlIntroAdd, @NonNull RelativeLayout rlIntroHistory) {
    this.rootView = rootView;
    this.rlIntroAdd = rlIntroAdd;
    this.rlIntroHistory = rlIntroHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSleepIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so layout parameters declared on the layout's root are
    // not applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSleepIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_sleep_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSleepIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_intro_add;
      RelativeLayout rlIntroAdd = ViewBindings.findChildViewById(rootView, id);
      // A null here means the tree passed in lacks rl_intro_add; control jumps past the
      // constructor with id still holding that id for the message.
      if (rlIntroAdd == null) {
        break missingId;
      }

      id = R.id.rl_intro_history;
      RelativeLayout rlIntroHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroHistory == null) {
        break missingId;
      }

      // Both children are known to be non-null at this point; only the root cast can still fail,
      // with ClassCastException if the root is not a RelativeLayout.
      return new WindowSleepIntroBinding((RelativeLayout) rootView, rlIntroAdd, rlIntroHistory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
