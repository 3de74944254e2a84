/*
 * Wraps the activity_today_message_remind layout, whose root is itself a RecyclerView. The binding
 * therefore looks up no children and exposes that root twice: through getRoot and as the public
 * rvMessage field.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

/**
 * ViewBinding for {@code activity_today_message_remind.xml}
 * */
@SuppressWarnings("nullness")
public final class ActivityTodayMessageRemindBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMessage;

  private ActivityTodayMessageRemindBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayMessageRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayMessageRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the RecyclerView itself; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_today_message_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayMessageRemindBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would be stored
    // instead of failing here in bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made because the root is the RecyclerView, so rvMessage and rootView are the
    // same object; a root of another type throws ClassCastException here.
    RecyclerView rvMessage = (RecyclerView) rootView;

    return new ActivityTodayMessageRemindBinding((RecyclerView) rootView, rvMessage);
  }
}
