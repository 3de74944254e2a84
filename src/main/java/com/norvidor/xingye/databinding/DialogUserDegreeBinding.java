/*
 * Binds the dialog_user_degree layout, a LinearLayout root holding one ListView, to typed fields.
 * inflate creates the tree, and bind checks that degree_listview is present. A caller can
 * therefore attach an adapter to degreeListview right after inflating, without a null check.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogUserDegreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView degreeListview;

  private DialogUserDegreeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView degreeListview) {
    this.rootView = rootView;
    this.degreeListview = degreeListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDegreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If degree_listview is not found, control leaves the block with that id and the method throws
    // a NullPointerException naming it, instead of returning a binding with a null field.
    missingId: {
      ListView degreeListview = ViewBindings.findChildViewById(rootView, R.id.degree_listview);
      if (degreeListview == null) {
        id = R.id.degree_listview;
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type fails this cast with
      // ClassCastException.
      return new DialogUserDegreeBinding((LinearLayout) rootView, degreeListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
