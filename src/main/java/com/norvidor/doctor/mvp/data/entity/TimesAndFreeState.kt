/*
 * Mutable pair of a free flag and a remaining count; as a plain class, equality is by reference.
 */
package com.norvidor.doctor.mvp.data.entity

class TimesAndFreeState (
        var is_free: Boolean,
        var remain_times: Int
)
