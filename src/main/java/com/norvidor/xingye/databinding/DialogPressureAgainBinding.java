/*
 * Binds the three TextViews of the dialog_pressure_again layout to public fields. The inflate
 * methods inflate the layout, optionally attach it to a parent, and pass it to bind. bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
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

public final class DialogPressureAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView textState;

  /**
   * Private, so callers obtain instances only through bind or inflate, both of which validate
   * every view first.
   */
  private DialogPressureAgainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull TextView textState) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.textState = textState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPressureAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the returned root unattached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPressureAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done explicitly
    // below, and a true flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pressure_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPressureAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_cancel, then btn_ok, then text_state, and stop at the first one that is
      // missing.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all three views were found, so a root of another
      // type fails here with ClassCastException.
      return new DialogPressureAgainBinding((LinearLayout) rootView, btnCancel, btnOk, textState);
    }
    // Example: a layout with both buttons but no text_state leaves id at R.id.text_state, so the
    // message names text_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
