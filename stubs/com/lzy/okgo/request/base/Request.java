// Stand-in for OkGo 3's request base (com.lzy.okgo.request.base.Request); system property pigeon.baseUrl, when set, replaces scheme+host+port of every URL.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    public static final String BASE_URL_PROPERTY = "pigeon.baseUrl";
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> files = new LinkedHashMap<>();
    protected String json;

    public Request(String url) { this.url = url; }

    public R upJson(JSONObject jsonObject) { json = jsonObject.toString(); return (R) this; }

    public R params(Map<String, String> map) { params.putAll(map); return (R) this; }

    public R params(String key, File file) { files.put(key, file); return (R) this; }

    /**
     * Unlike OkGo, which sends to the URL as given, a set base lends only its scheme, host and
     * port, so a request for /v1/x?k=1 keeps that path and query while the base's own path and
     * query are ignored.
     */
    public static HttpUrl target(String url) {
        HttpUrl u = HttpUrl.get(url);
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) return u;
        HttpUrl b = HttpUrl.get(base);
        return u.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(this));
        Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(target(url)).post(body(callback, main)).build());
        } catch (RuntimeException e) {
            fail(main, callback, -1, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) { fail(main, callback, -1, e); }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.request().url());
                    final T body = callback.convertResponse(r);
                    main.post(() -> { callback.onSuccess(new Response<>(body, r.code(), null)); callback.onFinish(); });
                } catch (Throwable e) {
                    fail(main, callback, response.code(), e);
                }
            }
        });
    }

    private void fail(Handler main, AbsCallback<T> callback, int code, Throwable e) {
        main.post(() -> { callback.onError(new Response<>(null, code, e)); callback.onFinish(); });
    }

    private RequestBody body(final AbsCallback<T> callback, final Handler main) {
        if (json != null) return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) multi.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
        for (Map.Entry<String, File> e : files.entrySet()) {
            String type = URLConnection.guessContentTypeFromName(e.getValue().getName());
            multi.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), e.getValue()));
        }
        final MultipartBody inner = multi.build();
        return new RequestBody() {
            @Override
            public MediaType contentType() { return inner.contentType(); }

            @Override
            public long contentLength() throws IOException { return inner.contentLength(); }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long done;

                    @Override
                    public void write(Buffer source, long count) throws IOException {
                        super.write(source, count);
                        done += count;
                        final Progress p = new Progress();
                        p.currentSize = done;
                        p.totalSize = total;
                        p.fraction = total > 0 ? done * 1f / total : 0;
                        // Each write of the body posts its own progress update, however small,
                        // where OkGo spaces its updates out in time; fraction stays 0 when the
                        // body length is not known.
                        main.post(() -> callback.uploadProgress(p));
                    }
                });
                inner.writeTo(counting);
                counting.flush();
            }
        };
    }
}
