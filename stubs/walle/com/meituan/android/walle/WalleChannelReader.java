// Stand-in for Walle (com.meituan.android.walle): the build carries no channel block, so no channel is read.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {}

    public static String getChannel(Context context) {
        return null;
    }
}
