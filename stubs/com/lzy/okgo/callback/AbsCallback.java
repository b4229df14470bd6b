// Stand-in for OkGo 3's callback base (com.lzy.okgo.callback.AbsCallback); every method runs on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {
    public void onStart(Request<T, ? extends Request> request) { }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) { if (response.getException() != null) response.getException().printStackTrace(); }

    public void uploadProgress(Progress progress) { }

    public void onFinish() { }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
