/*
 * Binds the part grid item layout, a LinearLayout holding a title text view and a
 * NoScrollGridView, to typed fields. inflate creates the layout and passes it to bind. bind finds
 * both children by id and throws naming the first one missing.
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

import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

public final class LayoutPartGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridGroupFour;

  @NonNull
  public final TextView tvGroupFour;

  private LayoutPartGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridGroupFour, @NonNull TextView tvGroupFour) {
    this.rootView = rootView;
    this.gridGroupFour = gridGroupFour;
    this.tvGroupFour = tvGroupFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout params; attaching is done separately and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_part_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartGridItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // grid_group_four is checked first, so if both views are missing the exception names it.
    missingId: {
      id = R.id.grid_group_four;
      NoScrollGridView gridGroupFour = ViewBindings.findChildViewById(rootView, id);
      if (gridGroupFour == null) {
        break missingId;
      }

      id = R.id.tv_group_four;
      TextView tvGroupFour = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupFour == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutPartGridItemBinding((LinearLayout) rootView, gridGroupFour, tvGroupFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
