/*
 * Wraps the measure_common_history layout and resolves ten child views by id into public final
 * fields, among them a hellocharts LineChartView next to text and layout views. Each inflate
 * overload inflates the layout without attaching it, adds it to a parent if asked, and hands the
 * root to bind, which alone calls the constructor. bind checks the ids in a fixed order and throws
 * a NullPointerException naming the first one it cannot find, so a returned binding never holds a
 * null field.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class MeasureCommonHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconExpandRight;

  @NonNull
  public final LineChartView linechart;

  @NonNull
  public final LinearLayout linechartIndicatorBloodpressure;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textExpand;

  @NonNull
  public final TextView textHistoryTitle;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textWeek;

  @NonNull
  public final LinearLayout viewHistoryLinechart;

  private MeasureCommonHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconExpandRight, @NonNull LineChartView linechart,
      @NonNull LinearLayout linechartIndicatorBloodpressure, @NonNull TextView textDay,
      @NonNull TextView textEmpty, @NonNull TextView textExpand, @NonNull TextView textHistoryTitle,
      @NonNull TextView textMonth, @NonNull TextView textWeek,
      @NonNull LinearLayout viewHistoryLinechart) {
    this.rootView = rootView;
    this.iconExpandRight = iconExpandRight;
    this.linechart = linechart;
    this.linechartIndicatorBloodpressure = linechartIndicatorBloodpressure;
    this.textDay = textDay;
    this.textEmpty = textEmpty;
    this.textExpand = textExpand;
    this.textHistoryTitle = textHistoryTitle;
    this.textMonth = textMonth;
    this.textWeek = textWeek;
    this.viewHistoryLinechart = viewHistoryLinechart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is the layout root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.measure_common_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at a break it holds the id that failed. The
      // order of these steps decides which view is reported when several are missing.
      id = R.id.icon_expand_right;
      ImageView iconExpandRight = ViewBindings.findChildViewById(rootView, id);
      if (iconExpandRight == null) {
        break missingId;
      }

      id = R.id.linechart;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // class throws ClassCastException instead of being reported as missing.
      LineChartView linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.linechart_indicator_bloodpressure;
      LinearLayout linechartIndicatorBloodpressure = ViewBindings.findChildViewById(rootView, id);
      if (linechartIndicatorBloodpressure == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_expand;
      TextView textExpand = ViewBindings.findChildViewById(rootView, id);
      if (textExpand == null) {
        break missingId;
      }

      id = R.id.text_history_title;
      TextView textHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.text_month;
      TextView textMonth = ViewBindings.findChildViewById(rootView, id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_week;
      TextView textWeek = ViewBindings.findChildViewById(rootView, id);
      if (textWeek == null) {
        break missingId;
      }

      id = R.id.view_history_linechart;
      LinearLayout viewHistoryLinechart = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryLinechart == null) {
        break missingId;
      }

      return new MeasureCommonHistoryBinding((LinearLayout) rootView, iconExpandRight, linechart,
          linechartIndicatorBloodpressure, textDay, textEmpty, textExpand, textHistoryTitle,
          textMonth, textWeek, viewHistoryLinechart);
    }
    // Reached only after a break; turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
