/*
 * Gives typed access to the single title text view of the health_data_list_item layout, whose root
 * is a RelativeLayout. inflate creates the layout and passes its root to bind, which looks up the
 * child by id and throws if it is absent. bind also works on a root inflated by other code.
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

public final class HealthDataListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDataTitle;

  private HealthDataListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDataTitle) {
    this.rootView = rootView;
    this.textDataTitle = textDataTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root, not the parent, is what reaches bind. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.health_data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDataListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // With one required child, the throw below is reached only when text_data_title is missing.
    // The message carries its full resource name from getResourceName.
    missingId: {
      id = R.id.text_data_title;
      TextView textDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDataTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the supplied root is not a RelativeLayout.
      return new HealthDataListItemBinding((RelativeLayout) rootView, textDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
