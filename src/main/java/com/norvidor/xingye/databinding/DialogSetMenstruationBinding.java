/*
 * Holds typed references to the views of layout dialog_set_menstruation, a LinearLayout root with
 * two Buttons and two WheelViews. Both inflate overloads build the tree and pass its root to bind.
 * bind finds each child by ID in a fixed order and calls the private constructor only after all
 * four are found, so every field of an instance refers to a real view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.xingye.R;

public final class DialogSetMenstruationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final WheelView wheelMenstruationCycle;

  @NonNull
  public final WheelView wheelMenstruationDateCount;

  private DialogSetMenstruationBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull WheelView wheelMenstruationCycle,
      @NonNull WheelView wheelMenstruationDateCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.wheelMenstruationCycle = wheelMenstruationCycle;
    this.wheelMenstruationDateCount = wheelMenstruationDateCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetMenstruationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetMenstruationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind needs; attaching is then done by addView.
    View root = inflater.inflate(R.layout.dialog_set_menstruation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetMenstruationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_menstruation_cycle;
      WheelView wheelMenstruationCycle = ViewBindings.findChildViewById(rootView, id);
      if (wheelMenstruationCycle == null) {
        break missingId;
      }

      id = R.id.wheel_menstruation_date_count;
      WheelView wheelMenstruationDateCount = ViewBindings.findChildViewById(rootView, id);
      if (wheelMenstruationDateCount == null) {
        break missingId;
      }

      return new DialogSetMenstruationBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          wheelMenstruationCycle, wheelMenstruationDateCount);
    }
    // Reached only by a break, with id still holding the first ID whose lookup returned null: if
    // both buttons are found but wheel_menstruation_cycle is not, the exception names
    // wheel_menstruation_cycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
