/*
 * Binds the activity_uploading_report layout: a RelativeLayout root and nine named views below it.
 * These are a GridView, two ImageViews, three LinearLayouts, a TextView, a RelativeLayout and a
 * plain View. Either inflate overload ends in bind, which looks up the nine ids in a fixed order.
 * bind stops at the first absent id and throws with its resource name; otherwise it returns a
 * binding whose public fields are all non-null. getRoot gives the root to hand to the activity or
 * container.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityUploadingReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageAmount;

  @NonNull
  public final LinearLayout reportBottomview;

  @NonNull
  public final LinearLayout reportPhotoView;

  @NonNull
  public final ImageView reportPhotoalbum;

  @NonNull
  public final ImageView reportPhotograph;

  @NonNull
  public final LinearLayout reportPhotographView;

  @NonNull
  public final GridView reportPicGridview;

  @NonNull
  public final RelativeLayout reportTopview;

  /**
   * Typed as plain View, so any widget class placed at view_sep is accepted by the lookup.
   */
  @NonNull
  public final View viewSep;

  /**
   * Private, so only bind calls it; it stores its arguments without checks, relying on bind's null
   * tests.
   */
  private ActivityUploadingReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageAmount, @NonNull LinearLayout reportBottomview,
      @NonNull LinearLayout reportPhotoView, @NonNull ImageView reportPhotoalbum,
      @NonNull ImageView reportPhotograph, @NonNull LinearLayout reportPhotographView,
      @NonNull GridView reportPicGridview, @NonNull RelativeLayout reportTopview,
      @NonNull View viewSep) {
    this.rootView = rootView;
    this.imageAmount = imageAmount;
    this.reportBottomview = reportBottomview;
    this.reportPhotoView = reportPhotoView;
    this.reportPhotoalbum = reportPhotoalbum;
    this.reportPhotograph = reportPhotograph;
    this.reportPhotographView = reportPhotographView;
    this.reportPicGridview = reportPicGridview;
    this.reportTopview = reportTopview;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadingReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's XML layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_uploading_report, parent, false);
    // When true, parent must not be null; the view is added after inflation rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadingReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the message: if image_amount is present but report_bottomview and view_sep
    // are both absent, the break happens at report_bottomview and only that name is reported.
    missingId: {
      id = R.id.image_amount;
      TextView imageAmount = ViewBindings.findChildViewById(rootView, id);
      if (imageAmount == null) {
        break missingId;
      }

      id = R.id.report_bottomview;
      LinearLayout reportBottomview = ViewBindings.findChildViewById(rootView, id);
      if (reportBottomview == null) {
        break missingId;
      }

      id = R.id.report_photo_view;
      LinearLayout reportPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (reportPhotoView == null) {
        break missingId;
      }

      id = R.id.report_photoalbum;
      ImageView reportPhotoalbum = ViewBindings.findChildViewById(rootView, id);
      if (reportPhotoalbum == null) {
        break missingId;
      }

      id = R.id.report_photograph;
      ImageView reportPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (reportPhotograph == null) {
        break missingId;
      }

      id = R.id.report_photograph_view;
      LinearLayout reportPhotographView = ViewBindings.findChildViewById(rootView, id);
      if (reportPhotographView == null) {
        break missingId;
      }

      id = R.id.report_pic_gridview;
      GridView reportPicGridview = ViewBindings.findChildViewById(rootView, id);
      if (reportPicGridview == null) {
        break missingId;
      }

      id = R.id.report_topview;
      RelativeLayout reportTopview = ViewBindings.findChildViewById(rootView, id);
      if (reportTopview == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the return below.
      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise it throws a ClassCastException even
      // with all nine children found.
      return new ActivityUploadingReportBinding((RelativeLayout) rootView, imageAmount,
          reportBottomview, reportPhotoView, reportPhotoalbum, reportPhotograph,
          reportPhotographView, reportPicGridview, reportTopview, viewSep);
    }
    // Converts the int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
