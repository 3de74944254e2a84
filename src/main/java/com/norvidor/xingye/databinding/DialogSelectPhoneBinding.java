/*
 * Binds a dialog layout with a LinearLayout root and a single ListView exposed as lvPhone. inflate
 * builds the root and bind resolves the list by id, throwing an exception that names lv_phone when
 * it is absent.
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

public final class DialogSelectPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPhone;

  private DialogSelectPhoneBinding(@NonNull LinearLayout rootView, @NonNull ListView lvPhone) {
    this.rootView = rootView;
    this.lvPhone = lvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below so the layout root is
    // returned, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_select_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhoneBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // With only one lookup, the error path can report nothing but lv_phone.
    missingId: {
      id = R.id.lv_phone;
      ListView lvPhone = ViewBindings.findChildViewById(rootView, id);
      if (lvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSelectPhoneBinding((LinearLayout) rootView, lvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
