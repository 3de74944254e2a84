/*
 * Turns the activity_health_monitor layout into one object that holds a typed, final reference to
 * each view with an ID. A caller either inflates the layout through one of the two inflate methods
 * or passes an already inflated tree to bind, and both paths end in bind. bind looks up every view
 * once, in a fixed order, and hands them all to the private constructor. The first ID that is not
 * found ends the lookups and is reported by its resource name in a NullPointerException. After
 * construction the references never change, so every read of a field returns the view found during
 * that single bind.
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

import com.norvidor.doctor.view.chart.BarChartView;
import com.norvidor.doctor.view.chart.LineChartView;
import com.norvidor.xingye.R;

/**
 * Every public field is final and is set only by the constructor, which runs only from bind after
 * all lookups have succeeded, so a caller never sees a null field.
 */
public final class ActivityHealthMonitorBinding implements ViewBinding {
  /**
   * The tree root given to bind, cast to LinearLayout; it is the same object that inflate produced
   * or that the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bloodPressureArea;

  @NonNull
  public final LineChartView bloodPressureLinechart;

  @NonNull
  public final TextView bloodPressureMessage;

  @NonNull
  public final LineChartView bloodSugar1Linechart;

  @NonNull
  public final LinearLayout bloodSugarArea;

  @NonNull
  public final LineChartView bloodSugarLinechart;

  @NonNull
  public final TextView bloodSugarMessage;

  @NonNull
  public final TextView bloodsugarStateBottom;

  @NonNull
  public final TextView bloodsugarStateTop;

  @NonNull
  public final LineChartView bmiLinechart;

  /**
   * One of two fields typed RelativeLayout; the element under bottom_menu in the layout must be
   * that type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout bottomMenu;

  @NonNull
  public final LinearLayout cholesterolArea;

  @NonNull
  public final LineChartView cholesterolLinechart;

  @NonNull
  public final TextView cholesterolMessage;

  @NonNull
  public final LineChartView heartRateLinechart;

  @NonNull
  public final RelativeLayout oxygenArea;

  @NonNull
  public final LineChartView oxygenLinechart;

  @NonNull
  public final TextView oxygenMessage;

  @NonNull
  public final LinearLayout sleepArea;

  /**
   * The only bar chart here; every other chart field is a LineChartView.
   */
  @NonNull
  public final BarChartView sleepBarchart;

  @NonNull
  public final LinearLayout soprtArea;

  @NonNull
  public final LineChartView sportLinechart;

  @NonNull
  public final TextView sportMessage;

  @NonNull
  public final TextView textAfternoon;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textBloodPressure;

  @NonNull
  public final TextView textBloodSugar;

  @NonNull
  public final TextView textCholesterol;

  @NonNull
  public final TextView textEvening;

  @NonNull
  public final TextView textMorning;

  @NonNull
  public final TextView textOxygen;

  @NonNull
  public final TextView textSeeTable;

  @NonNull
  public final TextView textSleep;

  @NonNull
  public final TextView textSugarEvening;

  @NonNull
  public final TextView textSugarMorning;

  @NonNull
  public final TextView textSugarNight;

  @NonNull
  public final TextView textSugarNooning;

  @NonNull
  public final TextView textUric;

  @NonNull
  public final TextView textWeight;

  @NonNull
  public final LinearLayout topTab;

  @NonNull
  public final LinearLayout uricArea;

  @NonNull
  public final LineChartView uricLinechart;

  @NonNull
  public final TextView uricMessage;

  @NonNull
  public final LinearLayout viewPressureTab;

  @NonNull
  public final LinearLayout viewSugarTab;

  @NonNull
  public final LinearLayout weightArea;

  @NonNull
  public final LineChartView weightLinechart;

  @NonNull
  public final TextView weightMessage;

