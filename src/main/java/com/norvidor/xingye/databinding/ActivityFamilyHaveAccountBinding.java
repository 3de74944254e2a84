/*
 * Binds the activity_family_have_account layout to typed fields under a LinearLayout root: two
 * EditTexts, two Buttons, an ImageCircleView, a RelativeLayout and three TextViews. Both inflate
 * methods end in bind, which resolves the nine ids one after another and constructs the binding
 * only after all of them are present. The shared id variable tracks the current lookup, so a
 * failure reports the exact missing resource name through a NullPointerException.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class ActivityFamilyHaveAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText familyEditPhonenumber;

  @NonNull
  public final EditText familyEditVerificatioCode;

  /**
   * R.id.family_head_image is also looked up by ActivityFamilyUpgradeBinding.bind, so both layouts
   * must keep an ImageCircleView under this id for their bindings to succeed.
   */
  @NonNull
  public final ImageCircleView familyHeadImage;

  /**
   * Differs from familySelectrelation only in letter case and type: this one is the RelativeLayout
   * under family_select_relation, the next is the TextView under family_selectrelation.
   */
  @NonNull
  public final RelativeLayout familySelectRelation;

  @NonNull
  public final TextView familySelectrelation;

  @NonNull
  public final Button familySendMessage;

  @NonNull
  public final Button familySubmit;

  /**
   * R.id.famliy_nickname and R.id.famliy_relation are also required by
   * ActivityFamilyUpgradeBinding.bind, and both layouts must hold TextViews under them.
   */
  @NonNull
  public final TextView famliyNickname;

  @NonNull
  public final TextView famliyRelation;

  private ActivityFamilyHaveAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText familyEditPhonenumber, @NonNull EditText familyEditVerificatioCode,
      @NonNull ImageCircleView familyHeadImage, @NonNull RelativeLayout familySelectRelation,
      @NonNull TextView familySelectrelation, @NonNull Button familySendMessage,
      @NonNull Button familySubmit, @NonNull TextView famliyNickname,
      @NonNull TextView famliyRelation) {
    this.rootView = rootView;
    this.familyEditPhonenumber = familyEditPhonenumber;
    this.familyEditVerificatioCode = familyEditVerificatioCode;
    this.familyHeadImage = familyHeadImage;
    this.familySelectRelation = familySelectRelation;
    this.familySelectrelation = familySelectrelation;
    this.familySendMessage = familySendMessage;
    this.familySubmit = familySubmit;
    this.famliyNickname = famliyNickname;
    this.famliyRelation = famliyRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyHaveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, and the result is meant to be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyHaveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the layout's own root view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_have_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyHaveAccountBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The nine ids are checked in declaration order, from family_edit_phonenumber to
    // famliy_relation. The lookup stops at the first missing one, so ids after it are not checked.
    missingId: {
      id = R.id.family_edit_phonenumber;
      EditText familyEditPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (familyEditPhonenumber == null) {
        break missingId;
      }

      id = R.id.family_edit_verificatio_code;
      EditText familyEditVerificatioCode = ViewBindings.findChildViewById(rootView, id);
      if (familyEditVerificatioCode == null) {
        break missingId;
      }

      id = R.id.family_head_image;
      ImageCircleView familyHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (familyHeadImage == null) {
        break missingId;
      }

      id = R.id.family_select_relation;
      // Each lookup's generic result is assigned to the declared type; if a view of another class
      // sits under the id, this line throws ClassCastException, not the missing-view error.
      RelativeLayout familySelectRelation = ViewBindings.findChildViewById(rootView, id);
      if (familySelectRelation == null) {
        break missingId;
      }

      id = R.id.family_selectrelation;
      TextView familySelectrelation = ViewBindings.findChildViewById(rootView, id);
      if (familySelectrelation == null) {
        break missingId;
      }

      id = R.id.family_send_message;
      Button familySendMessage = ViewBindings.findChildViewById(rootView, id);
      if (familySendMessage == null) {
        break missingId;
      }

      id = R.id.family_submit;
      Button familySubmit = ViewBindings.findChildViewById(rootView, id);
      if (familySubmit == null) {
        break missingId;
      }

      id = R.id.famliy_nickname;
      TextView famliyNickname = ViewBindings.findChildViewById(rootView, id);
      if (famliyNickname == null) {
        break missingId;
      }

      id = R.id.famliy_relation;
      TextView famliyRelation = ViewBindings.findChildViewById(rootView, id);
      if (famliyRelation == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, matching getRoot.
      return new ActivityFamilyHaveAccountBinding((LinearLayout) rootView, familyEditPhonenumber,
          familyEditVerificatioCode, familyHeadImage, familySelectRelation, familySelectrelation,
          familySendMessage, familySubmit, famliyNickname, famliyRelation);
    }
    // Only reachable through a break; for example, a layout without family_submit gets a message
    // naming family_submit even if famliy_nickname is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
