// Stand-in for the Walle channel reader (com.meituan.android.walle.WalleChannelReader): no channel is packed in, so the caller's default is answered.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    public static String getChannel(Context context, String defaultChannel) { return defaultChannel; }
}
