/*
 * Adapts OximeterHelper to the protocol library's Iwriter; writes go to the helper's current
 * sender.
 */
package com.norvidor.doctor.bluetooth.device.oximeter;

import com.fennolor.base.Iwriter;

import java.io.IOException;

/** The oximeter protocol's writer, sending through the helper's connection. */
public class OximeterWriter implements Iwriter {
    private final OximeterHelper mHelper;
    private boolean mClosed;

    public OximeterWriter(OximeterHelper helper) {
        mHelper = helper;
    }

    @Override
    public void write(byte[] b) throws IOException {
        if (!mClosed) {
            mHelper.write(b);
        }
    }

    @Override
    public void close() {
        // Closing only silences this writer: later writes are dropped without error, and the
        // helper stays open.
        mClosed = true;
    }
}
