/*
 * Holds typed references to the views of the activity_manager_weight_v3 layout, so callers can
 * reach them without doing their own id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind can also be called directly on a tree built elsewhere. It finds
 * each required child by id and passes them all to the private constructor. The references are
 * final and are set once. getRoot returns the top RelativeLayout, ready for setContentView or for
 * adding to a hierarchy. If any required child is absent, bind throws instead of returning a
 * partly filled object.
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

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.doctor.view.RiseNumberTextView;
import com.norvidor.xingye.R;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot without knowing this
 * layout's concrete views.
 */
public final class ActivityManagerWeightV3Binding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to RelativeLayout, so this is only
   * set when the layout's root has that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button demonstrationVideo;

  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final ImageView ivBuyDevices;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final RelativeLayout layoutIvAvatar;

  @NonNull
  public final LinearLayout layoutMeasure;

  @NonNull
  public final LinearLayout layoutNoHeight;

  @NonNull
  public final LinearLayout layoutNoOpenBluetooth;

  @NonNull
  public final LinearLayout layoutOuttime;

  @NonNull
  public final LinearLayout layoutPrepareMeasure;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutWeightResult;

  @NonNull
  public final RelativeLayout layoutWeightValue;

  @NonNull
  public final TextView tvBluetoothOuttime;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvBodyFat;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenBluetooth;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnsteadyValue;

  @NonNull
  public final TextView tvUnsteadyWeight;

  /**
   * Declared with RiseNumberTextView instead of TextView, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final RiseNumberTextView tvWeight;

  /**
   * Typed as plain View, so any kind of view carrying the view_seperator id satisfies bind's
   * lookup.
   */
  @NonNull
  public final View viewSeperator;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor itself only copies the references and performs no checks.
   */
  private ActivityManagerWeightV3Binding(@NonNull RelativeLayout rootView, @NonNull Button btnReport,
      @NonNull Button demonstrationVideo, @NonNull ImageCircleView ivAvatar,
      @NonNull ImageView ivBuyDevices, @NonNull ImageView ivHelp,
      @NonNull RelativeLayout layoutIvAvatar, @NonNull LinearLayout layoutMeasure,
      @NonNull LinearLayout layoutNoHeight, @NonNull LinearLayout layoutNoOpenBluetooth,
      @NonNull LinearLayout layoutOuttime, @NonNull LinearLayout layoutPrepareMeasure,
      @NonNull LinearLayout layoutTime, @NonNull LinearLayout layoutWeightResult,
      @NonNull RelativeLayout layoutWeightValue, @NonNull TextView tvBluetoothOuttime,
      @NonNull TextView tvBmi, @NonNull TextView tvBodyFat, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvOpenBluetooth, @NonNull TextView tvTime,
      @NonNull TextView tvUnsteadyValue, @NonNull TextView tvUnsteadyWeight,
      @NonNull RiseNumberTextView tvWeight, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.demonstrationVideo = demonstrationVideo;
    this.ivAvatar = ivAvatar;
    this.ivBuyDevices = ivBuyDevices;
    this.ivHelp = ivHelp;
    this.layoutIvAvatar = layoutIvAvatar;
    this.layoutMeasure = layoutMeasure;
    this.layoutNoHeight = layoutNoHeight;
    this.layoutNoOpenBluetooth = layoutNoOpenBluetooth;
    this.layoutOuttime = layoutOuttime;
    this.layoutPrepareMeasure = layoutPrepareMeasure;
    this.layoutTime = layoutTime;
    this.layoutWeightResult = layoutWeightResult;
    this.layoutWeightValue = layoutWeightValue;
    this.tvBluetoothOuttime = tvBluetoothOuttime;
    this.tvBmi = tvBmi;
    this.tvBodyFat = tvBodyFat;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOpenBluetooth = tvOpenBluetooth;
    this.tvTime = tvTime;
    this.tvUnsteadyValue = tvUnsteadyValue;
    this.tvUnsteadyWeight = tvUnsteadyWeight;
    this.tvWeight = tvWeight;
    this.viewSeperator = viewSeperator;
  }

  /**
   * Returns the same root instance on every call, narrowed to RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML have no container to
   * turn them into LayoutParams.
   */
  @NonNull
  public static ActivityManagerWeightV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only so the root gets LayoutParams that match that container,
   * always with attachToRoot false. It then adds the root itself when attachToParent is true. A
   * true flag with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityManagerWeightV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manager_weight_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they get the same check for missing views.
    return bind(root);
  }

  /**
   * Looks up all 25 required views beneath rootView in a fixed order and builds the binding only
   * if every one is found.
   */
  @NonNull
  public static ActivityManagerWeightV3Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    // The labeled block sends every failed lookup, through break, to the single throw after the
    // block. Full success returns from inside the block, so control reaches the throw only when a
    // lookup misses.
    missingId: {
      // Only the first missing view is reported. For example, if both iv_help and tv_bmi are
      // absent, id still holds iv_help when the break happens, and tv_bmi is never looked up.
      id = R.id.btn_report;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.demonstration_video;
      Button demonstrationVideo = ViewBindings.findChildViewById(rootView, id);
      if (demonstrationVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_buy_devices;
      ImageView ivBuyDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyDevices == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.layout_iv_avatar;
      RelativeLayout layoutIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvAvatar == null) {
        break missingId;
      }

      id = R.id.layout_measure;
      LinearLayout layoutMeasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasure == null) {
        break missingId;
      }

      id = R.id.layout_no_height;
      LinearLayout layoutNoHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHeight == null) {
        break missingId;
      }

      id = R.id.layout_no_open_bluetooth;
      LinearLayout layoutNoOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.layout_outtime;
      LinearLayout layoutOuttime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOuttime == null) {
        break missingId;
      }

      id = R.id.layout_prepare_measure;
      LinearLayout layoutPrepareMeasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrepareMeasure == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_weight_result;
      LinearLayout layoutWeightResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightResult == null) {
        break missingId;
      }

      id = R.id.layout_weight_value;
      RelativeLayout layoutWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightValue == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_outtime;
      TextView tvBluetoothOuttime = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothOuttime == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_body_fat;
      TextView tvBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFat == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth;
      TextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unsteady_value;
      TextView tvUnsteadyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsteadyValue == null) {
        break missingId;
      }

      id = R.id.tv_unsteady_weight;
      TextView tvUnsteadyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsteadyWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      // The generic lookup takes its type from the variable. A view of another class with this id
      // therefore throws ClassCastException, not the missing-view exception.
      RiseNumberTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A rootView of another type makes
      // bind throw ClassCastException even when all children were found.
      return new ActivityManagerWeightV3Binding((RelativeLayout) rootView, btnReport,
          demonstrationVideo, ivAvatar, ivBuyDevices, ivHelp, layoutIvAvatar, layoutMeasure,
          layoutNoHeight, layoutNoOpenBluetooth, layoutOuttime, layoutPrepareMeasure, layoutTime,
          layoutWeightResult, layoutWeightValue, tvBluetoothOuttime, tvBmi, tvBodyFat, tvDate,
          tvName, tvOpenBluetooth, tvTime, tvUnsteadyValue, tvUnsteadyWeight, tvWeight,
          viewSeperator);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout that lacks a required
    // view fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
