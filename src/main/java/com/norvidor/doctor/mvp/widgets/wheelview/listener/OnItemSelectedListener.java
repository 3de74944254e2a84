/*
 * Callback that receives the index of the item chosen in a wheel.
 */
package com.norvidor.doctor.mvp.widgets.wheelview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
