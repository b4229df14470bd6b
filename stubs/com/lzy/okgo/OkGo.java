// Stand-in for OkGo 3 (com.lzy.okgo.OkGo): a small HTTP client over OkHttp 3 (see request.base.Request for pigeon.baseUrl).
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient client = new OkHttpClient();

    public static OkGo getInstance() { return INSTANCE; }

    public OkGo init(Application app) { return this; }

    public OkGo setOkHttpClient(OkHttpClient client) { this.client = client; return this; }

    public OkHttpClient getOkHttpClient() { return client; }

    public static <T> PostRequest<T> post(String url) { return new PostRequest<>(url); }
}
