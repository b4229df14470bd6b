// Stand-in for Umeng push's UTrack (com.umeng.message.UTrack): only its alias callback type.
package com.umeng.message;

import com.umeng.message.api.UPushAliasCallback;

public class UTrack {
    public interface ICallBack extends UPushAliasCallback { }
}
