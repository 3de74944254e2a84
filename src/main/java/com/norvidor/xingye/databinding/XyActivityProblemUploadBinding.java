/*
 * Wraps the problem-upload screen layout so callers reach its views through fields instead of
 * repeated id searches. inflate builds the view tree from the xy_activity_problem_upload layout
 * and passes its root to bind. bind looks up every required child by id and hands them, with the
 * ConstraintLayout root, to the private constructor. bind can also be called alone on a tree
 * inflated elsewhere. The resulting object holds fixed references into that one tree, and any
 * missing id stops binding with a NullPointerException naming it.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Instances come only from bind, so every field is non-null once an instance exists; the class
 * stores references and never creates or changes views itself.
 */
public final class XyActivityProblemUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final AppCompatButton btnFundsToPay;

  @NonNull
  public final Button btnGiveUpToPay;

  @NonNull
  public final Button btnOriginImages;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final ImageView ivBackXy;

  @NonNull
  public final RelativeLayout layoutXyBar;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llErrorReason;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvNew;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final TextView tvApplyDateTitle;

  @NonNull
  public final TextView tvDivisionNo;

  @NonNull
  public final TextView tvDivisionNoTitle;

  @NonNull
  public final TextView tvErrorReason;

  @NonNull
  public final TextView tvErrorReasonTitle;

  @NonNull
  public final AppCompatTextView tvFundTips;

  @NonNull
  public final TextView tvMainInsuranceMan;

  @NonNull
  public final TextView tvMainInsuranceManTitle;

  @NonNull
  public final AppCompatTextView tvReadTips;

  @NonNull
  public final AppCompatTextView tvUploadMainTitle;

  @NonNull
  public final View vBgPhoto;

  @NonNull
  public final View vBottom;

  /**
   * Private so that bind, which has already null-checked each argument, is the only way in; it
   * copies the root and twenty-four child views into fields.
   */
  private XyActivityProblemUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull AppCompatButton btnFundsToPay,
      @NonNull Button btnGiveUpToPay, @NonNull Button btnOriginImages,
      @NonNull AppCompatButton btnUpload, @NonNull ImageView ivBackXy,
      @NonNull RelativeLayout layoutXyBar, @NonNull LinearLayout llBasicInfo,
      @NonNull LinearLayout llErrorReason, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvNew, @NonNull TextView tvApplyDate,
      @NonNull TextView tvApplyDateTitle, @NonNull TextView tvDivisionNo,
      @NonNull TextView tvDivisionNoTitle, @NonNull TextView tvErrorReason,
      @NonNull TextView tvErrorReasonTitle, @NonNull AppCompatTextView tvFundTips,
      @NonNull TextView tvMainInsuranceMan, @NonNull TextView tvMainInsuranceManTitle,
      @NonNull AppCompatTextView tvReadTips, @NonNull AppCompatTextView tvUploadMainTitle,
      @NonNull View vBgPhoto, @NonNull View vBottom) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnFundsToPay = btnFundsToPay;
    this.btnGiveUpToPay = btnGiveUpToPay;
    this.btnOriginImages = btnOriginImages;
    this.btnUpload = btnUpload;
    this.ivBackXy = ivBackXy;
    this.layoutXyBar = layoutXyBar;
    this.llBasicInfo = llBasicInfo;
    this.llErrorReason = llErrorReason;
    this.nsv = nsv;
    this.rvNew = rvNew;
    this.tvApplyDate = tvApplyDate;
    this.tvApplyDateTitle = tvApplyDateTitle;
    this.tvDivisionNo = tvDivisionNo;
    this.tvDivisionNoTitle = tvDivisionNoTitle;
    this.tvErrorReason = tvErrorReason;
    this.tvErrorReasonTitle = tvErrorReasonTitle;
    this.tvFundTips = tvFundTips;
    this.tvMainInsuranceMan = tvMainInsuranceMan;
    this.tvMainInsuranceManTitle = tvMainInsuranceManTitle;
    this.tvReadTips = tvReadTips;
    this.tvUploadMainTitle = tvUploadMainTitle;
    this.vBgPhoto = vBgPhoto;
    this.vBottom = vBottom;
  }

  /**
   * Returns the view that bind received; all bound children live beneath it, so placing this one
   * view on screen shows them all.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout parameters for the
   * root; use the three-argument form when the container is known.
   */
  @NonNull
  public static XyActivityProblemUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the view is added with
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static XyActivityProblemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only lets the inflater build layout parameters,
    // and the add happens below so this call returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.xy_activity_problem_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add, so a missing id throws while the view is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and either returns a binding holding all of them
   * or throws; the tree must carry every id below and have a ConstraintLayout root.
   */
  @NonNull
  public static XyActivityProblemUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed null check breaks out and skips the return, so the code after the block runs
    // only on failure and builds one message from id.
    missingId: {
      // id is set before each lookup, so at a break it holds the id that failed; if btn_delete is
      // found but btn_funds_to_pay is not, the second break leaves id at btn_funds_to_pay and the
      // message names it.
      id = R.id.btn_delete;
      // The lookup result is cast to the declared type on assignment, so a view with this id of an
      // incompatible class throws ClassCastException instead of breaking.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_funds_to_pay;
      AppCompatButton btnFundsToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnFundsToPay == null) {
        break missingId;
      }

      id = R.id.btn_give_up_to_pay;
      Button btnGiveUpToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUpToPay == null) {
        break missingId;
      }

      id = R.id.btn_origin_images;
      Button btnOriginImages = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginImages == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_back_xy;
      ImageView ivBackXy = ViewBindings.findChildViewById(rootView, id);
      if (ivBackXy == null) {
        break missingId;
      }

      id = R.id.layout_xy_bar;
      RelativeLayout layoutXyBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutXyBar == null) {
        break missingId;
      }

      id = R.id.ll_basic_info;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_error_reason;
      LinearLayout llErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (llErrorReason == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_new;
      RecyclerView rvNew = ViewBindings.findChildViewById(rootView, id);
      if (rvNew == null) {
        break missingId;
      }

      id = R.id.tv_apply_date;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = R.id.tv_apply_date_title;
      TextView tvApplyDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_division_no;
      TextView tvDivisionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionNo == null) {
        break missingId;
      }

      id = R.id.tv_division_no_title;
      TextView tvDivisionNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_reason;
      TextView tvErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReason == null) {
        break missingId;
      }

      id = R.id.tv_error_reason_title;
      TextView tvErrorReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_fund_tips;
      AppCompatTextView tvFundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFundTips == null) {
        break missingId;
      }

      id = R.id.tv_main_insurance_man;
      TextView tvMainInsuranceMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInsuranceMan == null) {
        break missingId;
      }

      id = R.id.tv_main_insurance_man_title;
      TextView tvMainInsuranceManTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInsuranceManTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_tips;
      AppCompatTextView tvReadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_main_title;
      AppCompatTextView tvUploadMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMainTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_photo;
      // Declared as plain View, so any widget carrying this id passes.
      View vBgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vBgPhoto == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the cast to ConstraintLayout is the
      // last check and throws ClassCastException for any other root type.
      return new XyActivityProblemUploadBinding((ConstraintLayout) rootView, btnDelete,
          btnFundsToPay, btnGiveUpToPay, btnOriginImages, btnUpload, ivBackXy, layoutXyBar,
          llBasicInfo, llErrorReason, nsv, rvNew, tvApplyDate, tvApplyDateTitle, tvDivisionNo,
          tvDivisionNoTitle, tvErrorReason, tvErrorReasonTitle, tvFundTips, tvMainInsuranceMan,
          tvMainInsuranceManTitle, tvReadTips, tvUploadMainTitle, vBgPhoto, vBottom);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows which
    // id is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound object, and
    // the @NonNull return holds on every returning path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
