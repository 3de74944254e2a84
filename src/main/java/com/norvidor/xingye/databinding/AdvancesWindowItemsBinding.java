/*
 * Binds the advances_window_items layout, a LinearLayout root holding one TextView, to a final
 * field. inflate creates the tree from that layout and passes it to bind. bind can also be called
 * on an existing tree; it looks up the TextView and only then constructs the binding, or throws an
 * error naming the missing id.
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

public final class AdvancesWindowItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction, because bind only calls the constructor once the lookup succeeds.
   */
  @NonNull
  public final TextView advancesTimename;

  private AdvancesWindowItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advancesTimename) {
    this.rootView = rootView;
    this.advancesTimename = advancesTimename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancesWindowItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes are not applied until a container assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancesWindowItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advances_window_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancesWindowItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.advances_timename;
      TextView advancesTimename = ViewBindings.findChildViewById(rootView, id);
      if (advancesTimename == null) {
        break missingId;
      }

      return new AdvancesWindowItemsBinding((LinearLayout) rootView, advancesTimename);
    }
    // id still holds the id that failed, here R.id.advances_timename, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
