// Stand-in for Umeng push's tag manager (com.umeng.message.common.inter.ITagManager).
package com.umeng.message.common.inter;

import com.umeng.message.api.UPushTagCallback;

public interface ITagManager {
    void addTags(UPushTagCallback<Result> callback, String... tags);

    class Result { }
}
