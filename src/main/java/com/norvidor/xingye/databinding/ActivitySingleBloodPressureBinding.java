/*
 * Gives typed access to the activity_single_blood_pressure layout: a ScrollView root whose eight
 * children are all TextViews, including the one bound as btnDelete. inflate creates the tree and
 * passes its root to bind. bind finds each child in order and builds the binding only when all are
 * present; otherwise it throws with the name of the first missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySingleBloodPressureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, so the view with the btn_delete id must be a TextView or a subclass, not
   * necessarily a Button.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDiastolicPressure;

  @NonNull
  public final TextView textHeartRate;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textSystolicPressure;

  @NonNull
  public final TextView textTime;

  /**
   * Private; instances exist only after bind has found all eight views, so no field is ever null.
   */
  private ActivitySingleBloodPressureBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnDelete, @NonNull TextView textDate, @NonNull TextView textDescription,
      @NonNull TextView textDiastolicPressure, @NonNull TextView textHeartRate,
      @NonNull TextView textState, @NonNull TextView textSystolicPressure,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textDiastolicPressure = textDiastolicPressure;
    this.textHeartRate = textHeartRate;
    this.textState = textState;
    this.textSystolicPressure = textSystolicPressure;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's ScrollView instead of the parent, and
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_single_blood_pressure, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBloodPressureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // id holds the id being looked up; a break leaves it there so the missing view can be named.
    missingId: {
      // Lookups follow this order. If btn_delete, text_date and text_description are found but
      // text_diastolic_pressure is not, the exception names text_diastolic_pressure, and the four
      // later views are not searched.
      id = R.id.btn_delete;
      // R.id.btn_delete and the other ids shared with the blood-sugar layout are single constants.
      // Each bind searches only beneath its own root, so the same id in two layouts does not
      // clash.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_diastolic_pressure;
      TextView textDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (textDiastolicPressure == null) {
        break missingId;
      }

      id = R.id.text_heart_rate;
      TextView textHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (textHeartRate == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_systolic_pressure;
      TextView textSystolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (textSystolicPressure == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all eight lookups succeed; another root type
      // throws ClassCastException.
      return new ActivitySingleBloodPressureBinding((ScrollView) rootView, btnDelete, textDate,
          textDescription, textDiastolicPressure, textHeartRate, textState, textSystolicPressure,
          textTime);
    }
    // Runs only after a break, when id is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
