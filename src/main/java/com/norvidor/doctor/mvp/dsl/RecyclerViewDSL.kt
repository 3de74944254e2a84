/*
 * Adds item clicks to RecyclerView by feeding each touch event through a GestureDetector held in
 * an item touch listener. onItemClick is a property-style shorthand for setOnItemClickListener.
 */
package com.norvidor.doctor.mvp.dsl

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

var RecyclerView.onItemClick:(view: View, position: Int) -> Unit
    get() = { _, _ -> }
    set(value) {
        setOnItemClickListener(value)
    }
/**
 * Each call adds another touch listener, so registering twice makes both listeners fire.
 */
fun RecyclerView.setOnItemClickListener(listener: ( View, Int ) -> Unit) {
    addOnItemTouchListener(
        object : RecyclerView.OnItemTouchListener {
            val gestureDetector = GestureDetector(context, OnItemClickGestureListener(this@setOnItemClickListener, listener))
            // Returning false never intercepts, so children still get their touches and scrolling
            // is unaffected.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        }
    )
}
