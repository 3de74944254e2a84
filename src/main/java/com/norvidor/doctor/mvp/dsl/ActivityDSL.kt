/*
 * Activity extension helpers that find a view by a string id, or set a click listener or
 * visibility on several views at once. Hidden views are set to GONE, so they take no layout space.
 */
package com.norvidor.doctor.mvp.dsl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.belvodor.lib.utils.ktx.toLayoutId

/**
 * The string goes through toLayoutId before the lookup. The cast to T is not checked against the
 * real view type.
 */
fun <T : View> AppCompatActivity.find(id: String): T = findViewById<T>(id.toLayoutId())

/**
 * Passing null clears the listener on each view.
 */
fun Activity.setOnClickListeners(listener: View.OnClickListener?, vararg views: View) {
    views.forEach {
        it.setOnClickListener(listener)
    }
}

/**
 * Ids that are not found under parent are skipped by the safe call.
 */
fun Activity.setVisibleByIds(show: Boolean, parent: ViewGroup, ids: IntArray) {
    ids.forEach { id ->
        parent.findViewById<View>(id)?.apply {
            this@apply.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}

fun Activity.setVisibles(show: Boolean, vararg views: View) {
    views.forEach {
        it.visibility = if (show) View.VISIBLE else View.GONE
    }
}
