/*
 * Gives typed access to the my_integral_list_item layout: a RelativeLayout root and three
 * TextViews in final fields. Each inflate overload creates the tree and delegates to bind. bind
 * resolves integral_score, integral_times and integral_type in that order. It either builds the
 * holder or throws an exception naming the first id that is absent.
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

public final class MyIntegralListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView integralScore;

  @NonNull
  public final TextView integralTimes;

  @NonNull
  public final TextView integralType;

  private MyIntegralListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView integralScore, @NonNull TextView integralTimes,
      @NonNull TextView integralType) {
    this.rootView = rootView;
    this.integralScore = integralScore;
    this.integralTimes = integralTimes;
    this.integralType = integralType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyIntegralListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyIntegralListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.my_integral_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyIntegralListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.integral_score;
      // The view is cast to TextView on assignment, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      TextView integralScore = ViewBindings.findChildViewById(rootView, id);
      if (integralScore == null) {
        break missingId;
      }

      id = R.id.integral_times;
      TextView integralTimes = ViewBindings.findChildViewById(rootView, id);
      if (integralTimes == null) {
        break missingId;
      }

      id = R.id.integral_type;
      TextView integralType = ViewBindings.findChildViewById(rootView, id);
      if (integralType == null) {
        break missingId;
      }

      return new MyIntegralListItemBinding((RelativeLayout) rootView, integralScore, integralTimes,
          integralType);
    }
    // Example: when integral_times is absent, id holds R.id.integral_times and integral_type is
    // not checked. getResourceName then gives a name of the form package:id/integral_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
