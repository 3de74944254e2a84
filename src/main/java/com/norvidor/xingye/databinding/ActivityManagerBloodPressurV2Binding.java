/*
 * Holds typed references to the child views of the activity_manager_blood_pressur_v2 layout, so
 * callers read fields instead of searching the hierarchy. Either inflate overload loads the layout
 * and passes its root to bind. bind looks up fifteen child views by ID in a fixed order and hands
 * them, with the root, to the private constructor. The root must be a LinearLayout, and a missing
 * child stops binding with a NullPointerException that names it. Once built, the object only
 * returns stored references and keeps no other state.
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

public final class ActivityManagerBloodPressurV2Binding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so instances come only from bind after every view was found non-null; the final
   * fields point at the live views in the hierarchy.
   */
  private ActivityManagerBloodPressurV2Binding(@NonNull LinearLayout rootView,
      @NonNull Button demonstrationVideo, @NonNull GalleryFlow galleryFamily,
      @NonNull TextView imageClose, @NonNull ImageView ivBuyDevices,
      @NonNull LinearLayout linearLayout1, @NonNull ViewPager openPressureViewpager,
      @NonNull Button openbluetoothBtn, @NonNull TextView pressureFivehigth,
      @NonNull LinearLayout pressureOpenBluetooth, @NonNull LinearLayout pressureView,
      @NonNull TextView textAlert, @NonNull LinearLayout viewAddFamily,
      @NonNull RelativeLayout viewAlert, @NonNull ImageView viewHelp,
      @NonNull TextView viewLastRecord) {
    this.rootView = rootView;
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
    // Returns the same view that was given to bind, which is the one to attach or use as content.
    return rootView;
  }

  @NonNull
  public static ActivityManagerBloodPressurV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBloodPressurV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent is passed only so the root gets layout
    // params that suit it, and attaching is done below with addView, so inflate returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_manager_blood_pressur_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that was already inflated elsewhere; it neither inflates nor attaches
   * anything.
   */
  @NonNull
  public static ActivityManagerBloodPressurV2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return with id still holding the ID
    // that was not found; falling out of the block therefore always means failure.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first of them
      // in this sequence is reported.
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

      return new ActivityManagerBloodPressurV2Binding((LinearLayout) rootView, demonstrationVideo,
          galleryFamily, imageClose, ivBuyDevices, linearLayout1, openPressureViewpager,
          openbluetoothBtn, pressureFivehigth, pressureOpenBluetooth, pressureView, textAlert,
          viewAddFamily, viewAlert, viewHelp, viewLastRecord);
    }
    // Turns the numeric ID into its full resource name. For example, if gallery_family is absent,
    // the first lookup succeeds, the second breaks out with id at R.id.gallery_family, and the
    // message ends in the package:id/gallery_family form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every NonNull field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
