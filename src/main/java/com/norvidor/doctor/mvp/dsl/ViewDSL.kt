package com.norvidor.doctor.mvp.dsl

import android.view.Gravity

/** Gravity values for the DSL-built views. */
const val gravity_left = Gravity.LEFT
const val gravity_right = Gravity.RIGHT
const val gravity_center_vertical = Gravity.CENTER_VERTICAL
