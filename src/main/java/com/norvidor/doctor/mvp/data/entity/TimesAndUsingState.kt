/*
 * Mutable pair of an in-use flag and a valid count; equality is by reference, not by field values.
 */
package com.norvidor.doctor.mvp.data.entity

class TimesAndUsingState (
        var in_use: Boolean,
        var valid_times: Int
)
