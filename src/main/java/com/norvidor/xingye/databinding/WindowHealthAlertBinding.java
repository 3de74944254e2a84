/*
 * Binds window_health_alert, whose root is a LinearLayout, to a nested LinearLayout found by
 * health_alert_root and a TextView found by text_health_data. inflate produces the tree and, if
 * asked, adds it to a parent, then passes the tree's root to bind. bind looks up both ids in that
 * order and throws a NullPointerException naming the first one absent.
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

public final class WindowHealthAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root, so it is a separate object from rootView; findChildViewById
   * searches only below the view it is given, never the view itself.
   */
  @NonNull
  public final LinearLayout healthAlertRoot;

  @NonNull
  public final TextView textHealthData;

  private WindowHealthAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout healthAlertRoot, @NonNull TextView textHealthData) {
    this.rootView = rootView;
    this.healthAlertRoot = healthAlertRoot;
    this.textHealthData = textHealthData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowHealthAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowHealthAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_health_alert, parent, false);
    // parent must be non-null here; the inflater was told not to attach so that bind receives the
    // inflated LinearLayout rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowHealthAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.health_alert_root;
      LinearLayout healthAlertRoot = ViewBindings.findChildViewById(rootView, id);
      if (healthAlertRoot == null) {
        break missingId;
      }

      id = R.id.text_health_data;
      TextView textHealthData = ViewBindings.findChildViewById(rootView, id);
      if (textHealthData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new WindowHealthAlertBinding((LinearLayout) rootView, healthAlertRoot, textHealthData);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
