/*
 * Holds typed references to seventeen child views of the activity_manager_blood_sugar_v2 layout.
 * These are the fifteen IDs that the blood pressure screen binds, plus a date TextView and its
 * RelativeLayout container, which are looked up first. inflate loads the layout and passes its
 * root to bind. bind finds each child by ID and gives them all, with the root, to the private
 * constructor. The root must be a LinearLayout, and the first missing child ends binding with a
 * NullPointerException that names its ID. The object holds no state beyond these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.doctor.view.GalleryFlow;
import com.norvidor.xingye.R;

public final class ActivityManagerBloodSugarV2Binding implements ViewBinding {
  /**
   * bind supplies this by casting its argument to LinearLayout, so any other root type fails with
   * ClassCastException and no instance is created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bloodSugarDate;

  @NonNull
  public final RelativeLayout bloodSugarDateview;

  @NonNull
  public final Button demonstrationVideo;

  @NonNull
  public final GalleryFlow galleryFamily;

  @NonNull
  public final TextView imageClose;

  @NonNull
  public final ImageView ivBuyDevices;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ViewPager openPressureViewpager;

  @NonNull
  public final Button openbluetoothBtn;

  @NonNull
  public final TextView pressureFivehigth;

  @NonNull
  public final LinearLayout pressureOpenBluetooth;

  @NonNull
  public final LinearLayout pressureView;

  @NonNull
  public final TextView textAlert;

  @NonNull
  public final LinearLayout viewAddFamily;

  @NonNull
  public final RelativeLayout viewAlert;

  @NonNull
  public final ImageView viewHelp;

  @NonNull
  public final TextView viewLastRecord;

  /**
   * Private so that the only path here is through bind, which guarantees all seventeen views are
   * non-null; the fields reference the live views, so changes made through them show on screen.
   */
  private ActivityManagerBloodSugarV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView bloodSugarDate, @NonNull RelativeLayout bloodSugarDateview,
      @NonNull Button demonstrationVideo, @NonNull GalleryFlow galleryFamily,
      @NonNull TextView imageClose, @NonNull ImageView ivBuyDevices,
      @NonNull LinearLayout linearLayout1, @NonNull ViewPager openPressureViewpager,
      @NonNull Button openbluetoothBtn, @NonNull TextView pressureFivehigth,
      @NonNull LinearLayout pressureOpenBluetooth, @NonNull LinearLayout pressureView,
      @NonNull TextView textAlert, @NonNull LinearLayout viewAddFamily,
      @NonNull RelativeLayout viewAlert, @NonNull ImageView viewHelp,
      @NonNull TextView viewLastRecord) {
    this.rootView = rootView;
    this.bloodSugarDate = bloodSugarDate;
    this.bloodSugarDateview = bloodSugarDateview;
    this.demonstrationVideo = demonstrationVideo;
    this.galleryFamily = galleryFamily;
    this.imageClose = imageClose;
    this.ivBuyDevices = ivBuyDevices;
    this.linearLayout1 = linearLayout1;
    this.openPressureViewpager = openPressureViewpager;
    this.openbluetoothBtn = openbluetoothBtn;
    this.pressureFivehigth = pressureFivehigth;
    this.pressureOpenBluetooth = pressureOpenBluetooth;
    this.pressureView = pressureView;
    this.textAlert = textAlert;
    this.viewAddFamily = viewAddFamily;
    this.viewAlert = viewAlert;
    this.viewHelp = viewHelp;
    this.viewLastRecord = viewLastRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, the one a caller attaches or sets as content.
    return rootView;
  }

  @NonNull
  public static ActivityManagerBloodSugarV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root stays detached and its layout_ attributes
    // are not applied against a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBloodSugarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only lets the root get
    // matching layout params, so the view returned is always the layout root itself.
    View root = inflater.inflate(R.layout.activity_manager_blood_sugar_v2, parent, false);
    // Attaching happens before bind; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always starts from the inflated root, never from parent, so only views inside this
    // layout are searched.
    return bind(root);
  }

  @NonNull
  public static ActivityManagerBloodSugarV2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found; normal completion always ends in the return inside it.
    missingId: {
      // The date views are checked before the rest, so if both blood_sugar_date and
      // demonstration_video are missing, only blood_sugar_date is reported.
      id = R.id.blood_sugar_date;
      TextView bloodSugarDate = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarDate == null) {
        break missingId;
      }

      id = R.id.blood_sugar_dateview;
      RelativeLayout bloodSugarDateview = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarDateview == null) {
        break missingId;
      }

      id = R.id.demonstration_video;
      Button demonstrationVideo = ViewBindings.findChildViewById(rootView, id);
      if (demonstrationVideo == null) {
        break missingId;
      }

      id = R.id.gallery_family;
      GalleryFlow galleryFamily = ViewBindings.findChildViewById(rootView, id);
      if (galleryFamily == null) {
        break missingId;
      }

      id = R.id.image_close;
      TextView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.iv_buy_devices;
      ImageView ivBuyDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyDevices == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.open_pressure_viewpager;
      ViewPager openPressureViewpager = ViewBindings.findChildViewById(rootView, id);
      if (openPressureViewpager == null) {
        break missingId;
      }

      id = R.id.openbluetooth_btn;
      Button openbluetoothBtn = ViewBindings.findChildViewById(rootView, id);
      if (openbluetoothBtn == null) {
        break missingId;
      }

      id = R.id.pressure_fivehigth;
      TextView pressureFivehigth = ViewBindings.findChildViewById(rootView, id);
      if (pressureFivehigth == null) {
        break missingId;
      }

      id = R.id.pressure_open_bluetooth;
      LinearLayout pressureOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (pressureOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.pressure_view;
      LinearLayout pressureView = ViewBindings.findChildViewById(rootView, id);
      if (pressureView == null) {
        break missingId;
      }

      id = R.id.text_alert;
      TextView textAlert = ViewBindings.findChildViewById(rootView, id);
      if (textAlert == null) {
        break missingId;
      }

      id = R.id.view_add_family;
      LinearLayout viewAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (viewAddFamily == null) {
        break missingId;
      }

      id = R.id.view_alert;
      RelativeLayout viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      id = R.id.view_help;
      ImageView viewHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp == null) {
        break missingId;
      }

      id = R.id.view_last_record;
      TextView viewLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewLastRecord == null) {
        break missingId;
      }

      // Only reached after all seventeen lookups succeeded; the root cast is the last check before
      // construction.
      return new ActivityManagerBloodSugarV2Binding((LinearLayout) rootView, bloodSugarDate,
          bloodSugarDateview, demonstrationVideo, galleryFamily, imageClose, ivBuyDevices,
          linearLayout1, openPressureViewpager, openbluetoothBtn, pressureFivehigth,
          pressureOpenBluetooth, pressureView, textAlert, viewAddFamily, viewAlert, viewHelp,
          viewLastRecord);
    }
    // Converts the ID to its package:id/name resource name. For example, if blood_sugar_date
    // exists but blood_sugar_dateview does not, the second lookup breaks out and the message names
    // blood_sugar_dateview.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial binding is never returned; failure is always this NullPointerException carrying
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
