package com.norvidor.doctor.test;

/**
 * Listener for being called when the instrumented Activity finishes.
 */
public interface FinishListener {
    /**
     * InstrumentedActivity calls this from onDestroy, before superclass teardown.
     */
    public void onActivityFinished();

    public void dumpIntermediateCoverage(String path);
}
