/*
 * Wraps the layout_add_family_selected_list_item layout, a LinearLayout root with one TextView
 * under tv_family_call, so callers reach that text view directly. Inflating builds the tree and
 * hands the root to bind, which throws when tv_family_call is absent.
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

public final class LayoutAddFamilySelectedListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFamilyCall;

  private LayoutAddFamilySelectedListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFamilyCall) {
    this.rootView = rootView;
    this.tvFamilyCall = tvFamilyCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFamilySelectedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFamilySelectedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while false defers attaching to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_family_selected_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFamilySelectedListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required view a break always leaves id at R.id.tv_family_call, and the message
    // names that id.
    missingId: {
      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new LayoutAddFamilySelectedListItemBinding((LinearLayout) rootView, tvFamilyCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
