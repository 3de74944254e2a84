/*
 * Binds the dialog_choose_relation layout, which needs a single ListView under a LinearLayout
 * root. The inflate overloads inflate the layout and delegate to bind. bind returns the binding
 * when the list is found and throws when it is not.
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

public final class DialogChooseRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView relationListview;

  /**
   * Private, so the list field is set only after bind has confirmed the list exists.
   */
  private DialogChooseRelationBinding(@NonNull LinearLayout rootView,
      @NonNull ListView relationListview) {
    this.rootView = rootView;
    this.relationListview = relationListview;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. With attach off, the layout root is
    // returned, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_choose_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRelationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The one required lookup: when it fails, id is left as relation_listview for the error
      // message.
      id = R.id.relation_listview;
      ListView relationListview = ViewBindings.findChildViewById(rootView, id);
      if (relationListview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogChooseRelationBinding((LinearLayout) rootView, relationListview);
    }
    // Only a failed lookup leads here, and the resource name tells which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
