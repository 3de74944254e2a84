/*
 * Builds hellocharts line charts for four kinds of measurement records, and finds the host
 * screen's device type and selected family member. Each show method walks its list, skips null
 * entries, gives each kept record the next x index, labels that index through dateLabel and turns
 * missing values into 0 through toFloat. makeLine styles each series and showLines puts the series
 * and labels into a non-interactive chart. Blood pressure draws two series, systolic and
 * diastolic, over the same x indexes; the other kinds draw one.
 */
package com.norvidor.doctor.activity.home.logic;

import android.content.Context;
import android.graphics.Color;

import com.norvidor.doctor.bluetooth.BTDeviceScanActivity;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport.DeviceType;
import com.norvidor.doctor.data.extra.FamilyExtra;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import model.BloodPressure;
import model.BloodSugar;
import model.UricAcid;
import model.Weight;

/**
 * Helpers for the measurement contents (family/content/*) hosted by a measuring screen: the
 * device type and the selected family member of the host, and the trend charts of each kind of
 * measurement. classify is the period of the data (3 month, 5 season, 4 year); a null list draws
 * an empty chart.
 */
public class MeasureAssist {

    /**
     * Only the year period changes the label format; any other classify value is labelled
     * month-day.
     */
    private static final int CLASSIFY_YEAR = 4;

    private MeasureAssist() {
    }

    /**
     * The device type of the measuring screen that hosts the content, or null elsewhere.
     */
    public static DeviceType getDeviceType(Context context) {
        if (context instanceof BTDeviceScanActivity) {
            return ((BTDeviceScanActivity) context).getDeviceType();
        }
        return null;
    }

    /**
     * The family member selected on the measuring screen that hosts the content, or null elsewhere.
     */
    public static FamilyExtra getSelectFamilyExtra(Context context) {
        if (context instanceof BTDeviceScanActivity) {
            return ((BTDeviceScanActivity) context).getSelectFamilyExtra();
        }
        return null;
    }

    public static void showBloodPressureLinechart(int classify, LineChartView chartView, List<BloodPressure> list) {
        List<PointValue> systolic = new ArrayList<>();
        List<PointValue> diastolic = new ArrayList<>();
        List<AxisValue> labels = new ArrayList<>();
        if (list != null) {
            for (BloodPressure bp : list) {
                if (bp == null) {
                    continue;
                }
                // x is the count of labels added so far, so skipped null records leave no gap:
                // records at positions 0, 1 (null) and 2 are plotted at x 0 and 1.
                int x = labels.size();
                labels.add(new AxisValue(x).setLabel(dateLabel(classify, bp.getRecord_date())));
                systolic.add(new PointValue(x, toFloat(bp.getSystolic_pressure())));
                // Both series use the same x, so the systolic and diastolic values of one record
                // sit above the same label.
                diastolic.add(new PointValue(x, toFloat(bp.getDiastolic_pressure())));
            }
        }
        List<Line> lines = new ArrayList<>();
        lines.add(makeLine(systolic, Color.parseColor("#935d28")));
        lines.add(makeLine(diastolic, Color.parseColor("#cf9261")));
        showLines(chartView, lines, labels);
    }

    public static void showBloodSugarLinechart(int classify, LineChartView chartView, List<BloodSugar> list) {
        List<PointValue> values = new ArrayList<>();
        List<AxisValue> labels = new ArrayList<>();
        if (list != null) {
            for (BloodSugar sugar : list) {
                if (sugar == null) {
                    continue;
                }
                int x = labels.size();
                labels.add(new AxisValue(x).setLabel(dateLabel(classify, sugar.getRecord_date())));
                values.add(new PointValue(x, toFloat(sugar.getRecord_value())));
            }
        }
        List<Line> lines = new ArrayList<>();
        lines.add(makeLine(values, Color.parseColor("#e0635c")));
        showLines(chartView, lines, labels);
    }

    public static void showWeightLinechart(int classify, LineChartView chartView, List<Weight> list) {
        List<PointValue> values = new ArrayList<>();
        List<AxisValue> labels = new ArrayList<>();
        if (list != null) {
            for (Weight weight : list) {
                if (weight == null) {
                    continue;
                }
                int x = labels.size();
                labels.add(new AxisValue(x).setLabel(dateLabel(classify, weight.getRecord_date())));
                values.add(new PointValue(x, toFloat(weight.getRecord_value())));
            }
        }
        List<Line> lines = new ArrayList<>();
        lines.add(makeLine(values, Color.parseColor("#3fb39b")));
        showLines(chartView, lines, labels);
    }

    public static void showUricLinechart(int classify, LineChartView chartView, List<UricAcid> list) {
        List<PointValue> values = new ArrayList<>();
        List<AxisValue> labels = new ArrayList<>();
        if (list != null) {
            for (UricAcid uric : list) {
                if (uric == null) {
                    continue;
                }
                int x = labels.size();
                // Uric acid dates come as a date object and are formatted to yyyy-MM-dd so that
                // dateLabel can cut them like the string dates of the other records.
                String date = uric.getRecord_date() == null ? null
                        : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(uric.getRecord_date());
                labels.add(new AxisValue(x).setLabel(dateLabel(classify, date)));
                values.add(new PointValue(x, toFloat(uric.getRecord_value())));
            }
        }
        List<Line> lines = new ArrayList<>();
        lines.add(makeLine(values, Color.parseColor("#8a6cc9")));
        showLines(chartView, lines, labels);
    }

    private static Line makeLine(List<PointValue> values, int color) {
        Line line = new Line(values);
        line.setColor(color);
        // Straight segments between points, with markers on the points and no value labels.
        line.setCubic(false);
        line.setHasPoints(true);
        line.setHasLabels(false);
        return line;
    }

    private static void showLines(LineChartView chartView, List<Line> lines, List<AxisValue> labels) {
        // A null view leaves the chart untouched; the data has already been collected by then.
        if (chartView == null) {
            return;
        }
        LineChartData data = new LineChartData(lines);
        Axis axisX = new Axis(labels);
        axisX.setHasLines(false);
        axisX.setTextColor(Color.GRAY);
        Axis axisY = new Axis();
        axisY.setHasLines(true);
        axisY.setTextColor(Color.GRAY);
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        // Touch interaction is turned off, so the chart can't be zoomed or scrolled.
        chartView.setInteractive(false);
        chartView.setLineChartData(data);
    }

    /**
     * Month and season points are labelled with month-day, year points with year-month.
     */
    private static String dateLabel(int classify, String date) {
        // Strings shorter than 10 characters are shown unchanged and null shows as empty, so the
        // substrings below never run past the end.
        if (date == null || date.length() < 10) {
            return date == null ? "" : date;
        }
        // For a yyyy-MM-dd string, characters 0 to 7 give yyyy-MM for the year period and
        // characters 5 to 10 give MM-dd otherwise; anything after the tenth character is dropped.
        return classify == CLASSIFY_YEAR ? date.substring(0, 7) : date.substring(5, 10);
    }

    private static float toFloat(Number value) {
        // A missing value is plotted at 0 rather than leaving the point out.
        return value == null ? 0f : value.floatValue();
    }
}
