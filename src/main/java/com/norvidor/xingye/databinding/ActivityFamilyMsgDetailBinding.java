/*
 * Binds the activity_family_msg_detail layout, whose only bound view is its root ScrollView. bind
 * does no id lookup, so it cannot raise the missing-view error; it only rejects a null root.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class ActivityFamilyMsgDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scroolview;

  private ActivityFamilyMsgDetailBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scroolview) {
    this.rootView = rootView;
    this.scroolview = scroolview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the ScrollView itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_family_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMsgDetailBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // scroolview and the root are the same ScrollView object, so getRoot and scroolview return one
    // view.
    ScrollView scroolview = (ScrollView) rootView;

    return new ActivityFamilyMsgDetailBinding((ScrollView) rootView, scroolview);
  }
}
