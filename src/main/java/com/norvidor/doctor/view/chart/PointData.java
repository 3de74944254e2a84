/*
 * Adds nothing to ChartPoint; it is a separately named point type.
 */
package com.norvidor.doctor.view.chart;

public class PointData extends ChartPoint {
}
