// Stand-in for the Umeng push OPPO channel (org.android.agoo.oppo.OppoRegister): registers nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) { }
}
