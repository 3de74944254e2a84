/*
 * Callback invoked once for each step the detector counts.
 */
package com.norvidor.doctor.pedometer;

public interface StepListener {

    /*
     *走了一步
    * */
    void onStep();
}
