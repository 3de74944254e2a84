// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): unpacks the SDK's packed configuration. The unpacking is native in the real SDK and is not
// reproduced: nothing is ever unpacked, and callers treat the null result as an invalid file.
package com.yl.pack;

public final class YLPacker {
    private YLPacker() {}

    public static String unpack(String packed) {
        return null;
    }
}
