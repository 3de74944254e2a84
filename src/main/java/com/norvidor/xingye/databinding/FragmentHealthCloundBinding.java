/*
 * Binds fragment_health_clound, whose LinearLayout root must contain one RecyclerView with the id
 * recyclerview_health_clound. inflate creates the layout and calls bind, which finds that single
 * view or throws an exception naming it, then stores both views in final fields.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * fragment_health_clound.xml->健康云
 */
public final class FragmentHealthCloundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewHealthClound;

  /**
   * Private, so instances only come from bind after the RecyclerView has been found.
   */
  private FragmentHealthCloundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewHealthClound) {
    this.rootView = rootView;
    this.recyclerviewHealthClound = recyclerviewHealthClound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCloundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCloundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches through addView when asked; parent may be null only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_health_clound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCloundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // With a single lookup, the only id the throw below can report is recyclerview_health_clound.
    missingId: {
      id = R.id.recyclerview_health_clound;
      RecyclerView recyclerviewHealthClound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHealthClound == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentHealthCloundBinding((LinearLayout) rootView, recyclerviewHealthClound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
