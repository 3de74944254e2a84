/*
 * Click callbacks for calendar items. Every method except onAnalysis receives the RemindDetail of
 * the item concerned.
 */
package com.norvidor.doctor.activity.personal.adapter;

import norvidor.protocal.foreground.model.RemindDetail;

public interface PerformCalendarItemClickListener {
    void onAnalysis();
    void onMeasureClick(RemindDetail detail);
    void onMedicationClick(RemindDetail detail);
    void onDoctorRecommend(RemindDetail detail);
    void onMessageClick(RemindDetail detail);
    void onSportClick(RemindDetail detail);
}
