/*
 * Holds a grade, a medal count and a list of nullable record sums.
 */
package com.norvidor.doctor.mvp.data.entity

data class DailySportInfo(val current_grade:String, val sport_medal_count:Int, val sport_record_sum :List<SportRecordSum?>)
