/*
 * Binds the nation dialog layout and exposes a cancel control and a ListView. bind looks up both
 * children under the root and builds the holder only if both exist; otherwise it throws with the
 * missing id's name. Both inflate overloads go through bind.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogNationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the layout's btn_cancel view only has to be a TextView or one of its
   * subclasses, such as Button.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ListView nationListview;

  private DialogNationBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull ListView nationListview) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.nationListview = nationListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters for the inflated root. The root is added to it only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static DialogNationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.nation_listview;
      ListView nationListview = ViewBindings.findChildViewById(rootView, id);
      if (nationListview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new DialogNationBinding((RelativeLayout) rootView, btnCancel, nationListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
