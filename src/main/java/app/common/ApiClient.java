/*
 * Wraps OkGo POST requests that expect a JSON envelope with an integer "code" and a string
 * "message", and turns each reply into ResultCallback calls. Code 10000 is success. Code 10002
 * also posts ValueHolder(0) on EventBus and removes the stored token, and any other code goes to
 * onError with the server message. Transport failures and null bodies report -1 with the
 * login_error string, and parse failures report 1000. The JSON variants add the stored token to
 * the request body first, and onFinish is forwarded so callers can close loading states.
 */
package app.common;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Map;

import app.callback.ResultCallback;
import app.model.ValueHolder;
import app.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import xix.exact.pigeon.App;
import xix.exact.pigeon.R;

public class ApiClient {
    /**
     * Same as postJsonWithToken; the activity argument is not used.
     */
    public static void postJson(Activity activity, String url, JSONObject jsonObject, ResultCallback callback) {
        postJsonWithToken(activity, url, jsonObject, callback);
    }


    /**
     * Passes through to postJsonRaw, so success hands over only the data object; the activity
     * argument is not used.
     */
    public static void postJsonDirect(Activity activity, String url, JSONObject jsonObject, ResultCallback callback) {
        postJsonRaw(url, jsonObject, callback);
    }


    public static void postJsonWithToken(Activity activity, String url, JSONObject jsonObject, ResultCallback callback) {
        // Localized text used for both the null-body case and transport errors.
        String errMsg = App.getInstance().getString(R.string.login_error);
        try {
            if (!TextUtils.isEmpty("token")) {
                // The token is written into the caller's own JSONObject, so that object still
                // carries it after the call.
                jsonObject.put("token", SpUtil.getString("token"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post(url)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            try {
                                // Example: {"code":10000,"message":"ok","data":{}} calls
                                // onSuccess(10000, whole envelope, "ok"); {"code":5,"message":"x"}
                                // calls onError(5, "x").
                                JSONObject baseData = new JSONObject(response.body());
                                int code = baseData.getInt("code");
                                String message = baseData.getString("message");
                                if (code == 10000) {
                                    callback.onSuccess(code, baseData, message);
                                } else {
                                    // On 10002, ValueHolder(0) is posted through EventBus and the
                                    // stored token is removed before the caller's onError runs.
                                    // The caller therefore already sees the logged-out state.
                                    if (code == 10002) {
                                        EventBus.getDefault().post(new ValueHolder(0));
                                        SpUtil.remove("token");
                                    }
                                    callback.onError(code, message);
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON, or that lacks "code" or "message",
                                // is reported as error 1000 with the parse message.
                                e.printStackTrace();
                                callback.onError(1000, e.getMessage());
                            }
                        } else {
                            callback.onError(-1, errMsg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures lose any server detail and surface as -1 with errMsg.
                        callback.onError(-1, errMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after onSuccess or onError, so callers can end a loading state in
                        // one place.
                        callback.onFinish();
                    }
                });
    }

    /**
     * Forwards unchanged to uploadFileWithCallback.
     */
    public static void uploadFile(String url, String path, Map<String, String> params, ResultCallback callback) {

        uploadFileWithCallback(url, path, params, callback);
    }

    public static void uploadFileWithCallback(String url, String path, Map<String, String> params, ResultCallback callback) {
        String errMsg = App.getInstance().getString(R.string.login_error);

        // Sends params as form fields, plus the file at path under the field name "file", in one
        // multipart POST; the reply is handled as in postJsonWithToken, including the 10002 logout
        // handling.
        OkGo.<String>post(url)
                .params(params)
                .params("file", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject baseData = new JSONObject(response.body());
                                int code = baseData.getInt("code");
                                String message = baseData.getString("message");
                                if (code == 10000) {
                                    callback.onSuccess(code, baseData, message);
                                } else {
                                    if (code == 10002) {
                                        EventBus.getDefault().post(new ValueHolder(0));
                                        SpUtil.remove("token");
                                    }
                                    callback.onError(code, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onError(1000, e.getMessage());
                            }
                        } else {
                            callback.onError(-1, errMsg);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError(-1, errMsg);
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        callback.onFinish();
                    }
                });
    }

    public static void postJsonRaw(String url, JSONObject jsonObject, ResultCallback callback) {
        String errMsg = App.getInstance().getString(R.string.login_error);
        try {
            if (!TextUtils.isEmpty("token")) {
                jsonObject.put("token", SpUtil.getString("token"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post(url)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            try {
                                JSONObject baseData = new JSONObject(response.body());
                                int code = baseData.getInt("code");
                                String message = baseData.getString("message");
                                if (code == 10000) {
                                    // Unlike postJsonWithToken, only the data object reaches
                                    // onSuccess; a 10000 reply without a "data" object fails here
                                    // and is reported as error 1000.
                                    JSONObject data = baseData.getJSONObject("data");
                                    callback.onSuccess(code, data, message);
                                } else {
                                    if (code == 10002) {
                                        EventBus.getDefault().post(new ValueHolder(0));
                                        SpUtil.remove("token");
                                    }
                                    callback.onError(code, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onError(1000, e.getMessage());
                            }
                        } else {
                            callback.onError(-1, errMsg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError(-1, errMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        callback.onFinish();
                    }
                });
    }
}