  /**
   * Private, so bind is the only way to build an instance. The parameters follow the field order,
   * and two swapped arguments of the same type would still compile but would wire the wrong view
   * to a field.
   */
  private ActivityHealthMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bloodPressureArea, @NonNull LineChartView bloodPressureLinechart,
      @NonNull TextView bloodPressureMessage, @NonNull LineChartView bloodSugar1Linechart,
      @NonNull LinearLayout bloodSugarArea, @NonNull LineChartView bloodSugarLinechart,
      @NonNull TextView bloodSugarMessage, @NonNull TextView bloodsugarStateBottom,
      @NonNull TextView bloodsugarStateTop, @NonNull LineChartView bmiLinechart,
      @NonNull RelativeLayout bottomMenu, @NonNull LinearLayout cholesterolArea,
      @NonNull LineChartView cholesterolLinechart, @NonNull TextView cholesterolMessage,
      @NonNull LineChartView heartRateLinechart, @NonNull RelativeLayout oxygenArea,
      @NonNull LineChartView oxygenLinechart, @NonNull TextView oxygenMessage,
      @NonNull LinearLayout sleepArea, @NonNull BarChartView sleepBarchart,
      @NonNull LinearLayout soprtArea, @NonNull LineChartView sportLinechart,
      @NonNull TextView sportMessage, @NonNull TextView textAfternoon, @NonNull TextView textAll,
      @NonNull TextView textBloodPressure, @NonNull TextView textBloodSugar,
      @NonNull TextView textCholesterol, @NonNull TextView textEvening,
      @NonNull TextView textMorning, @NonNull TextView textOxygen, @NonNull TextView textSeeTable,
      @NonNull TextView textSleep, @NonNull TextView textSugarEvening,
      @NonNull TextView textSugarMorning, @NonNull TextView textSugarNight,
      @NonNull TextView textSugarNooning, @NonNull TextView textUric, @NonNull TextView textWeight,
      @NonNull LinearLayout topTab, @NonNull LinearLayout uricArea,
      @NonNull LineChartView uricLinechart, @NonNull TextView uricMessage,
      @NonNull LinearLayout viewPressureTab, @NonNull LinearLayout viewSugarTab,
      @NonNull LinearLayout weightArea, @NonNull LineChartView weightLinechart,
      @NonNull TextView weightMessage) {
    // Plain assignments with no checks of their own; non-null values are guaranteed only because
    // bind returns before reaching the constructor when any lookup fails.
    this.rootView = rootView;
    this.bloodPressureArea = bloodPressureArea;
    this.bloodPressureLinechart = bloodPressureLinechart;
    this.bloodPressureMessage = bloodPressureMessage;
    this.bloodSugar1Linechart = bloodSugar1Linechart;
    this.bloodSugarArea = bloodSugarArea;
    this.bloodSugarLinechart = bloodSugarLinechart;
    this.bloodSugarMessage = bloodSugarMessage;
    this.bloodsugarStateBottom = bloodsugarStateBottom;
    this.bloodsugarStateTop = bloodsugarStateTop;
    this.bmiLinechart = bmiLinechart;
    this.bottomMenu = bottomMenu;
    this.cholesterolArea = cholesterolArea;
    this.cholesterolLinechart = cholesterolLinechart;
    this.cholesterolMessage = cholesterolMessage;
    this.heartRateLinechart = heartRateLinechart;
    this.oxygenArea = oxygenArea;
    this.oxygenLinechart = oxygenLinechart;
    this.oxygenMessage = oxygenMessage;
    this.sleepArea = sleepArea;
    this.sleepBarchart = sleepBarchart;
    this.soprtArea = soprtArea;
    this.sportLinechart = sportLinechart;
    this.sportMessage = sportMessage;
    this.textAfternoon = textAfternoon;
    this.textAll = textAll;
    this.textBloodPressure = textBloodPressure;
    this.textBloodSugar = textBloodSugar;
    this.textCholesterol = textCholesterol;
    this.textEvening = textEvening;
    this.textMorning = textMorning;
    this.textOxygen = textOxygen;
    this.textSeeTable = textSeeTable;
    this.textSleep = textSleep;
    this.textSugarEvening = textSugarEvening;
    this.textSugarMorning = textSugarMorning;
    this.textSugarNight = textSugarNight;
    this.textSugarNooning = textSugarNooning;
    this.textUric = textUric;
    this.textWeight = textWeight;
    this.topTab = topTab;
    this.uricArea = uricArea;
    this.uricLinechart = uricLinechart;
    this.uricMessage = uricMessage;
    this.viewPressureTab = viewPressureTab;
    this.viewSugarTab = viewSugarTab;
    this.weightArea = weightArea;
    this.weightLinechart = weightLinechart;
    this.weightMessage = weightMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call, because the field is never replaced.
    return rootView;
  }

  @NonNull
  public static ActivityHealthMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_* attributes from the XML,
    // and the new tree is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent; parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_health_monitor, parent, false);
    // parent may be null only when attachToParent is false, because attaching calls parent.addView
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the tree is already inside parent at this point, so if bind
    // throws for a missing view, the tree stays attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and which contains every required ID among its
   * descendants. A missing ID fails with a NullPointerException, and a view of the wrong type
   * fails with a ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityHealthMonitorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a check breaks out, id still holds the ID that
      // failed. Assigning it after the lookup would report the previous view instead.
      id = R.id.blood_pressure_area;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none of them has the ID.
      LinearLayout bloodPressureArea = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureArea == null) {
        break missingId;
      }

      id = R.id.blood_pressure_linechart;
      LineChartView bloodPressureLinechart = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureLinechart == null) {
        break missingId;
      }

      id = R.id.blood_pressure_message;
      TextView bloodPressureMessage = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureMessage == null) {
        break missingId;
      }

      // Lookups follow the field names in sorted order, which places blood_sugar1_linechart before
      // blood_sugar_area. If both were missing, only blood_sugar1_linechart would be reported,
      // because the first failure ends the block.
      id = R.id.blood_sugar1_linechart;
      LineChartView bloodSugar1Linechart = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugar1Linechart == null) {
        break missingId;
      }

      id = R.id.blood_sugar_area;
      LinearLayout bloodSugarArea = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarArea == null) {
        break missingId;
      }

      id = R.id.blood_sugar_linechart;
      LineChartView bloodSugarLinechart = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarLinechart == null) {
        break missingId;
      }

      id = R.id.blood_sugar_message;
      TextView bloodSugarMessage = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarMessage == null) {
        break missingId;
      }

      id = R.id.bloodsugar_state_bottom;
      TextView bloodsugarStateBottom = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarStateBottom == null) {
        break missingId;
      }

      id = R.id.bloodsugar_state_top;
      TextView bloodsugarStateTop = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarStateTop == null) {
        break missingId;
      }

      id = R.id.bmi_linechart;
      LineChartView bmiLinechart = ViewBindings.findChildViewById(rootView, id);
      if (bmiLinechart == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      // The generic result is cast to RelativeLayout at this assignment. Changing the element type
      // of bottom_menu in the layout therefore requires changing this declaration and the field.
      RelativeLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.cholesterol_area;
      LinearLayout cholesterolArea = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolArea == null) {
        break missingId;
      }

      id = R.id.cholesterol_linechart;
      LineChartView cholesterolLinechart = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolLinechart == null) {
        break missingId;
      }

      id = R.id.cholesterol_message;
      TextView cholesterolMessage = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolMessage == null) {
        break missingId;
      }

      id = R.id.heart_rate_linechart;
      LineChartView heartRateLinechart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLinechart == null) {
        break missingId;
      }

      id = R.id.oxygen_area;
      // Unlike the other area fields, which are LinearLayouts, oxygen_area is looked up as a
      // RelativeLayout, and the same type rule applies to it.
      RelativeLayout oxygenArea = ViewBindings.findChildViewById(rootView, id);
      if (oxygenArea == null) {
        break missingId;
      }

      id = R.id.oxygen_linechart;
      LineChartView oxygenLinechart = ViewBindings.findChildViewById(rootView, id);
      if (oxygenLinechart == null) {
        break missingId;
      }

      id = R.id.oxygen_message;
      TextView oxygenMessage = ViewBindings.findChildViewById(rootView, id);
      if (oxygenMessage == null) {
        break missingId;
      }

      id = R.id.sleep_area;
      LinearLayout sleepArea = ViewBindings.findChildViewById(rootView, id);
      if (sleepArea == null) {
        break missingId;
      }

      id = R.id.sleep_barchart;
      // Typed as BarChartView, so a LineChartView under sleep_barchart would fail this assignment
      // with a ClassCastException before the null check runs.
      BarChartView sleepBarchart = ViewBindings.findChildViewById(rootView, id);
      if (sleepBarchart == null) {
        break missingId;
      }

      id = R.id.soprt_area;
      LinearLayout soprtArea = ViewBindings.findChildViewById(rootView, id);
      if (soprtArea == null) {
        break missingId;
      }

      id = R.id.sport_linechart;
      LineChartView sportLinechart = ViewBindings.findChildViewById(rootView, id);
      if (sportLinechart == null) {
        break missingId;
      }

      id = R.id.sport_message;
      TextView sportMessage = ViewBindings.findChildViewById(rootView, id);
      if (sportMessage == null) {
        break missingId;
      }

      id = R.id.text_afternoon;
      TextView textAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (textAfternoon == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.text_blood_pressure;
      TextView textBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (textBloodPressure == null) {
        break missingId;
      }

      id = R.id.text_blood_sugar;
      TextView textBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (textBloodSugar == null) {
        break missingId;
      }

      id = R.id.text_cholesterol;
      TextView textCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (textCholesterol == null) {
        break missingId;
      }

      id = R.id.text_evening;
      TextView textEvening = ViewBindings.findChildViewById(rootView, id);
      if (textEvening == null) {
        break missingId;
      }

      id = R.id.text_morning;
      TextView textMorning = ViewBindings.findChildViewById(rootView, id);
      if (textMorning == null) {
        break missingId;
      }

      id = R.id.text_oxygen;
      TextView textOxygen = ViewBindings.findChildViewById(rootView, id);
      if (textOxygen == null) {
        break missingId;
      }

      id = R.id.text_see_table;
      TextView textSeeTable = ViewBindings.findChildViewById(rootView, id);
      if (textSeeTable == null) {
        break missingId;
      }

      id = R.id.text_sleep;
      TextView textSleep = ViewBindings.findChildViewById(rootView, id);
      if (textSleep == null) {
        break missingId;
      }

      id = R.id.text_sugar_evening;
      TextView textSugarEvening = ViewBindings.findChildViewById(rootView, id);
      if (textSugarEvening == null) {
        break missingId;
      }

      id = R.id.text_sugar_morning;
      TextView textSugarMorning = ViewBindings.findChildViewById(rootView, id);
      if (textSugarMorning == null) {
        break missingId;
      }

      id = R.id.text_sugar_night;
      TextView textSugarNight = ViewBindings.findChildViewById(rootView, id);
      if (textSugarNight == null) {
        break missingId;
      }

      id = R.id.text_sugar_nooning;
      TextView textSugarNooning = ViewBindings.findChildViewById(rootView, id);
      if (textSugarNooning == null) {
        break missingId;
      }

      id = R.id.text_uric;
      TextView textUric = ViewBindings.findChildViewById(rootView, id);
      if (textUric == null) {
        break missingId;
      }

      id = R.id.text_weight;
      TextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      id = R.id.top_tab;
      LinearLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.uric_area;
      LinearLayout uricArea = ViewBindings.findChildViewById(rootView, id);
      if (uricArea == null) {
        break missingId;
      }

      id = R.id.uric_linechart;
      LineChartView uricLinechart = ViewBindings.findChildViewById(rootView, id);
      if (uricLinechart == null) {
        break missingId;
      }

      id = R.id.uric_message;
      TextView uricMessage = ViewBindings.findChildViewById(rootView, id);
      if (uricMessage == null) {
        break missingId;
      }

      id = R.id.view_pressure_tab;
      LinearLayout viewPressureTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPressureTab == null) {
        break missingId;
      }

      id = R.id.view_sugar_tab;
      LinearLayout viewSugarTab = ViewBindings.findChildViewById(rootView, id);
      if (viewSugarTab == null) {
        break missingId;
      }

      id = R.id.weight_area;
      LinearLayout weightArea = ViewBindings.findChildViewById(rootView, id);
      if (weightArea == null) {
        break missingId;
      }

      id = R.id.weight_linechart;
      LineChartView weightLinechart = ViewBindings.findChildViewById(rootView, id);
      if (weightLinechart == null) {
        break missingId;
      }

      id = R.id.weight_message;
      // The last check. Reaching the return below means all 48 child lookups succeeded.
      TextView weightMessage = ViewBindings.findChildViewById(rootView, id);
      if (weightMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a tree whose root is not a LinearLayout can
      // pass every lookup and still fail here with a ClassCastException.
      return new ActivityHealthMonitorBinding((LinearLayout) rootView, bloodPressureArea,
          bloodPressureLinechart, bloodPressureMessage, bloodSugar1Linechart, bloodSugarArea,
          bloodSugarLinechart, bloodSugarMessage, bloodsugarStateBottom, bloodsugarStateTop,
          bmiLinechart, bottomMenu, cholesterolArea, cholesterolLinechart, cholesterolMessage,
          heartRateLinechart, oxygenArea, oxygenLinechart, oxygenMessage, sleepArea, sleepBarchart,
          soprtArea, sportLinechart, sportMessage, textAfternoon, textAll, textBloodPressure,
          textBloodSugar, textCholesterol, textEvening, textMorning, textOxygen, textSeeTable,
          textSleep, textSugarEvening, textSugarMorning, textSugarNight, textSugarNooning, textUric,
          textWeight, topTab, uricArea, uricLinechart, uricMessage, viewPressureTab, viewSugarTab,
          weightArea, weightLinechart, weightMessage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing text_uric is reported by that name instead of by its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and propagates out of inflate as well, and no partially built
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
