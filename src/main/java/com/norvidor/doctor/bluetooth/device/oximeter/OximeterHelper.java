/*
 * Bridges notification callbacks and a blocking reader. addBuffer queues each non-empty chunk, and
 * read blocks for the first chunk, then packs in the whole chunks after it that still fit. write
 * forwards to whichever Sender was set last. close makes reads fail and drops queued data until
 * the next chunk arrives.
 */
package com.norvidor.doctor.bluetooth.device.oximeter;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Buffers the bytes an oximeter notifies (addBuffer) for the protocol reader, and sends commands
 * through the sender the connection sets.
 */
public class OximeterHelper {
    public interface Sender {
        void send(byte[] data);
    }

    private final LinkedBlockingQueue<byte[]> mQueue = new LinkedBlockingQueue<>();
    private volatile Sender mSender;
    private volatile boolean mClosed;

    public void setSender(Sender sender) {
        mSender = sender;
    }

    public void addBuffer(byte[] data) {
        if (data != null && data.length > 0) {
            // A new chunk reopens the buffer, so reads work again after close once data flows.
            mClosed = false;
            mQueue.offer(data);
        }
    }

    /** Waits up to five seconds for data, then copies what is queued into b. */
    public int read(byte[] b) throws IOException {
        if (mClosed) {
            throw new IOException("closed");
        }
        try {
            byte[] first = mQueue.poll(5, TimeUnit.SECONDS);
            if (first == null) {
                throw new IOException("timeout");
            }
            int n = Math.min(first.length, b.length);
            System.arraycopy(first, 0, b, 0, n);
            byte[] next;
            // Peeking before polling leaves a chunk that would overflow b whole for the next call.
            // With chunks of 20, 20 and 20 bytes and b of 50, the call returns 40 and keeps the
            // third chunk queued.
            while ((next = mQueue.peek()) != null && n + next.length <= b.length) {
                mQueue.poll();
                System.arraycopy(next, 0, b, n, next.length);
                n += next.length;
            }
            return n;
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    public int available() {
        int n = 0;
        for (byte[] b : mQueue) {
            n += b.length;
        }
        return n;
    }

    public void clean() {
        mQueue.clear();
    }

    public void write(byte[] data) throws IOException {
        Sender sender = mSender;
        if (sender == null) {
            throw new IOException("not connected");
        }
        sender.send(data);
    }

    public void close() {
        mClosed = true;
        mQueue.clear();
    }
}
