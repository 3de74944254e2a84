/*
 * Holds typed references to the views of the photo claim layout, so an activity can reach them
 * through fields instead of repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.activity_photo_claim and hand it to bind. bind resolves twenty-nine child views by id
 * in a fixed order and passes them, with the root, to the private constructor. The first lookup
 * that finds nothing stops the chain, and bind throws a NullPointerException naming that id. Every
 * field is final and set once, so a binding keeps pointing at the same views for its whole life.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.CustomerAutoSizeToast;
import com.norvidor.xingye.R;

public final class ActivityPhotoClaimBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and it is the same object as clPhotoclaimRoot,
   * since bind fills both from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bClaim;

  @NonNull
  public final AppCompatButton btnCheckRecord;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatButton btnNextStep;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clPhotoclaimRoot;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to each view the layout lists as
   * a member rather than to a container.
   */
  @NonNull
  public final Group gAgreement;

  @NonNull
  public final Group gUploadSuccessful;

  @NonNull
  public final AppCompatImageView ivSuccessful;

  @NonNull
  public final NestedScrollView nsvInfo;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvCheckInfo;

  @NonNull
  public final RecyclerView rvClaimImage;

  @NonNull
  public final RecyclerView rvMedicalPhotoclaim;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final Toolbar tlPhotoclaim;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvClaimApplyTime;

  @NonNull
  public final AppCompatTextView tvClaimApplyTimeTitle;

  @NonNull
  public final AppCompatTextView tvClaimCaseNo;

  @NonNull
  public final AppCompatTextView tvClaimCaseNoTitle;

  @NonNull
  public final AppCompatTextView tvClaimHint;

  @NonNull
  public final AppCompatTextView tvSuccessTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBgAgreement;

  @NonNull
  public final View vBgBottom;

  @NonNull
  public final View vUploadSuccess;

  /**
   * Declared as CustomerAutoSizeToast, so the view with id view_toast must be of that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomerAutoSizeToast viewToast;

  /**
   * Private, so bind is the only way to create a binding, and bind calls it only after every
   * lookup succeeded; the arguments map one to one onto the fields in declaration order.
   */
  private ActivityPhotoClaimBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bClaim,
      @NonNull AppCompatButton btnCheckRecord, @NonNull AppCompatButton btnCopy,
      @NonNull AppCompatButton btnNextStep, @NonNull CheckBox cbAgreement,
      @NonNull ConstraintLayout clAgreement, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clPhotoclaimRoot, @NonNull Group gAgreement,
      @NonNull Group gUploadSuccessful, @NonNull AppCompatImageView ivSuccessful,
      @NonNull NestedScrollView nsvInfo, @NonNull RecyclerView rvBasicInfo,
      @NonNull RecyclerView rvCheckInfo, @NonNull RecyclerView rvClaimImage,
      @NonNull RecyclerView rvMedicalPhotoclaim, @NonNull RecyclerView rvProgress,
      @NonNull Toolbar tlPhotoclaim, @NonNull TextView tvAgreement,
      @NonNull AppCompatTextView tvClaimApplyTime, @NonNull AppCompatTextView tvClaimApplyTimeTitle,
      @NonNull AppCompatTextView tvClaimCaseNo, @NonNull AppCompatTextView tvClaimCaseNoTitle,
      @NonNull AppCompatTextView tvClaimHint, @NonNull AppCompatTextView tvSuccessTips,
      @NonNull AppCompatTextView tvTitle, @NonNull View vBgAgreement, @NonNull View vBgBottom,
      @NonNull View vUploadSuccess, @NonNull CustomerAutoSizeToast viewToast) {
    this.rootView = rootView;
    this.bClaim = bClaim;
    this.btnCheckRecord = btnCheckRecord;
    this.btnCopy = btnCopy;
    this.btnNextStep = btnNextStep;
    this.cbAgreement = cbAgreement;
    this.clAgreement = clAgreement;
    this.clInfo = clInfo;
    this.clPhotoclaimRoot = clPhotoclaimRoot;
    this.gAgreement = gAgreement;
    this.gUploadSuccessful = gUploadSuccessful;
    this.ivSuccessful = ivSuccessful;
    this.nsvInfo = nsvInfo;
    this.rvBasicInfo = rvBasicInfo;
    this.rvCheckInfo = rvCheckInfo;
    this.rvClaimImage = rvClaimImage;
    this.rvMedicalPhotoclaim = rvMedicalPhotoclaim;
    this.rvProgress = rvProgress;
    this.tlPhotoclaim = tlPhotoclaim;
    this.tvAgreement = tvAgreement;
    this.tvClaimApplyTime = tvClaimApplyTime;
    this.tvClaimApplyTimeTitle = tvClaimApplyTimeTitle;
    this.tvClaimCaseNo = tvClaimCaseNo;
    this.tvClaimCaseNoTitle = tvClaimCaseNoTitle;
    this.tvClaimHint = tvClaimHint;
    this.tvSuccessTips = tvSuccessTips;
    this.tvTitle = tvTitle;
    this.vBgAgreement = vBgAgreement;
    this.vBgBottom = vBgBottom;
    this.vUploadSuccess = vUploadSuccess;
    this.viewToast = viewToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrower ConstraintLayout type allowed by ViewBinding.getRoot, so callers can
    // use ConstraintLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the tree is built standalone and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params for the root's layout attributes while the add happens below; parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_photo_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoClaimBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first one missing.
    int id;
    // Lookups run in the order below and stop at the first miss, so if both cb_agreement and
    // tv_title are absent, only cb_agreement is reported; each search covers only views under
    // rootView.
    missingId: {
      id = R.id.b_claim;
      // findChildViewById is generic, so the view found must match the declared type; a view of
      // another class under this id causes a ClassCastException at the assignment instead of the
      // missing-view error.
      Barrier bClaim = ViewBindings.findChildViewById(rootView, id);
      if (bClaim == null) {
        break missingId;
      }

      id = R.id.btn_check_record;
      AppCompatButton btnCheckRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckRecord == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      AppCompatButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a ConstraintLayout,
      // before any later lookup is tried.
      ConstraintLayout clPhotoclaimRoot = (ConstraintLayout) rootView;

      id = R.id.g_agreement;
      Group gAgreement = ViewBindings.findChildViewById(rootView, id);
      if (gAgreement == null) {
        break missingId;
      }

      id = R.id.g_upload_successful;
      Group gUploadSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (gUploadSuccessful == null) {
        break missingId;
      }

      id = R.id.iv_successful;
      AppCompatImageView ivSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessful == null) {
        break missingId;
      }

      id = R.id.nsv_info;
      NestedScrollView nsvInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvInfo == null) {
        break missingId;
      }

      id = R.id.rv_basic_info;
      RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicInfo == null) {
        break missingId;
      }

      id = R.id.rv_check_info;
      RecyclerView rvCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckInfo == null) {
        break missingId;
      }

      id = R.id.rv_claim_image;
      RecyclerView rvClaimImage = ViewBindings.findChildViewById(rootView, id);
      if (rvClaimImage == null) {
        break missingId;
      }

      id = R.id.rv_medical_photoclaim;
      RecyclerView rvMedicalPhotoclaim = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicalPhotoclaim == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tl_photoclaim;
      Toolbar tlPhotoclaim = ViewBindings.findChildViewById(rootView, id);
      if (tlPhotoclaim == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_claim_apply_time;
      AppCompatTextView tvClaimApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_claim_apply_time_title;
      AppCompatTextView tvClaimApplyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimApplyTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_claim_case_no;
      AppCompatTextView tvClaimCaseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimCaseNo == null) {
        break missingId;
      }

      id = R.id.tv_claim_case_no_title;
      AppCompatTextView tvClaimCaseNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimCaseNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_claim_hint;
      AppCompatTextView tvClaimHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimHint == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      AppCompatTextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_agreement;
      View vBgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vBgAgreement == null) {
        break missingId;
      }

      id = R.id.v_bg_bottom;
      View vBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBgBottom == null) {
        break missingId;
      }

      id = R.id.v_upload_success;
      View vUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (vUploadSuccess == null) {
        break missingId;
      }

      id = R.id.view_toast;
      CustomerAutoSizeToast viewToast = ViewBindings.findChildViewById(rootView, id);
      if (viewToast == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the root is cast again for the
      // private rootView field.
      return new ActivityPhotoClaimBinding((ConstraintLayout) rootView, bClaim, btnCheckRecord,
          btnCopy, btnNextStep, cbAgreement, clAgreement, clInfo, clPhotoclaimRoot, gAgreement,
          gUploadSuccessful, ivSuccessful, nsvInfo, rvBasicInfo, rvCheckInfo, rvClaimImage,
          rvMedicalPhotoclaim, rvProgress, tlPhotoclaim, tvAgreement, tvClaimApplyTime,
          tvClaimApplyTimeTitle, tvClaimCaseNo, tvClaimCaseNoTitle, tvClaimHint, tvSuccessTips,
          tvTitle, vBgAgreement, vBgBottom, vUploadSuccess, viewToast);
    }
    // id still holds the resource id that failed, and getResourceName turns it into the
    // package:type/entry form; for example, a missing btn_copy gives a name ending in id/btn_copy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind get either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
