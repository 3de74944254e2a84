/*
 * Binds the activity_measure_oximeter layout: a LinearLayout root and twenty required views, among
 * them the custom types DrawThreadNW, MeasureFamilyInfoLayout and NumProgressView. Callers go
 * through an inflate method, or call bind on an existing tree. bind looks up each id in field
 * order and hands the results to the private constructor, which stores them in final fields. The
 * first id not found stops the lookups and turns into a NullPointerException that carries the id's
 * resource name, so no half-built binding is ever returned.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.activity.personal.content.MeasureFamilyInfoLayout;
import com.norvidor.doctor.view.NumProgressView;
import com.norvidor.doctor.view.draw.DrawThreadNW;
import com.norvidor.xingye.R;

public final class ActivityMeasureOximeterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by casting bind's argument, so the layout's outer element
   * has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawThreadNW drawThreadNw;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final MeasureFamilyInfoLayout layoutFamilyInfo;

  @NonNull
  public final LinearLayout layoutLastValue;

  @NonNull
  public final LinearLayout layoutMeasuring;

  @NonNull
  public final LinearLayout layoutMeasuringGuide;

  @NonNull
  public final FrameLayout layoutMeasuringWave;

  @NonNull
  public final NumProgressView numPorgress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEvaluateResult;

  @NonNull
  public final TextView tvMeasurePlease;

  @NonNull
  public final TextView tvPiMeasuring;

  @NonNull
  public final TextView tvPiResult;

  @NonNull
  public final TextView tvPrMeasuring;

  @NonNull
  public final TextView tvPrResult;

  @NonNull
  public final TextView tvSpoMeasuring;

  @NonNull
  public final TextView tvSpoResult;

  @NonNull
  public final TextView tvSpoTip;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup has returned non-null. The arguments are stored
   * without further checks.
   */
  private ActivityMeasureOximeterBinding(@NonNull LinearLayout rootView,
      @NonNull DrawThreadNW drawThreadNw, @NonNull ImageView ivHelp,
      @NonNull LinearLayout layoutDateTime, @NonNull MeasureFamilyInfoLayout layoutFamilyInfo,
      @NonNull LinearLayout layoutLastValue, @NonNull LinearLayout layoutMeasuring,
      @NonNull LinearLayout layoutMeasuringGuide, @NonNull FrameLayout layoutMeasuringWave,
      @NonNull NumProgressView numPorgress, @NonNull TextView tvDate,
      @NonNull TextView tvEvaluateResult, @NonNull TextView tvMeasurePlease,
      @NonNull TextView tvPiMeasuring, @NonNull TextView tvPiResult,
      @NonNull TextView tvPrMeasuring, @NonNull TextView tvPrResult,
      @NonNull TextView tvSpoMeasuring, @NonNull TextView tvSpoResult, @NonNull TextView tvSpoTip,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.drawThreadNw = drawThreadNw;
    this.ivHelp = ivHelp;
    this.layoutDateTime = layoutDateTime;
    this.layoutFamilyInfo = layoutFamilyInfo;
    this.layoutLastValue = layoutLastValue;
    this.layoutMeasuring = layoutMeasuring;
    this.layoutMeasuringGuide = layoutMeasuringGuide;
    this.layoutMeasuringWave = layoutMeasuringWave;
    this.numPorgress = numPorgress;
    this.tvDate = tvDate;
    this.tvEvaluateResult = tvEvaluateResult;
    this.tvMeasurePlease = tvMeasurePlease;
    this.tvPiMeasuring = tvPiMeasuring;
    this.tvPiResult = tvPiResult;
    this.tvPrMeasuring = tvPrMeasuring;
    this.tvPrResult = tvPrResult;
    this.tvSpoMeasuring = tvSpoMeasuring;
    this.tvSpoResult = tvSpoResult;
    this.tvSpoTip = tvSpoTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment. The root then gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ActivityMeasureOximeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureOximeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is always false, so it returns the inflated view itself.
    // Attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_measure_oximeter, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout holding every id below beneath it. The order of checks decides which id
   * is named when several are missing. For example, with draw_thread_nw and iv_help present but
   * layout_date_time absent, the exception names layout_date_time, and the later ids are never
   * looked up.
   */
  @NonNull
  public static ActivityMeasureOximeterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // id is written before each lookup and is never changed after a break. This is how the code
    // after the block knows which view was missing.
    missingId: {
      id = R.id.draw_thread_nw;
      // findChildViewById returns null for an absent id. A present view of the wrong class fails
      // at this assignment with ClassCastException instead.
      DrawThreadNW drawThreadNw = ViewBindings.findChildViewById(rootView, id);
      if (drawThreadNw == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.layout_date_time;
      LinearLayout layoutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layout_family_info;
      // Stored as found; this class does nothing to set up the custom view.
      MeasureFamilyInfoLayout layoutFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyInfo == null) {
        break missingId;
      }

      id = R.id.layout_last_value;
      LinearLayout layoutLastValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastValue == null) {
        break missingId;
      }

      id = R.id.layout_measuring;
      LinearLayout layoutMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasuring == null) {
        break missingId;
      }

      id = R.id.layout_measuring_guide;
      LinearLayout layoutMeasuringGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasuringGuide == null) {
        break missingId;
      }

      id = R.id.layout_measuring_wave;
      FrameLayout layoutMeasuringWave = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasuringWave == null) {
        break missingId;
      }

      id = R.id.num_porgress;
      NumProgressView numPorgress = ViewBindings.findChildViewById(rootView, id);
      if (numPorgress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_result;
      TextView tvEvaluateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateResult == null) {
        break missingId;
      }

      id = R.id.tv_measure_please;
      TextView tvMeasurePlease = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurePlease == null) {
        break missingId;
      }

      id = R.id.tv_pi_measuring;
      TextView tvPiMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (tvPiMeasuring == null) {
        break missingId;
      }

      id = R.id.tv_pi_result;
      TextView tvPiResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPiResult == null) {
        break missingId;
      }

      id = R.id.tv_pr_measuring;
      TextView tvPrMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMeasuring == null) {
        break missingId;
      }

      id = R.id.tv_pr_result;
      TextView tvPrResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPrResult == null) {
        break missingId;
      }

      id = R.id.tv_spo_measuring;
      TextView tvSpoMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoMeasuring == null) {
        break missingId;
      }

      id = R.id.tv_spo_result;
      TextView tvSpoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoResult == null) {
        break missingId;
      }

      id = R.id.tv_spo_tip;
      TextView tvSpoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityMeasureOximeterBinding((LinearLayout) rootView, drawThreadNw, ivHelp,
          layoutDateTime, layoutFamilyInfo, layoutLastValue, layoutMeasuring, layoutMeasuringGuide,
          layoutMeasuringWave, numPorgress, tvDate, tvEvaluateResult, tvMeasurePlease,
          tvPiMeasuring, tvPiResult, tvPrMeasuring, tvPrResult, tvSpoMeasuring, tvSpoResult,
          tvSpoTip, tvTime);
    }
    // Converts the id that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the other bindings, so callers handle a missing view the same way
    // for every layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
