/*
 * Binds the views of the family_health_page layout to typed fields so callers can reach them
 * without repeated lookups. A caller gets an instance in one of two ways: inflate builds the
 * layout and passes its root to bind, or bind is called directly on a view tree that already
 * exists. bind looks up every required child by id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names it. When all are found, it passes them to the
 * private constructor, and the instance then holds only final references that never change.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class FamilyHealthPageBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, and getRoot returns
   * that same view for the life of the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The pressure group is a LinearLayout plus a pressureHave LinearLayout and the TextViews
   * pressureHeart, pressureNone and pressureValue; the sleep, sports, sugar and weight groups
   * below each follow the same container, Have and None pattern with their own text fields.
   */
  @NonNull
  public final LinearLayout pressure;

  @NonNull
  public final LinearLayout pressureHave;

  @NonNull
  public final TextView pressureHeart;

  @NonNull
  public final TextView pressureNone;

  @NonNull
  public final TextView pressureValue;

  /**
   * Sleep has only a container, sleepHave and sleepNone, with no value or state TextView of its
   * own.
   */
  @NonNull
  public final LinearLayout sleep;

  @NonNull
  public final LinearLayout sleepHave;

  @NonNull
  public final TextView sleepNone;

  @NonNull
  public final LinearLayout sports;

  @NonNull
  public final LinearLayout sportsHave;

  @NonNull
  public final TextView sportsNone;

  @NonNull
  public final TextView sportsState;

  @NonNull
  public final TextView sportsValue;

  /**
   * Sugar carries the most text fields, adding sugarTime and sugarUnit beside its state and value
   * views.
   */
  @NonNull
  public final LinearLayout sugar;

  @NonNull
  public final LinearLayout sugarHave;

  @NonNull
  public final TextView sugarNone;

  @NonNull
  public final TextView sugarState;

  @NonNull
  public final TextView sugarTime;

  @NonNull
  public final TextView sugarUnit;

  @NonNull
  public final TextView sugarValue;

  @NonNull
  public final LinearLayout weight;

  @NonNull
  public final LinearLayout weightHave;

  @NonNull
  public final TextView weightNone;

  @NonNull
  public final TextView weightState;

  @NonNull
  public final TextView weightValue;

  /**
   * Private, so an instance can only come from bind, which has already checked each of these 25
   * views for null; the constructor only stores them.
   */
  private FamilyHealthPageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout pressure,
      @NonNull LinearLayout pressureHave, @NonNull TextView pressureHeart,
      @NonNull TextView pressureNone, @NonNull TextView pressureValue, @NonNull LinearLayout sleep,
      @NonNull LinearLayout sleepHave, @NonNull TextView sleepNone, @NonNull LinearLayout sports,
      @NonNull LinearLayout sportsHave, @NonNull TextView sportsNone,
      @NonNull TextView sportsState, @NonNull TextView sportsValue, @NonNull LinearLayout sugar,
      @NonNull LinearLayout sugarHave, @NonNull TextView sugarNone, @NonNull TextView sugarState,
      @NonNull TextView sugarTime, @NonNull TextView sugarUnit, @NonNull TextView sugarValue,
      @NonNull LinearLayout weight, @NonNull LinearLayout weightHave,
      @NonNull TextView weightNone, @NonNull TextView weightState,
      @NonNull TextView weightValue) {
    this.rootView = rootView;
    this.pressure = pressure;
    this.pressureHave = pressureHave;
    this.pressureHeart = pressureHeart;
    this.pressureNone = pressureNone;
    this.pressureValue = pressureValue;
    this.sleep = sleep;
    this.sleepHave = sleepHave;
    this.sleepNone = sleepNone;
    this.sports = sports;
    this.sportsHave = sportsHave;
    this.sportsNone = sportsNone;
    this.sportsState = sportsState;
    this.sportsValue = sportsValue;
    this.sugar = sugar;
    this.sugarHave = sugarHave;
    this.sugarNone = sugarNone;
    this.sugarState = sugarState;
    this.sugarTime = sugarTime;
    this.sugarUnit = sugarUnit;
    this.sugarValue = sugarValue;
    this.weight = weight;
    this.weightHave = weightHave;
    this.weightNone = weightNone;
    this.weightState = weightState;
    this.weightValue = weightValue;
  }

  /**
   * Returns the root stored at construction, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FamilyHealthPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FamilyHealthPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a non-null parent can
    // still supply layout parameters; the returned view is then the inflated root and not the
    // parent, and attachment, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.family_health_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the child lookups, so a layout that lacks a required id fails here with the
    // exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and that contains all 25 required ids,
   * whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static FamilyHealthPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The labelled block lets any failed lookup break out to the throw after it, while a complete
    // run returns from inside the block and never reaches that throw.
    missingId: {
      id = R.id.pressure;
      // Lookups run in field order, so when several views are absent only the first, starting here
      // with pressure, is reported.
      LinearLayout pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }

      id = R.id.pressure_have;
      LinearLayout pressureHave = ViewBindings.findChildViewById(rootView, id);
      if (pressureHave == null) {
        break missingId;
      }

      id = R.id.pressure_heart;
      TextView pressureHeart = ViewBindings.findChildViewById(rootView, id);
      if (pressureHeart == null) {
        break missingId;
      }

      id = R.id.pressure_none;
      TextView pressureNone = ViewBindings.findChildViewById(rootView, id);
      if (pressureNone == null) {
        break missingId;
      }

      id = R.id.pressure_value;
      TextView pressureValue = ViewBindings.findChildViewById(rootView, id);
      if (pressureValue == null) {
        break missingId;
      }

      id = R.id.sleep;
      LinearLayout sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.sleep_have;
      LinearLayout sleepHave = ViewBindings.findChildViewById(rootView, id);
      if (sleepHave == null) {
        break missingId;
      }

      id = R.id.sleep_none;
      TextView sleepNone = ViewBindings.findChildViewById(rootView, id);
      if (sleepNone == null) {
        break missingId;
      }

      id = R.id.sports;
      LinearLayout sports = ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }

      id = R.id.sports_have;
      LinearLayout sportsHave = ViewBindings.findChildViewById(rootView, id);
      if (sportsHave == null) {
        break missingId;
      }

      id = R.id.sports_none;
      TextView sportsNone = ViewBindings.findChildViewById(rootView, id);
      if (sportsNone == null) {
        break missingId;
      }

      id = R.id.sports_state;
      TextView sportsState = ViewBindings.findChildViewById(rootView, id);
      if (sportsState == null) {
        break missingId;
      }

      id = R.id.sports_value;
      TextView sportsValue = ViewBindings.findChildViewById(rootView, id);
      if (sportsValue == null) {
        break missingId;
      }

      id = R.id.sugar;
      LinearLayout sugar = ViewBindings.findChildViewById(rootView, id);
      if (sugar == null) {
        break missingId;
      }

      id = R.id.sugar_have;
      LinearLayout sugarHave = ViewBindings.findChildViewById(rootView, id);
      if (sugarHave == null) {
        break missingId;
      }

      id = R.id.sugar_none;
      TextView sugarNone = ViewBindings.findChildViewById(rootView, id);
      if (sugarNone == null) {
        break missingId;
      }

      id = R.id.sugar_state;
      TextView sugarState = ViewBindings.findChildViewById(rootView, id);
      if (sugarState == null) {
        break missingId;
      }

      id = R.id.sugar_time;
      TextView sugarTime = ViewBindings.findChildViewById(rootView, id);
      if (sugarTime == null) {
        break missingId;
      }

      id = R.id.sugar_unit;
      TextView sugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (sugarUnit == null) {
        break missingId;
      }

      id = R.id.sugar_value;
      TextView sugarValue = ViewBindings.findChildViewById(rootView, id);
      if (sugarValue == null) {
        break missingId;
      }

      id = R.id.weight;
      LinearLayout weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_have;
      LinearLayout weightHave = ViewBindings.findChildViewById(rootView, id);
      if (weightHave == null) {
        break missingId;
      }

      id = R.id.weight_none;
      TextView weightNone = ViewBindings.findChildViewById(rootView, id);
      if (weightNone == null) {
        break missingId;
      }

      id = R.id.weight_state;
      TextView weightState = ViewBindings.findChildViewById(rootView, id);
      if (weightState == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is another view type,
      // even when every child was found.
      return new FamilyHealthPageBinding((RelativeLayout) rootView, pressure, pressureHave,
          pressureHeart, pressureNone, pressureValue, sleep, sleepHave, sleepNone, sports,
          sportsHave, sportsNone, sportsState, sportsValue, sugar, sugarHave, sugarNone, sugarState,
          sugarTime, sugarUnit, sugarValue, weight, weightHave, weightNone, weightState,
          weightValue);
    }
    // Turns the numeric id of the failed lookup into its resource name; for example, if only
    // sugar_unit is absent, id still holds R.id.sugar_unit here and the message ends with a name
    // of the form package:id/sugar_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
