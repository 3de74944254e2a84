/*
 * Turns a single tap on a RecyclerView into a listener call with the child view under the touch
 * point and that child's adapter position.
 */
package com.norvidor.doctor.mvp.dsl

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class OnItemClickGestureListener(
    private val recyclerView: RecyclerView,
    private val listener: ( View, Int ) -> Unit
) : GestureDetector.OnGestureListener {
    /**
     * False is returned, so the tap is reported without being consumed. A tap on empty space finds
     * no child and calls nothing. The position may be RecyclerView.NO_POSITION (-1) while data is
     * pending layout.
     */
    override fun onSingleTapUp(e: MotionEvent) = false.also {
        with(recyclerView) {
            findChildViewUnder( e.x, e.y )?.let {
                listener( it, getChildAdapterPosition( it ) )
            }
        }
    }
    override fun onFling( e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float ) = false
    override fun onShowPress( e: MotionEvent ) = Unit
    override fun onDown( e: MotionEvent ) = false
    override fun onScroll( e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float ) = false
    override fun onLongPress( e: MotionEvent ) = Unit
}
