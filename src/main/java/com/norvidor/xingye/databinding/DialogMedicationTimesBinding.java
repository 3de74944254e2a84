/*
 * Binds the medication-times dialog layout into one holder with a typed field for each child: two
 * buttons, two LinearLayout containers, four TextViews and four WheelViews. The inflate overloads
 * produce the root and pass it to bind. bind searches the root for the twelve ids one after
 * another and calls the constructor only when all are found. A missing child stops the search at
 * once and the exception reports that child, so later ids are never checked.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.xingye.R;

/**
 * Holds references only and never sets any text, visibility or wheel state itself.
 */
public final class DialogMedicationTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final LinearLayout layoutWheel;

  @NonNull
  public final TextView tvForth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvWheelTitle;

  @NonNull
  public final WheelView wheelFirst;

  @NonNull
  public final WheelView wheelForth;

  @NonNull
  public final WheelView wheelSecond;

  @NonNull
  public final WheelView wheelThird;

  /**
   * Parameters arrive in the same order bind looks them up, and each is stored unchanged into its
   * final field.
   */
  private DialogMedicationTimesBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout layoutTips,
      @NonNull LinearLayout layoutWheel, @NonNull TextView tvForth, @NonNull TextView tvSecond,
      @NonNull TextView tvThird, @NonNull TextView tvWheelTitle, @NonNull WheelView wheelFirst,
      @NonNull WheelView wheelForth, @NonNull WheelView wheelSecond, @NonNull WheelView wheelThird) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutTips = layoutTips;
    this.layoutWheel = layoutWheel;
    this.tvForth = tvForth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvWheelTitle = tvWheelTitle;
    this.wheelFirst = wheelFirst;
    this.wheelForth = wheelForth;
    this.wheelSecond = wheelSecond;
    this.wheelThird = wheelThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicationTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned detached. With true it is also added to parent,
   * which must then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DialogMedicationTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_medication_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id rather than returning null. After all
   * lookups succeed, it throws ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static DialogMedicationTimesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      id = R.id.layout_tips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.layout_wheel;
      LinearLayout layoutWheel = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheel == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If both tv_forth and wheel_third are absent,
      // the search stops here and the message names tv_forth.
      id = R.id.tv_forth;
      TextView tvForth = ViewBindings.findChildViewById(rootView, id);
      if (tvForth == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_wheel_title;
      TextView tvWheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelTitle == null) {
        break missingId;
      }

      id = R.id.wheel_first;
      WheelView wheelFirst = ViewBindings.findChildViewById(rootView, id);
      if (wheelFirst == null) {
        break missingId;
      }

      id = R.id.wheel_forth;
      WheelView wheelForth = ViewBindings.findChildViewById(rootView, id);
      if (wheelForth == null) {
        break missingId;
      }

      id = R.id.wheel_second;
      WheelView wheelSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelSecond == null) {
        break missingId;
      }

      id = R.id.wheel_third;
      WheelView wheelThird = ViewBindings.findChildViewById(rootView, id);
      if (wheelThird == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The arguments follow the constructor's
      // order exactly, so swapping two views of the same type would compile but bind the wrong
      // widget.
      return new DialogMedicationTimesBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          layoutTips, layoutWheel, tvForth, tvSecond, tvThird, tvWheelTitle, wheelFirst, wheelForth,
          wheelSecond, wheelThird);
    }
    // id keeps the value from the failed step, and getResourceName turns it into a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
