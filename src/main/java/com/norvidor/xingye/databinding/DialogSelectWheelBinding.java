/*
 * Binds a single-wheel selection dialog: a ConstraintLayout root holding cancel, submit and a
 * third button, a bottom divider and one wheel view. inflate produces the root and bind resolves
 * the five children by id in order, failing on the first absent one with its resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.mvp.widgets.wheelview.view.WheelView;
import com.norvidor.xingye.R;

public final class DialogSelectWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Required like the other views, so the layout must contain btn_use_other_bank_card or bind
   * throws.
   */
  @NonNull
  public final AppCompatButton btnUseOtherBankCard;

  @NonNull
  public final View vLineBottom;

  /**
   * This WheelView comes from a third package, different from the wheel types imported by the area
   * and date-time dialog bindings.
   */
  @NonNull
  public final WheelView wvObject;

  private DialogSelectWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatButton btnUseOtherBankCard, @NonNull View vLineBottom,
      @NonNull WheelView wvObject) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.btnUseOtherBankCard = btnUseOtherBankCard;
    this.vLineBottom = vLineBottom;
    this.wvObject = wvObject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; passing false keeps the return value the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_select_wheel, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWheelBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // btn_cancel and btn_submit are also used in the area dialog, but lookups search only under
      // this root, so the shared names do not clash.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_use_other_bank_card;
      AppCompatButton btnUseOtherBankCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUseOtherBankCard == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.wv_object;
      WheelView wvObject = ViewBindings.findChildViewById(rootView, id);
      if (wvObject == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogSelectWheelBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          btnUseOtherBankCard, vLineBottom, wvObject);
    }
    // Example: if only wv_object is missing, all four earlier lookups pass and the message names
    // wv_object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
