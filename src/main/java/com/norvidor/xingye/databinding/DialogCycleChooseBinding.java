/*
 * Wraps the dialog_cycle_choose layout so callers reach its OK button and cycle wheel as typed
 * fields. Both inflate overloads end in bind, which resolves the two children once and throws if
 * either is absent, so a returned instance holds non-null views.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.xingye.R;

public final class DialogCycleChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogOk;

  @NonNull
  public final WheelView wheelviewCycle;

  private DialogCycleChooseBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogOk,
      @NonNull WheelView wheelviewCycle) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.wheelviewCycle = wheelviewCycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCycleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCycleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_cycle_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCycleChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the child that
      // failed. For example, if dialog_ok is found but wheelview_cycle is not, the message names
      // wheelview_cycle.
      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.wheelview_cycle;
      WheelView wheelviewCycle = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewCycle == null) {
        break missingId;
      }

      // The root cast runs only after both children are found; a root that is not a RelativeLayout
      // then throws ClassCastException.
      return new DialogCycleChooseBinding((RelativeLayout) rootView, dialogOk, wheelviewCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
