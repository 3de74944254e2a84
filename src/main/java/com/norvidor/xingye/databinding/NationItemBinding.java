/*
 * Binds a nation_item view: a RelativeLayout root with a single required TextView, nationName.
 * inflate creates the tree and passes its root to bind. bind returns a binding or throws if the
 * text view is missing, and is the only path to the private constructor.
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

public final class NationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nationName;

  /**
   * Both arguments are stored as-is. bind only calls this constructor with a non-null nationName.
   */
  private NationItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView nationName) {
    this.rootView = rootView;
    this.nationName = nationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to produce suitable layout params for the root. Attaching happens below, so
    // the returned tree's root is the row itself.
    View root = inflater.inflate(R.layout.nation_item, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only name nation_name when the block is left early.
      id = R.id.nation_name;
      TextView nationName = ViewBindings.findChildViewById(rootView, id);
      if (nationName == null) {
        break missingId;
      }

      // Reached only after nationName was found. The cast requires the root to be a
      // RelativeLayout.
      return new NationItemBinding((RelativeLayout) rootView, nationName);
    }
    // The message carries the resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
