/*
 * Gives typed access to the list view in the health_news_all_content layout, whose root is a
 * RelativeLayout. inflate builds the tree and always finishes in bind. bind finds the list by id
 * and either wraps it with the root or throws naming the missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class HealthNewsAllContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView newsAllListview;

  private HealthNewsAllContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView newsAllListview) {
    this.rootView = rootView;
    this.newsAllListview = newsAllListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNewsAllContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNewsAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so the returned root is the inflated view and not the parent.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.health_news_all_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthNewsAllContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // news_all_listview is the only required child, so any failure here reports that id. The later
    // cast needs the root to be a RelativeLayout.
    missingId: {
      id = R.id.news_all_listview;
      ListView newsAllListview = ViewBindings.findChildViewById(rootView, id);
      if (newsAllListview == null) {
        break missingId;
      }

      return new HealthNewsAllContentBinding((RelativeLayout) rootView, newsAllListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
