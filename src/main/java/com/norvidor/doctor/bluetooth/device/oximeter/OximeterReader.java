/*
 * Adapts OximeterHelper to the protocol library's Ireader by passing every call straight through.
 * Reads therefore block up to five seconds, and close makes later reads fail until new bytes
 * arrive.
 */
package com.norvidor.doctor.bluetooth.device.oximeter;

import com.fennolor.base.Ireader;

import java.io.IOException;

/** The oximeter protocol's reader over the bytes the helper buffers. */
public class OximeterReader implements Ireader {
    private final OximeterHelper mHelper;

    public OximeterReader(OximeterHelper helper) {
        mHelper = helper;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return mHelper.read(b);
    }

    @Override
    public int available() throws IOException {
        return mHelper.available();
    }

    @Override
    public void clean() {
        mHelper.clean();
    }

    @Override
    public void close() {
        mHelper.close();
    }
}
